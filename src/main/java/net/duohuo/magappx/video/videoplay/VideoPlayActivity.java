/*
 * Plays one video over its cover picture and lists the comments of a post below it. The cover
 * stays up until the player is ready and comes back when the video ends. The comment list is a
 * paging adapter fed from the comment endpoints and filtered by the post's content id; leaving the
 * screen pauses playback.
 */
package net.duohuo.magappx.video.videoplay;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

/**
 * Plays the video of a post ("url", cover "urlPic") above the comments of that post (the int
 * extra "contentId").
 */
public class VideoPlayActivity extends MagBaseActivity {

    @Extra
    String url;
    @Extra
    String urlPic;

    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.listview)
    MagListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_activity);
        setTitle("视频");
        // The cover is loaded before playback starts, so it fills the video's area while the
        // player is still preparing.
        picV.loadView(urlPic, R.color.image_def);
        // Hiding the cover on prepare and showing it again on completion means the cover is seen
        // both before the first frame and after the last one.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                picV.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                picV.setVisibility(View.VISIBLE);
            }
        });
        // The path is set and playback is asked for at once; the prepared callback above fires
        // once the source is ready.
        videoView.setVideoPath(url);
        videoView.start();

        // These are the add, applaud, cancel-applaud and delete endpoints that each comment row
        // reads through the adapter's comment tag.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentUrl(API.Show.commentAdd);
        commentInfo.setCommentApplaudAddUrl(API.Show.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Show.cancelApplaudComment);
        commentInfo.setDeleteComment(API.Show.deleteComment);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.commentListv2, Comment.class, CommentDataView.class);
        adapter.set(CommentDataView.commenttag, commentInfo);
        adapter.set("listView", listview);
        // Every page request carries this post's id. It is -1 when the intent lacks "contentId".
        adapter.param("content_id", getIntent().getIntExtra("contentId", -1));
        // Auto-loading is switched on before the adapter is attached. The next() call then asks
        // for the first page, since nothing was loaded earlier.
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        adapter.next();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
