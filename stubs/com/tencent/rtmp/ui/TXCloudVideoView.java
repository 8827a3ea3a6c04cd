// Plain stand-in for the Tencent camera preview view, which no registry serves: a FrameLayout holding an empty TextureView, as no camera draws here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final TextureView videoView;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TextureView(context) {
            @Override
            public Bitmap getBitmap() {
                // Nothing is drawn, so a capture is a black frame of the view's size.
                Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.BLACK);
                return frame;
            }
        };
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getVideoView() {
        return videoView;
    }

    public void enableHardwareDecode(boolean enable) {
    }
}
