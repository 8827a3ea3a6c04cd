/*
 * Previews a local video given by path, then returns it to the caller either unchanged or after
 * transcoding, with a hand-off to a trimming screen. onCreate reads the path from an intent extra,
 * shows a thumbnail, and prepares the VideoView, a transcoder writing to
 * Config.TRANSCODE_FILE_PATH, a cancellable progress dialog and a PLMediaFile that supplies the
 * source dimensions. completeClick reads isChecked: when set it sends the original file, otherwise
 * it transcodes and sends the output. Either way the file must be at most config.videoSize
 * megabytes, and the result goes back on the launching intent as a JSON array of one path, a
 * duration and mediatype 2.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

public class VideoTranscodeActivity extends MagBaseActivity {

    @BindView(R.id.navigator_bar)
    View navigatorBarV;

    @BindView(R.id.navi_back_text)
    View naviBackTextV;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;

    @BindView(R.id.video_play)
    ImageView videoPlayV;

    @BindView(R.id.navi_line)
    View naviLineV;

    @BindView(R.id.radioButton_male)
    RadioButton radioButton;

    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;

    /**
     * Source file handle, read for width and height when transcoding and released in onDestroy.
     */
    private PLMediaFile mMediaFile;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Shows transcode progress; cancelling it cancels the transcode, and the success, failure and
     * cancel callbacks each dismiss it.
     */
    CustomProgressDialog mProcessingDialog;
    /**
     * Whether the user chose to keep the original video; flipped by radioButton_maleClick and read
     * by completeClick.
     */
    boolean isChecked = false;
    String videoPath = "";
    /**
     * Supplies videoSize, the upper limit in megabytes checked before a video is returned.
     */
    SiteConfig config = Ioc.get(SiteConfig.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat the status bar becomes translucent; on Lollipop and later that flag is cleared
        // again and replaced by a drawn, colored status bar with the layout extending beneath it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
        setContentView(R.layout.video_transcode_activity);
        navigatorBarV.setBackgroundResource(R.color.shenghei);
        naviBackTextV.setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);

        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);

        // completeClick does nothing when this extra is null or empty.
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));

        mPreview.setVideoPath(videoPath);

        // At the end of playback the video pauses and the play icon returns so the user can start
        // it again.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });


        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, Config.TRANSCODE_FILE_PATH);
        mProcessingDialog = new CustomProgressDialog(this, "压缩中...");
        // Backing out of the dialog stops the running transcode.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });

        mMediaFile = new PLMediaFile(videoPath);

    }

    /**
     * Returns the file size in megabytes by dividing the channel size by 1024 twice, so 5,242,880
     * bytes gives 5.0; a missing path, a directory or a read error shows a toast and returns 0.0.
     */
    public double getSize(String filePath) {
        double size = 0.0;
        FileChannel fc = null;
        try {
            File f = new File(filePath);
            if (f.exists() && f.isFile()) {
                FileInputStream fis = new FileInputStream(f);
                fc = fis.getChannel();
                size = (double) fc.size() / 1024 / 1024;
            } else {
                showToast("文件错误");
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
        } catch (IOException e) {
            e.getMessage();
            showToast("文件错误");
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.getMessage();
                    showToast("文件错误");
                }
            }
        }
        return size;
    }

    /**
     * Formats v with exactly scale decimal places using the pattern "0." plus scale zeros, so
     * scale 2 gives "0.00" and turns 3.14159 into "3.14" and 3 into "3.00"; DecimalFormat rounds
     * half-even, so 0.125 prints "0.12", and it uses the default locale's separator.
     */
    public String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        // Scale 0 uses the pattern "0" and prints a whole number, such as "4" for 3.7.
        if (scale == 0) {
            return new DecimalFormat("0").format(v);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(v);
    }

    /**
     * Starting playback hides the play overlay; stop() shows it again.
     */
    private void play() {
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    private void stop() {
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.video_trim)
    public void video_trimClick() {
        Intent it = new Intent(this, VideoTrimActivity.class);
        it.putExtra("key_video_editer_path", videoPath);
        // Trimming continues in VideoTrimActivity; its result comes back through onActivityResult
        // and is passed on to this screen's caller.
        startActivityForResult(it, IntentUtils.code_video_edit, null);
    }

    @OnClick(R.id.video_play)
    public void videoPlayClick() {
        // Once hidden, the thumbnail is never shown again by this class.
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    @OnClick(R.id.radioButton_male)
    public void radioButton_maleClick() {
        // The state is tracked by hand and pushed to the button, since tapping a checked
        // RadioButton does not uncheck it; when checked the label adds the size to two places, so
        // a 5,242,880-byte file shows (5.00M).
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        if (isChecked) {
            radioButton.setText("原视频(" + roundByScale(getSize(videoPath), 2) + "M)");
        } else {
            radioButton.setText("原视频");
        }
    }

    @OnClick(R.id.complete)
    public void completeClick() {
        // A null or empty path makes the button do nothing.
        if (!TextUtils.isEmpty(videoPath)) {
            if (isChecked) {
                mProcessingDialog.dismiss();
                // The original file is checked against the limit; when over it, a toast appears
                // and the screen stays open, so the user can untick the option and transcode
                // instead.
                if (getSize(videoPath) > config.videoSize) {
                    showToast("该视频尺寸太大，视频大小要小于" + config.videoSize + "M");
                } else {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.add(videoPath);
                    Intent it = getIntent();
                    it.putExtra("result", jsonArray.toJSONString());
                    // The source duration in milliseconds is divided by 1000 and sent as a string.
                    it.putExtra("duration", "" + mShortVideoTranscoder.getSrcDurationMs() / 1000);
                    it.putExtra("mediatype", 2);
                    setResult(RESULT_OK, it);
                    finish();
                }
                // Returning here keeps the original-video path from also starting a transcode.
                return;
            }

            LogUtil.i("xsx", "时长： " + mShortVideoTranscoder.getSrcDurationMs());
            // Keeps the source width and height, passes 800 * 1000 as the bitrate, the first
            // RecordSettings rotation entry and false; res only says whether the work started, and
            // the listener below receives the outcome.
            boolean res = mShortVideoTranscoder.transcode(mMediaFile.getVideoWidth(),
                    mMediaFile.getVideoHeight(),
                    800 * 1000,
                    RecordSettings.ROTATION_LEVEL_ARRAY[0],
                    false,
                    new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(final String s) {
                            LogUtil.i("xsx", "转码成功后的地址：" + s);

                            // Each callback posts its work with runOnUiThread, so the dialog,
                            // toasts and result are handled on the UI thread whatever thread the
                            // library calls from.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProcessingDialog.dismiss();
                                    // The transcoded output s is size-checked and returned, while
                                    // the duration still comes from the source.
                                    if (getSize(s) > config.videoSize) {
                                        showToast("该视频尺寸太大，视频大小要小于" + config.videoSize + "M");
                                    } else {
                                        JSONArray jsonArray = new JSONArray();
                                        jsonArray.add(s);
                                        Intent it = getIntent();
                                        it.putExtra("result", jsonArray.toJSONString());
                                        it.putExtra("duration", "" + mShortVideoTranscoder.getSrcDurationMs() / 1000);
                                        it.putExtra("mediatype", 2);
                                        setResult(RESULT_OK, it);
                                        finish();
                                    }

                                }
                            });
                        }

                        @Override
                        public void onSaveVideoFailed(final int i) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProcessingDialog.dismiss();
                                    showToast("压缩失败");
                                }
                            });
                        }

                        @Override
                        public void onSaveVideoCanceled() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProcessingDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onProgressUpdate(final float v) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress is scaled by 100 and cast to int, which truncates,
                                    // so 0.375 becomes 37.
                                    mProcessingDialog.setProgress((int) (100 * v));
                                }
                            });
                        }

                    });
            // The dialog is shown only once the transcode has started; otherwise only a toast
            // appears.
            if (res != true) {
                showToast("开始转码失败！");
            } else {
                mProcessingDialog.show();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK are ignored and this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == IntentUtils.code_video_edit) {
            Intent it = getIntent();
            // The trim screen's result and duration strings are forwarded unchanged; only
            // mediatype is set here, to 2 as in completeClick.
            it.putExtra("result", data.getStringExtra("result"));
            it.putExtra("duration", data.getStringExtra("duration"));
            it.putExtra("mediatype", 2);
            setResult(RESULT_OK, it);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media file opened in onCreate.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }
}
