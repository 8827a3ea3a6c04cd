/*
 * Blinks a view: alpha goes from 1 to 0.2 in 150 ms, then one reverse repeat brings it back to 1,
 * 300 ms in all.
 */
package net.duohuo.magappx.video.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Small view animations of the short video player.
 */
public class AnimationUtil {

    public static void alphaAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(AlphaAnimation.REVERSE);
        view.startAnimation(animation);
    }
}
