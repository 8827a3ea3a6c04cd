// Plain stand-in for the Pili video view, which no registry serves: there is no decoder here, so it never plays; each start reports error ERROR_CANNOT_PLAY on the main thread.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

/**
 * Only the error listener is ever called, since nothing is prepared, rendered, buffered or
 * completed. pause and stopPlayback withdraw an error not yet delivered.
 */
public class PLVideoTextureView extends FrameLayout {
    private static final int ERROR_CANNOT_PLAY = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLOnErrorListener onErrorListener;
    private final Runnable reportError = new Runnable() {
        @Override
        public void run() {
            if (onErrorListener != null) {
                onErrorListener.onError(ERROR_CANNOT_PLAY);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setBufferingIndicator(View indicator) {
    }

    public void setMediaController(View controller) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setLooping(boolean looping) {
    }

    public void setVideoPath(String path) {
    }

    public void start() {
        handler.removeCallbacks(reportError);
        handler.post(reportError);
    }

    public void pause() {
        handler.removeCallbacks(reportError);
    }

    public void stopPlayback() {
        handler.removeCallbacks(reportError);
    }

    /**
     * This is always false, as nothing plays, where the Pili view reports true during playback.
     */
    public boolean isPlaying() {
        return false;
    }

    /**
     * This is always 0, where the Pili view gives the loaded video's length.
     */
    public long getDuration() {
        return 0;
    }
}
