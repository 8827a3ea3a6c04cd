/*
 * A plain VideoView subclass with a constructor that takes layout attributes, so it can be
 * declared in XML layouts.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Android's video view, as used by the picture and video viewers.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
