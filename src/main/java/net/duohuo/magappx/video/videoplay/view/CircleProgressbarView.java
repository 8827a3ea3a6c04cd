/*
 * A plain ProgressBar subclass with a constructor that takes layout attributes, so it can be
 * declared in XML.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The round spinner shown while a video loads.
 */
public class CircleProgressbarView extends ProgressBar {

    public CircleProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
