/*
 * Lets the user write a new forum thread and sends it. onCreate fills the title and text from the
 * optional "predata" JSON and puts a send action in the navigator. post() checks the input and the
 * picture uploads, then sends one request at a time. onBackPressed can save the text as a draft in
 * the same title/richContent shape that onCreate reads back. onActivityResult forwards picker
 * results to the picture upload line, which supplies the picture ids at send time.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * Editor of a new forum thread (title, text, pictures) in forum "fid" and category "sortId"; it
 * starts from "predata" (carried content or a draft) and offers to keep a draft when left.
 */
@SchemeName("threadPost")
public class ThreadPostActivity extends MagBaseActivity {
    @Extra
    String name;
    @Extra
    String circleId;
    @Extra
    String fid;
    @Extra
    String predata;
    @Extra
    String sortId;
    @Extra
    String typeId;
    @BindView(R.id.title)
    EditText titleV;
    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.picuploadlayout)
    PicUploadLine picUploadLayoutV;

    /**
     * Cleared while a send request is in flight and set again when its result arrives, so repeated
     * taps send only one request.
     */
    boolean canPost = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thread_post_activity);
        setSwipeBackEnable(false);
        setTitle(name);
        picUploadLayoutV.setUploadType("1");
        // Only the title and the "content" of the first richContent entry are restored; any later
        // entries and pictures in predata are ignored.
        JSONObject data = TextUtils.isEmpty(predata) ? null : JSONObject.parseObject(predata);
        if (data != null) {
            titleV.setText(data.getString("title"));
            JSONArray richContent = data.getJSONArray("richContent");
            if (richContent != null && richContent.size() > 0) {
                contentV.setText(richContent.getJSONObject(0).getString("content"));
            }
        }
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    void post() {
        // The checks run in order: empty fields, then pending uploads, then an in-flight send.
        // Only the last one fails silently. The text is trimmed here, so a title of only spaces
        // counts as empty.
        if (TextUtils.isEmpty(titleV.getText().toString().trim()) || TextUtils.isEmpty(contentV.getText().toString().trim())) {
            Ioc.get(IDialog.class).showToastShort(this, "请填写标题和内容");
            return;
        }
        if (!picUploadLayoutV.isUploaded()) {
            Ioc.get(IDialog.class).showToastShort(this, "图片上传中…请稍后");
            return;
        }
        if (!canPost) {
            return;
        }
        canPost = false;
        Net net = Net.url(API.Forum.thread_post);
        net.param("fid", fid);
        net.param("circle_id", circleId);
        // sortId comes from the category picker. typeId is sent as given, and can be null if the
        // caller did not pass it.
        net.param("sort_id", sortId);
        net.param("type_id", typeId);
        net.param("title", titleV.getText().toString());
        net.param("content", contentV.getText().toString());
        // The ids of the uploaded pictures are read only after isUploaded() passed above.
        net.param("pics", picUploadLayoutV.getPicAids());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Set back on both success and failure, so a failed send can be retried from the
                // same screen.
                canPost = true;
                Ioc.get(IDialog.class).showToastShort(getActivity(), result.success() ? "发布成功" : result.msg());
                if (result.success()) {
                    // RESULT_OK tells the caller the thread was published before the editor
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, pictures chosen in the picker would never reach the upload line.
        picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaving with text offers to keep it as a draft.
     */
    @Override
    public void onBackPressed() {
        // Not trimmed, unlike post(), so text of only spaces still brings up the draft prompt.
        if (TextUtils.isEmpty(titleV.getText()) && TextUtils.isEmpty(contentV.getText())) {
            super.onBackPressed();
            return;
        }
        Ioc.get(IDialog.class).showDialog(this, "提示", "是否保存草稿？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only which == -1 saves a draft; any other choice discards the text. Both paths
                // close the editor.
                if (which == -1) {
                    JSONObject item = new JSONObject();
                    item.put("content", contentV.getText().toString());
                    // The draft keeps no pictures, even uploaded ones; "pic" is always an empty
                    // array.
                    item.put("pic", new JSONArray());
                    JSONArray richContent = new JSONArray();
                    richContent.add(item);
                    JSONObject draft = new JSONObject();
                    draft.put("title", titleV.getText().toString());
                    draft.put("richContent", richContent);
                    // Without a "draftid" extra, -1 is passed, the same default the category
                    // picker forwards.
                    PostHelper.saveDraft(PostHelper.ForumType.Discuzz, draft, circleId, fid, name, getIntent().getLongExtra("draftid", -1));
                }
                finish();
            }
        });
    }
}
