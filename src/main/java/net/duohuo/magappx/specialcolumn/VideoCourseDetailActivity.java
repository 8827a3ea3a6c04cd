/*
 * Reuses the article screen's data flow, layout hook and comment list, but replaces showContent,
 * so the loaded content sets a cover and a video path instead of filling a WebView. Playback runs
 * in a PLVideoTextureView whose info, error and completion listeners move the cover, the loading
 * view, the retry text and the replay button. isFullScreen is the only layout state; the
 * full-screen button and back both toggle it.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * A video of a paid column: the article screen with a 16:9 player on top instead of the text.
 * Until the video is bought its cover shows with the buy button; the player can go full screen
 * in landscape, and back leaves full screen before closing.
 */
@SchemeName("columnVideoView")
public class VideoCourseDetailActivity extends TextCourseDetailActivity {

    @BindView(R.id.listview_empty)
    View emptyLayout;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.list_empty_text)
    TextView emptyTextV;
    @BindView(R.id.video_pay_box)
    ViewGroup videoPayBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.videoView)
    PLVideoTextureView videoView;
    @BindView(R.id.webView)
    MagWebView webView;
    @BindView(R.id.play_icon)
    ImageView stopPlayImage;
    @BindView(R.id.play_again)
    View playAgainV;
    @BindView(R.id.loading_view)
    View loadingV;
    @BindView(R.id.video_toast)
    View videoToastV;
    @BindView(R.id.video_toast_des)
    TextView videoToastDesV;
    @BindView(R.id.play_textview)
    TextView playTextview;
    @BindView(R.id.media_controller)
    MediaController mediaController;
    @BindView(R.id.full_screen_image)
    ImageView fullScreenImageV;
    @BindView(R.id.error_tip)
    View errorTipV;

    /**
     * Null until showContent sees viewable content; while null the play icon is hidden and clicks
     * on it are ignored.
     */
    String videoPath;

    boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, since that call runs the whole article setup, including
        // setContentView with layoutId(), and starts loadContent.
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // The views touched below belong to the video layout that super.onCreate just set; they
        // start hidden and appear as playback events arrive.
        emptyLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        playAgainV.setVisibility(View.GONE);
        videoToastV.setVisibility(View.GONE);
        errorTipV.setVisibility(View.GONE);
        smallScreen();
        // Always option set 2 here, unlike the full-screen player, which picks by file extension.
        videoView.setAVOptions(Utils.createAVOptions(2));
        videoView.setBufferingIndicator(loadingV);
        videoView.setMediaController(mediaController);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Once the first frame renders, the cover and spinner go away and the controller
                // is hidden.
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    picV.setVisibility(View.GONE);
                    loadingV.setVisibility(View.GONE);
                    mediaController.hide();
                }
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                // A failure stops playback and turns the toast's text into a retry button, which
                // calls playIconClick with the same path.
                videoView.stopPlayback();
                videoToastV.setVisibility(View.VISIBLE);
                videoToastDesV.setText("视频加载失败：" + errorCode);
                playTextview.setText("点击重试");
                loadingV.setVisibility(View.GONE);
                return true;
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // At the end the cover returns with the replay button, which hides itself and
                // plays again.
                picV.setVisibility(View.VISIBLE);
                playAgainV.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    int layoutId() {
        return R.layout.video_course_detail_activity;
    }

    @Override
    void showContent(JSONObject content, boolean canView) {
        // Runs on every load, including the reload after a purchase, so the cover shows again and
        // videoPath is set once canView turns true.
        picV.loadView(SafeJsonUtil.getString(content, "pic_cover"), R.color.image_def);
        picV.setVisibility(View.VISIBLE);
        videoPath = canView ? SafeJsonUtil.getString(content, "video_url") : null;
        stopPlayImage.setVisibility(videoPath == null ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.play_icon)
    public void playIconClick() {
        if (videoPath == null) {
            return;
        }
        // Clears any error toast and the play icon, and shows the loading view until rendering
        // starts.
        videoToastV.setVisibility(View.GONE);
        stopPlayImage.setVisibility(View.GONE);
        loadingV.setVisibility(View.VISIBLE);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @OnClick(R.id.play_again)
    public void playAgainClick() {
        playAgainV.setVisibility(View.GONE);
        playIconClick();
    }

    @OnClick(R.id.play_textview)
    public void playTextviewClick() {
        playIconClick();
    }

    @OnClick(R.id.full_screen_image)
    public void fullScreenImageClick() {
        // Entering full screen requests landscape and stretches the video box to match its parent.
        // Leaving it requests portrait and restores the 16:9 size through smallScreen.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup.LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPayBoxV.setLayoutParams(layoutParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_narrow);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            smallScreen();
        }
    }

    void smallScreen() {
        ViewGroup.LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
        layoutParams.width = IUtil.getDisplayWidth();
        // Height is width × 9 / 16 in integer maths: a 1080 px wide display gives 9720 / 16 = 607
        // px.
        layoutParams.height = layoutParams.width * 9 / 16;
        videoPayBoxV.setLayoutParams(layoutParams);
        fullScreenImageV.setImageResource(R.drawable.video_icon_open);
    }

    @OnClick(R.id.finish)
    public void naviBackFinish() {
        // Back first leaves full screen and only closes the screen when it is already in the small
        // layout; onBackPressed routes here too.
        if (isFullScreen) {
            fullScreenImageClick();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        naviBackFinish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and is stopped for good on
        // destroy.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
