/*
 * Reuses the CommentPopWindow editor as a full screen with a navigator bar. It replaces send so
 * the comment goes straight to a server instead of to the static callback. withPics here depends
 * on picsKey rather than the picupload extra, and the Task result decides whether the screen stays
 * open.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Reachable through the "comment" scheme: writes a comment and posts it to postUrl, the text
 * under contentKey and, when picsKey is given, the picture ids under picsKey; on success the
 * screen closes with the text as result "content".
 */
@SchemeName("comment")
public class CommentActivity extends CommentPopWindow {

    public interface CommentCallBack {
        void onCommentSuccess(String content, String users);
    }

    @Extra
    String postUrl;

    @Extra(def = "content")
    String contentKey;

    @Extra
    String picsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("评论");
    }

    @Override
    boolean withPics() {
        // A missing picsKey hides the upload line and keeps any media out of the request.
        return !TextUtils.isEmpty(picsKey);
    }

    @Override
    protected void send(final String content, String pics, String users, int type, RichContent.Pic video) {
        Net net = Net.url(postUrl).param(contentKey, content);
        if (withPics()) {
            // Type 2 puts the video's thumbnail id under picsKey and the video's own id under
            // "video". Type 1 sends the joined picture ids, and type 0 sends an empty string under
            // picsKey.
            net.param(picsKey, type == 2 ? video.thumbAid : pics);
            if (type == 2) {
                net.param("video", video.videoAid);
            }
        }
        // Mentions are sent only when at least one friend was picked. The base class passes an
        // empty string otherwise.
        if (!TextUtils.isEmpty(users)) {
            net.param("users", users);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // On failure the server message is shown and the editor stays open with its
                    // text and picks intact.
                    showToast(result.msg());
                    return;
                }
                showToast("评论成功");
                // The text and mentions are cleared before finish because finish stores them as
                // the draft. Without this, the sent comment would come back the next time the
                // editor opens.
                contentV.setText("");
                atUsers.clear();
                setResult(RESULT_OK, getIntent().putExtra("content", content));
                finish();
            }
        });
    }
}
