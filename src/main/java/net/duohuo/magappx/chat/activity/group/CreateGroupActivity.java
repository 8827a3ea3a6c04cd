/*
 * Collects a picture, name and description for a group and posts them to url along with id.
 * Picking a picture starts an upload at once, and the returned aid is kept in picAid for the later
 * submit. GroupInforUpdateActivity reuses this screen by changing url and id, so submit sends to
 * whichever address is set.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * 创建群聊: picture, name and description of a new group, sent for review. The tip shows how many
 * groups the user has (groupsCount) of the most allowed (createMax).
 */
@SchemeName("groupChatCreate")
public class CreateGroupActivity extends MagBaseActivity {

    static final int REQUEST_PIC = 1;

    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    EditText groupNameV;
    @BindView(R.id.group_des)
    EditText groupDesV;
    @BindView(R.id.tips)
    TextView tipsV;

    @Extra
    String createMax;

    @Extra
    String groupsCount;

    /**
     * Sent as the id parameter on submit; the editing subclass fills it with the group being
     * edited.
     */
    @Extra
    String id;

    /**
     * The post address for submit; a subclass may replace it before submitting.
     */
    String url = API.Chat.createGroup;

    /**
     * Attachment id from a finished picture upload; it is null until an upload succeeds, and
     * submit sends it as pic as it stands.
     */
    String picAid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_group_activity);
        setTitle("创建群聊");
        // With createMax empty, the tip is blank. For example, groupsCount "2" and createMax "5"
        // give 已创建2个群，最多可创建5个.
        tipsV.setText(TextUtils.isEmpty(createMax) ? "" : "已创建" + groupsCount + "个群，最多可创建" + createMax + "个");
        getNavigator().setActionText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @OnClick(R.id.group_head)
    public void onHeadClick() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        // Asks the album for a single picture.
        intent.putExtra("single", true);
        startActivityForResult(intent, REQUEST_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancels and results without data.
        if (requestCode != REQUEST_PIC || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The album returns its picks as a JSON array of file paths under "result"; the first path
        // is the picked file.
        String path = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
        // Shows the local file right away, before the upload finishes.
        groupHeadV.loadView("file://" + path, R.color.image_def);
        RichContent.Pic pic = new RichContent.Pic();
        pic.url = path;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                picAid = pic.aid;
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast("图片上传失败");
            }
        });
        // Uploads through uploader "1"; the callback above either stores the aid or shows a
        // failure toast.
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
    }

    void submit() {
        // Only the name is required; the description may be empty.
        if (TextUtils.isEmpty(groupNameV.getText())) {
            showToast("请填写群名称");
            return;
        }
        Net net = Net.url(url);
        net.param("id", id);
        net.param("name", groupNameV.getText().toString());
        net.param("des", groupDesV.getText().toString());
        net.param("pic", picAid);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success, the user is told the group awaits review and the screen closes; on
                // failure, the server's message is shown and the form stays open.
                showToast(result.success() ? "已提交，请等待审核" : result.msg());
                if (result.success()) {
                    finish();
                }
            }
        });
    }
}
