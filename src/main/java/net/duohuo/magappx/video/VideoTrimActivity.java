/*
 * Cuts a clip out of a local video and returns it to the caller. onCreate reads the length through
 * durationMs and sizes both seek bars to it in milliseconds. One shared listener updates the label
 * and seeks the preview, and the action button passes the two bar positions to trim. trim checks
 * the range and hands it to PLShortVideoTrimmer. On success it posts the result extras and
 * finishes; every trim writes to the same output path.
 */
package net.duohuo.magappx.video;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.util.Config;

/**
 * Previews the video of "key_video_editer_path", lets the user pick a start and an end (at most
 * MAX_DURATION_MS apart, the recorder's longest video), has the video editor cut that range and
 * hands back what it wrote ("result" a JSON array of its path, "duration" in seconds).
 */
public class VideoTrimActivity extends MagBaseActivity {

    /**
     * Upper bound on a clip, in milliseconds. trim refuses longer ranges, and onCreate uses it as
     * the end bar's first position.
     */
    static final int MAX_DURATION_MS = 15 * 1000;

    @BindView(R.id.preview)
    VideoView previewV;
    @BindView(R.id.start)
    SeekBar startV;
    @BindView(R.id.end)
    SeekBar endV;
    @BindView(R.id.range)
    TextView rangeV;

    /**
     * Set in onCreate before durationMs runs; durationMs and trim both read it.
     */
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_trim_activity);
        setTitle("编辑视频");
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewV.setVideoPath(videoPath);
        previewV.start();
        // If the length can't be read, durationMs gives 0 and both bars get max 0. Any trim is
        // then refused, because the end is not after the start.
        int duration = (int) durationMs();
        startV.setMax(duration);
        endV.setMax(duration);
        // A 40000 ms video starts with the end bar at 15000, and an 8000 ms one at 8000.
        endV.setProgress(Math.min(duration, MAX_DURATION_MS));
        SeekBar.OnSeekBarChangeListener showRange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division floors to whole seconds, so start 2500 and end 14999 read "2s -
                // 14s". The preview jumps to whichever bar moved.
                rangeV.setText(startV.getProgress() / 1000 + "s - " + endV.getProgress() / 1000 + "s");
                previewV.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startV.setOnSeekBarChangeListener(showRange);
        endV.setOnSeekBarChangeListener(showRange);
        // Called once by hand so the label is filled and the preview sits at 0 before the user
        // touches a bar.
        showRange.onProgressChanged(startV, 0, false);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trim(startV.getProgress(), endV.getProgress());
            }
        });
    }

    void trim(final long beginMs, final long endMs) {
        if (endMs <= beginMs) {
            showToast("结束时间要晚于开始时间");
            return;
        }
        // The limit is inclusive: 1000 to 16000 is exactly 15000 ms and passes, while 1000 to
        // 16001 is refused.
        if (endMs - beginMs > MAX_DURATION_MS) {
            showToast("视频不能超过" + MAX_DURATION_MS / 1000 + "秒");
            return;
        }
        new PLShortVideoTrimmer(this, videoPath, Config.VIDEO_STORAGE_DIR + "trimmed.mp4").trim(beginMs, endMs, PLShortVideoTrimmer.TRIM_MODE.FAST, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                // The work touches views and finishes the activity, so it is posted with
                // runOnUiThread whatever thread the trimmer reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONArray result = new JSONArray();
                        result.add(path);
                        // The launching intent is reused, so its own extras, such as the source
                        // path, go back along with result and duration.
                        Intent it = getIntent();
                        it.putExtra("result", result.toJSONString());
                        // Seconds are floored: 2000 to 14500 ms gives "12".
                        it.putExtra("duration", "" + (endMs - beginMs) / 1000);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("剪辑失败");
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
            }

            @Override
            public void onProgressUpdate(float progress) {
            }
        });
    }

    /**
     * Reads the length in milliseconds from the file's metadata. Any exception, including
     * parseLong on a missing value, yields 0. The retriever is released in every case, and a
     * failure to release is ignored.
     */
    long durationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
    }
}
