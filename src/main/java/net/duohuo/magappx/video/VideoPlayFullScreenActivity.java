/*
 * Starts playback as soon as it is created: the cover loads, the player gets options chosen from
 * the path's extension, and a play is recorded for contentId. The cover and buffering view stay
 * until the first frame renders. An error leaves the screen open with a toast, and reaching the
 * end closes it.
 */
package net.duohuo.magappx.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.util.VideoPlayNumCount;

/**
 * Plays the video of "videoPath" in landscape over its cover "picPath", counting one play of
 * content "contentId"; it closes when the video ends.
 */
@SchemeName("fullScreen")
public class VideoPlayFullScreenActivity extends MagBaseActivity {

    @Extra
    String videoPath;
    @Extra
    String picPath;
    @Extra
    String contentId;

    @BindView(R.id.videoView)
    PLVideoTextureView videoView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.loading_view)
    View loadingV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.video_play_full_screen_activity);
        setSwipeBackEnable(false);
        picV.loadView(picPath, R.color.image_def);
        // A missing path becomes empty, so the extension checks below and setVideoPath never see
        // null.
        if (videoPath == null) {
            videoPath = "";
        }
        // Option set by extension: "a.m3u8" gives 1, "a.flv" gives 3, and anything else, including
        // an empty path, gives 2.
        videoView.setAVOptions(Utils.createAVOptions(videoPath.endsWith(".m3u8") ? 1 : videoPath.endsWith(".flv") ? 3 : 2));
        videoView.setBufferingIndicator(loadingV);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    picV.setVisibility(View.GONE);
                    loadingV.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                loadingV.setVisibility(View.GONE);
                showToast("视频加载失败：" + errorCode);
                return true;
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                finish();
            }
        });
        videoView.setVideoPath(videoPath);
        videoView.start();
        // Counted on every onCreate, right after start is requested, whether or not playback later
        // succeeds.
        VideoPlayNumCount.videoPlayNumCount(contentId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and is stopped on destroy.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
