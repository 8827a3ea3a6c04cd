package net.duohuo.magappx.video;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Previews the video of "key_video_editer_path" and hands it back as the result ("result" a JSON
 * array of its path, "duration" in seconds). No video editor is available here, so the video is
 * returned whole.
 */
public class VideoTrimActivity extends MagBaseActivity {

    @BindView(R.id.preview)
    VideoView previewV;

    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_trim_activity);
        setTitle("编辑视频");
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        previewV.setVideoPath(videoPath);
        previewV.start();
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray result = new JSONArray();
                result.add(videoPath);
                Intent it = getIntent();
                it.putExtra("result", result.toJSONString());
                it.putExtra("duration", "" + durationMs() / 1000);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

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
