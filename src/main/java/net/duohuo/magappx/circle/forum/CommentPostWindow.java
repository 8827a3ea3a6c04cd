/*
 * Collects a comment with its attachments and mentions, then delivers it and closes. The hint and
 * the upload mode come from the intent. Picking a friend through AtFansActivity adds the friend to
 * atUsers and puts an @name at the cursor, while every other activity result goes to
 * PicUploadLine. On send, empty input is ignored and unfinished uploads block sending. A video
 * among the attachments takes the place of the picture ids and sets the type to 2.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.AtFansActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Quick comment box over the calling screen, with pictures (or a video, uploadType 2) and
 * @-mentioned friends; the written comment goes to the static callBack set by the caller, or,
 * opened by a link with none, to the link's "postUrl" (the address with its query); then the box
 * closes.
 */
@SchemeName("quickcomment")
public class CommentPostWindow extends MagBaseActivity {

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pic, String users, int uploadType, RichContent.Pic picVideo);
    }

    /**
     * Static, so it outlives this screen. It is read only in sendClick, only when postUrl is
     * empty, and this class never clears it.
     */
    public static CommentCallBack callBack;

    /**
     * The request code that tells the friend pick apart from the picture picker's results.
     */
    static final int REQUEST_AT = 4100;

    @Extra
    String hint;
    @Extra(def = "1")
    String uploadType;
    @Extra
    String postUrl;
    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.pic_upload_line)
    PicUploadLine picUploadLine;

    /**
     * Each entry holds name and user_id. The array is sent as a JSON string, or as an empty string
     * when nobody was mentioned.
     */
    JSONArray atUsers = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.comment_post_window);
        contentV.setHint(hint);
        picUploadLine.setUploadType(uploadType);
    }

    @OnClick(R.id.at)
    public void atClick() {
        startActivityForResult(new Intent(this, AtFansActivity.class), REQUEST_AT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code belongs to the upload line, which started its own picker.
        if (requestCode != REQUEST_AT) {
            picUploadLine.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            JSONObject user = new JSONObject();
            user.put("name", data.getStringExtra("atName"));
            user.put("user_id", data.getStringExtra("atUerId"));
            atUsers.add(user);
            // Inserting at the selection start puts the mention where the cursor is, followed by a
            // space so the user can keep typing.
            contentV.getText().insert(contentV.getSelectionStart(), "@" + user.getString("name") + " ");
        }
    }

    @OnClick(R.id.send)
    public void sendClick() {
        String content = contentV.getText().toString().trim();
        // There is nothing to send when both the trimmed text and the attachment list are empty,
        // so the box stays open.
        if (TextUtils.isEmpty(content) && picUploadLine.getPics().isEmpty()) {
            return;
        }
        // Sending is refused while an upload is still running, so no comment goes out with an
        // attachment id missing.
        if (!picUploadLine.isUploaded()) {
            showToast("上传中…请稍后");
            return;
        }
        RichContent.Pic video = null;
        // Any entry that is not a picture counts as the video; if there are several, the last one
        // wins.
        for (RichContent.Pic pic : picUploadLine.getPics()) {
            video = pic.isPic ? video : pic;
        }
        // Picture ids are sent only when there is no video; a video goes to the callback as
        // picVideo instead.
        String pics = video == null ? picUploadLine.getPicAids() : "";
        String users = atUsers.isEmpty() ? "" : atUsers.toJSONString();
        // The request does not wait for a reply: finish() closes the box at once, and the toast
        // shows when the reply arrives.
        if (!TextUtils.isEmpty(postUrl)) {
            Net.url(postUrl).param("content", content).param("pics", pics).param("users", users).post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    showToast(result.success() ? "评论成功" : result.msg());
                }
            });
        } else if (callBack != null) {
            // uploadType is parsed from its text, which defaults to "1", and is replaced by 2 when
            // a video is attached.
            callBack.onCommentSuccess(content, pics, users, video == null ? Integer.parseInt(uploadType) : 2, video);
        }
        finish();
    }

    @OnClick(R.id.blank)
    public void blankClick() {
        // A tap on the blank area around the panel closes the box without sending anything.
        finish();
    }
}
