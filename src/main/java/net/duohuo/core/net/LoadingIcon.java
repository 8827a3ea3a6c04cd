/*
 * Shows a view and rotates it endlessly about its centre between loading and stopLoading,
 * recording the state in a flag.
 */
package net.duohuo.core.net;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spins a small icon (e.g. inside a login button) while a request runs.
 */
public class LoadingIcon {

    View view;
    boolean loading;

    public LoadingIcon(View view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loading() {
        loading = true;
        view.setVisibility(View.VISIBLE);
        // Pivots at half the view's own width and height; each turn takes 800 ms at constant speed
        // and repeats forever.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    public void stopLoading() {
        loading = false;
        view.clearAnimation();
        // GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
        view.setVisibility(View.GONE);
    }
}
