/*
 * A FrameLayout for controls laid over the player. hide() removes it from layout by setting it to
 * GONE.
 */
package net.duohuo.magappx.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The control bar laid over the player (full screen button and the like); it hides once the
 * video renders.
 */
public class MediaController extends FrameLayout {

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
