/*
 * Restores the draft text and mentions from CacheUtils when opened and writes them back in finish,
 * so every way out, including a tap on the surrounding box, keeps what was typed. Mentions are
 * gathered by starting AtFansActivity and kept both as a JSON array and as @name text in the box.
 * sendClick checks and classifies the input, then hands it to send, which subclasses such as
 * CommentActivity override.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.RichContent;

import java.util.List;

/**
 * Comment editor shown over the screen: text with @-mentioned friends and, with the extra
 * picupload "open", pictures or a video of uploadType. An unsent text stays as draft. Sending
 * hands content, picture ids, mentioned users, the media type (1 pictures, 2 video) and the video
 * to commentCallBack.
 */
public class CommentPopWindow extends MagBaseActivity {

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic);
    }

    /**
     * Static, so every instance shares it, and the opener sets it before this screen starts. A
     * null callback just closes the screen on send.
     */
    public static CommentCallBack commentCallBack;

    /**
     * Request code that tells the mention pick apart from the results meant for picUploadLine in
     * onActivityResult.
     */
    static final int REQUEST_AT = 4100;

    @BindView(R.id.content)
    EditText contentV;

    @BindView(R.id.pic_upload_line)
    PicUploadLine picUploadLine;

    JSONArray atUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the CommentActivity subclass gets a navigator bar; the plain popup shows none.
        hasNavigatorBar(this instanceof CommentActivity);
        setContentView(R.layout.comment_pop_window);
        String hint = getIntent().getStringExtra("hint");
        contentV.setHint(TextUtils.isEmpty(hint) ? "说点什么吧" : hint);
        contentV.setText(CacheUtils.getString(this, CacheUtils.commentKey));
        contentV.setSelection(contentV.length());
        // An empty or missing cache yields null here. It is replaced by an empty array so later
        // add, isEmpty and toJSONString calls always have a list.
        atUsers = JSONArray.parseArray(CacheUtils.getString(this, CacheUtils.commentAtUsers));
        if (atUsers == null) {
            atUsers = new JSONArray();
        }
        picUploadLine.setVisibility(withPics() ? View.VISIBLE : View.GONE);
        picUploadLine.setUploadType(getIntent().getStringExtra("uploadType"));
        IUtil.showSoftInput(contentV);
    }

    boolean withPics() {
        return "open".equals(getIntent().getStringExtra("picupload"));
    }

    @OnClick(R.id.at)
    public void atClick() {
        startActivityForResult(new Intent(this, AtFansActivity.class), REQUEST_AT);
    }

    @OnClick(R.id.send)
    public void sendClick() {
        String content = contentV.getText().toString().trim();
        List<RichContent.Pic> pics = picUploadLine.getPics();
        // Only the trimmed text counts, so spaces alone with no media are refused.
        if (TextUtils.isEmpty(content) && pics.isEmpty()) {
            showToast("请输入内容");
            return;
        }
        // Sending waits until picUploadLine reports its uploads finished. The editor stays open
        // with its content meanwhile.
        if (!picUploadLine.isUploaded()) {
            showToast("图片上传中…请稍后");
            return;
        }
        RichContent.Pic video = null;
        // Any non-picture item is taken as the video. With more than one, the last one wins.
        for (RichContent.Pic pic : pics) {
            if (!pic.isPic) {
                video = pic;
            }
        }
        // Two pictures and no video give type 1, with their ids from getPicAids. A video gives
        // type 2 with an empty pics string, and text alone gives type 0.
        int type = video != null ? 2 : pics.isEmpty() ? 0 : 1;
        send(content, type == 1 ? picUploadLine.getPicAids() : "", atUsers.isEmpty() ? "" : atUsers.toJSONString(), type, video);
    }

    /**
     * The base version hands everything to the callback and closes. finish then writes the text
     * still in the box to the draft cache.
     */
    protected void send(String content, String pics, String users, int type, RichContent.Pic video) {
        if (commentCallBack != null) {
            commentCallBack.onCommentSuccess(content, pics, users, type, video);
        }
        finish();
    }

    @OnClick(R.id.box)
    public void outsideClick() {
        finish();
    }

    @Override
    public void finish() {
        // Saving in finish covers send, the outside tap and the back key alike, since each ends in
        // finish.
        CacheUtils.putString(this, CacheUtils.commentKey, contentV.getText().toString());
        CacheUtils.putString(this, CacheUtils.commentAtUsers, atUsers.toJSONString());
        IUtil.hideSoftInput(contentV);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other result, such as a picture or video pick, is passed on to picUploadLine.
        if (requestCode != REQUEST_AT) {
            picUploadLine.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            JSONObject user = new JSONObject();
            user.put("name", data.getStringExtra("atName"));
            user.put("user_id", data.getStringExtra("atUerId"));
            atUsers.add(user);
            // Inserts at the cursor, so "hello" with the cursor at 5 and the name abc becomes
            // "hello@abc ". The JSON entry added above keeps name and user_id for sending.
            contentV.getText().insert(contentV.getSelectionStart(), "@" + user.getString("name") + " ");
        }
    }
}
