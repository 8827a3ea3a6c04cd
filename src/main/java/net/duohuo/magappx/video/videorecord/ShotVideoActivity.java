/*
 * Drives a sectioned recorder from the shared recorder instance. The shot button starts a section
 * and sets the recording flag; the pause button, or progress reaching the limit, pauses it and
 * refreshes the section buttons. Delete drops the last part, and concat stops recording, after
 * which the complete callback returns the joined file. The recording flag is the state every
 * handler checks. It must match the recorder, because showSections, close and onDestroy decide
 * from it whether a pause is needed.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

/**
 * 高级拍摄: the camera screen with speed, flash, camera, beauty, filter and count-down options. The
 * shot button records a section and its pause button ends it, up to MAX_DURATION_MS in all; the
 * delete button drops the last section, and the concat button joins them (MIN_DURATION_MS at
 * least) and hands the video back ("video", "duration" in seconds), as the simple recorder does.
 */
@SchemeName("seniorShortVideo")
public class ShotVideoActivity extends MagBaseActivity {

    /**
     * This is read from the intent, but no other line in this class uses it.
     */
    @Extra
    String uploadType;

    @BindView(R.id.delete_video)
    View mDeleteBtn;
    @BindView(R.id.flash_lamp)
    View mSwitchFlashBtn;
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.video_camera_slider)
    View rlbuttonV;
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.concat)
    ImageView mConcatBtn;
    @BindView(R.id.shot_time)
    TextView shotTimeV;
    @BindView(R.id.beauty_icon)
    ImageView beautyIconV;
    @BindView(R.id.beauty_text)
    TextView beautyTextV;
    @BindView(R.id.filter_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.ll_speed)
    View allSpeedV;
    @BindView(R.id.super_slow_speed_text)
    TextView superSlowSpeedV;
    @BindView(R.id.slow_speed_text)
    TextView slowSpeedV;
    @BindView(R.id.normal_speed_text)
    TextView normalSpeedV;
    @BindView(R.id.fast_speed_text)
    TextView fastSlowSpeedV;
    @BindView(R.id.super_fast_speed_text)
    TextView superfastSlowSpeedV;
    @BindView(R.id.bg_view_white)
    View bgViewWhite;
    @BindView(R.id.close)
    View closev;
    @BindView(R.id.top_item)
    View topItemV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.top_item_right)
    View topItemRightV;
    @BindView(R.id.video_shot_icon_suspend)
    View videoShotIconSuspendV;
    @BindView(R.id.video_shot_icon)
    ImageView videoShotIconV;
    @BindView(R.id.count_down_img)
    ImageView countDownImgV;
    @BindView(R.id.time_view)
    View timeviewV;
    @BindView(net.duohuo.core.R.id.time)
    TextView countDowntimeV;
    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;
    @BindView(R.id.count_down_text)
    TextView countDownTextV;
    @BindView(R.id.flash_lamp_text)
    TextView flashLampTextV;
    @BindView(R.id.rotate_text)
    TextView rotateTextV;
    @BindView(R.id.rl_button)
    View rlView;
    @BindView(R.id.count_down_view)
    View countDownViewV;

    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.short_red)
    int short_red;

    /**
     * The shortest total the concat button accepts, in milliseconds; shorter totals only raise a
     * toast.
     */
    static final int MIN_DURATION_MS = 500;
    /**
     * The cap on the total of all sections, in milliseconds; progress at or past it pauses the
     * recording, and the shot button refuses to start.
     */
    static final int MAX_DURATION_MS = 15 * 1000;

    TXUGCRecord recorder;

    /**
     * This is true only between a successful startRecord and the next pause. It decides whether
     * pause is called and whether the delete and concat buttons show.
     */
    boolean recording;

    boolean flashOn;

    boolean frontCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shot_video_activity);
        setSwipeBackEnable(false);
        // The focus square, the count-down panel and the pause button start hidden. Delete and
        // concat stay hidden until a section exists.
        mFocusIndicator.setVisibility(View.GONE);
        countDownViewV.setVisibility(View.GONE);
        videoShotIconSuspendV.setVisibility(View.GONE);
        mDeleteBtn.setVisibility(View.GONE);
        mConcatBtn.setVisibility(View.GONE);
        // Calling the speed handler with the normal-speed view highlights that option at start.
        onSpeedClicked(findViewById(R.id.normal_speed));
        recorder = TXUGCRecord.getInstance(getApplicationContext());
        // Any parts still held by the recorder are dropped, so a new session starts with no
        // sections.
        recorder.getPartsManager().deleteAllParts();
        recorder.setVideoRecordListener(new TXRecordCommon.ITXVideoRecordListener() {
            @Override
            public void onRecordEvent(int event, Bundle param) {
            }

            @Override
            public void onRecordProgress(long milliSecond) {
                // The time shows as seconds and tenths; for example, 12345 ms gives 12 and 3,
                // shown as "12.3秒".
                shotTimeV.setText(milliSecond / 1000 + "." + milliSecond / 100 % 10 + "秒");
                // The pause runs through the same handler as the button, so the flag, the pause
                // icon and the section buttons all update together.
                if (milliSecond >= MAX_DURATION_MS) videoShotIconSuspendClick();
            }

            @Override
            public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
                // A negative return code means joining failed. The screen then stays open with its
                // parts kept.
                if (result.retCode < 0) {
                    showToast("合成失败");
                    return;
                }
                // Duration is sent as a string of whole seconds; for example, 7800 ms gives "7".
                setResult(RESULT_OK, new Intent().putExtra("video", result.videoPath).putExtra("duration", recorder.getPartsManager().getDuration() / 1000 + ""));
                finish();
            }
        });
        videoShotIconV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the total of the recorded parts, so a new section cannot start
                // once the cap is reached.
                if (recorder.getPartsManager().getDuration() >= MAX_DURATION_MS) {
                    showToast("已达最长时间");
                    return;
                }
                // A return of 0 counts as success. Any other value leaves recording false, so the
                // pause button stays hidden.
                recording = recorder.startRecord(Config.VIDEO_STORAGE_DIR + "shot.mp4", null) == 0;
                videoShotIconSuspendV.setVisibility(recording ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The sections' buttons show while there is a section and none is being recorded. */
    void showSections() {
        // Both buttons depend on the same condition, so they always appear and disappear together.
        boolean any = !recorder.getPartsManager().getPartsPathList().isEmpty();
        mDeleteBtn.setVisibility(any && !recording ? View.VISIBLE : View.GONE);
        mConcatBtn.setVisibility(any && !recording ? View.VISIBLE : View.GONE);
        // The label is reset to the parts' total, so after a delete it shows the time that
        // remains, in the same seconds-and-tenths form.
        int duration = recorder.getPartsManager().getDuration();
        shotTimeV.setText(duration / 1000 + "." + duration / 100 % 10 + "秒");
    }

    @OnClick({R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed})
    public void onSpeedClicked(View view) {
        // Exactly one label turns red, the one whose id matches the tapped view, and all the
        // others turn white.
        int id = view.getId();
        superSlowSpeedV.setTextColor(id == R.id.super_slow_speed ? short_red : white);
        slowSpeedV.setTextColor(id == R.id.slow_speed ? short_red : white);
        normalSpeedV.setTextColor(id == R.id.normal_speed ? short_red : white);
        fastSlowSpeedV.setTextColor(id == R.id.fast_speed ? short_red : white);
        superfastSlowSpeedV.setTextColor(id == R.id.super_fast_speed ? short_red : white);
    }

    @OnClick(R.id.flash_lamp)
    public void onClickSwitchFlash(View view) {
        // Each tap flips the flag and the label shows its new state.
        flashOn = !flashOn;
        flashLampTextV.setText(flashOn ? "闪光灯开" : "闪光灯关");
    }

    @OnClick(R.id.rotate)
    public void onClickSwitchCamera(View view) {
        // Each tap flips between the front and back label.
        frontCamera = !frontCamera;
        rotateTextV.setText(frontCamera ? "前置" : "后置");
    }

    @OnClick({R.id.beauty_icon, R.id.beauty_text})
    public void onClickBeauty(View view) {
        // Beauty and filter each toggle their icon's selected state, and their icon and text views
        // share a handler.
        beautyIconV.setSelected(!beautyIconV.isSelected());
    }

    @OnClick({R.id.filter_icon, R.id.filter_text})
    public void onClickFilter(View view) {
        filterIconV.setSelected(!filterIconV.isSelected());
    }

    @OnClick(R.id.count_down)
    public void countDownClick() {
        countDownViewV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.count_down_btn_view)
    public void countDownViewClick() {
        countDownViewV.setVisibility(View.GONE);
    }

    @OnClick(R.id.video_shot_icon_suspend)
    public void videoShotIconSuspendClick() {
        videoShotIconSuspendV.setVisibility(View.GONE);
        if (recording) {
            recorder.pauseRecord();
            recording = false;
        }
        showSections();
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        // After the last part is removed, the buttons and time are redrawn from what remains.
        recorder.getPartsManager().deleteLastPart();
        showSections();
    }

    @OnClick(R.id.concat)
    public void concatClick() {
        if (recorder.getPartsManager().getDuration() < MIN_DURATION_MS) {
            showToast("视频时间过短");
            return;
        }
        // Stopping hands the parts to the complete callback above, which returns the video or
        // shows the failure toast.
        recorder.stopRecord();
    }

    @OnClick(R.id.close)
    public void closeClick() {
        // An active section is paused before all parts are deleted, and then the screen closes
        // with no result set.
        if (recording) {
            recorder.pauseRecord();
        }
        recorder.getPartsManager().deleteAllParts();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared first, so recorder callbacks do not reach this screen's views
        // once it is being destroyed.
        recorder.setVideoRecordListener(null);
        if (recording) {
            recorder.pauseRecord();
            recording = false;
        }
        super.onDestroy();
    }
}
