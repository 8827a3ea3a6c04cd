/*
 * Shows a video full screen over its cover. onCreate loads the cover, registers the prepared and
 * error listeners, then sets the path and starts playback. Once prepared, the video loops and the
 * cover and spinner are hidden; on error only the spinner goes and a toast appears. onPause pauses
 * playback, and tapping the box closes the activity.
 */
package net.duohuo.magappx.video.videoplay;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

/**
 * Plays one video full screen: the video of "url" (a link or a local path) over its cover
 * "urlPic", with a spinner until it starts; it loops, and a tap closes the screen.
 */
public class VideoPicActivity extends MagBaseActivity {

    @Extra
    String url;
    @Extra
    String urlPic;

    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.frescoView)
    PhotoDraweeView coverV;
    @BindView(R.id.circleProgress)
    CircleProgressbarView progressbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_pic_fragment);
        coverV.setImageURI(urlPic);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set on the prepared player so the clip restarts by itself. The cover
                // stays up until this point.
                mediaPlayer.setLooping(true);
                coverV.setVisibility(View.GONE);
                progressbarView.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                progressbarView.setVisibility(View.GONE);
                showToast("视频加载失败");
                // Returning true marks the error as handled under MediaPlayer.OnErrorListener's
                // contract. The cover stays visible.
                return true;
            }
        });
        videoView.setVideoPath(url);
        videoView.start();
    }

    @OnClick(R.id.video_pic_box)
    public void boxClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
