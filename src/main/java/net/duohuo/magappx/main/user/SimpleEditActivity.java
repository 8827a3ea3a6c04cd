/*
 * Lets the user edit one text value and either hand it back to the caller or post it to a server,
 * with a report mode that can also attach pictures or a video. Extras filled before onCreate
 * supply the initial text, target url, parameter name and extra parameters. The navigator's action
 * button drives submission: ordinary edits go through toNet, while the two report titles run
 * toCheck and then toPost. onActivityResult records in mediatype which attachment toPost must
 * send, and canPost, shared by toCheck, toPost and its callbacks, blocks a second report while one
 * is in flight.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Set;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

@SchemeName("simple_edit")
public class SimpleEditActivity extends MagBaseActivity {

    SiteConfig siteConfig;

    /**
     * toPost clears this before posting, and its callbacks set it back only on failure or error,
     * so after a successful report it stays false until the screen finishes.
     */
    boolean canPost = true;

    /**
     * Extra request parameters parsed from commonJsonStr; it may be null, so toNet and toPost
     * check it before iterating its keys.
     */
    JSONObject jsonObject = null;

    @BindView(R.id.content)
    EditText contentV;

    @Extra(def = "") String content;

    @Extra(def = "") String commonJsonStr;

    @Extra
    String title;

    @Extra
    String url;

    @Extra(def = "请输入内容")
    String hint;

    @Extra(def = "name")
    String contentKey;

    @Extra(def = "2140")
    String max;
    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayoutV;
    @BindView(R.id.video_layout)
    View videoLayoutV;
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;

    String videoPath;
    UserPreference preference;
    /**
     * Attachment kind for a report: 0 none, 1 pictures in picUploadLayoutV, 2 the video in
     * videoThumbnailV. It is set in onActivityResult and read by toPost.
     */
    int mediatype = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_edit);
        this.setSwipeBackEnable(false);
        ButterKnife.bind(this);
        setTitle(title);
        IUtil.showSoftInput(contentV);
        this.preference = Ioc.get(UserPreference.class);
        // With no initial text the hint is shown; otherwise the cursor is placed after the
        // prefilled text, so typing appends to it.
        if(TextUtils.isEmpty(content)){
            contentV.setHint(hint);
        }else{
            contentV.setText(content);
            contentV.setSelection(content.length());
        }
        this.jsonObject = JSON.parseObject(commonJsonStr);
        
        getNavigator().setActionText("完成", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Report titles skip the empty and unchanged checks below, because a report may
                // consist of attachments alone and toCheck applies its own rules.
                if("举报".equals(title)||"群聊举报".equals(title)){
                    if(!toCheck()){
                        return ;
                    }
                    toPost();
                    return ;
                }
                String content = contentV.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("输入内容不可为空");
                    return;
                }
                if (content.equals(SimpleEditActivity.this.content)) {// 内容一致不提交
                    showToast("没有修改哈!");
                    return;
                }

                toNet(content);
                IUtil.addFilter(contentV);
            }
        });

        // Report mode shows the attachment box with the picture area visible and the video area
        // hidden until a video is chosen; other titles hide the whole box.
        if("举报".equals(title) ||"群聊举报".equals(title)){
            this.siteConfig = Ioc.get(SiteConfig.class);
            this.picBoxV.setVisibility(View.VISIBLE);
            videoThumbnailV.setUploadType("1");
            picUploadLayoutV.setUploadType("1");
            picUploadLayoutV.setVisibility(View.VISIBLE);
            videoLayoutV.setVisibility(View.GONE);
        }else{
            this.picBoxV.setVisibility(View.GONE);
        }
        
    }

    /**
     * With no url, the text goes back to the caller as the activity result under "content".
     * Otherwise it is posted under contentKey together with every key from jsonObject, and the
     * screen closes only when the server reports success; on failure the server's message is
     * shown.
     */
    private void toNet(String content) {
        if(TextUtils.isEmpty(content)){
            return ;
        }
        if (url == null) {
            Intent introIntent = getIntent();
            introIntent.putExtra("content", contentV.getText().toString());
            setResult(RESULT_OK, introIntent);
            finish();
        }else{
            Net net = Net.url(url);
            net.param(contentKey, contentV.getText().toString());
            // The FMAgent auth value is added only when the edited field is "sign" and the
            // android_partner_key string resource is non-empty.
            if ("sign".equals(contentKey)&&!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                String auth = FMAgent.onEvent(Ioc.getApplicationContext());
                net.param("auth",auth);
            }
            if (jsonObject != null) {
                Set<String> keys = jsonObject.keySet();
                for (String key : keys) {
                    net.param(key, jsonObject.getString(key));
                }
            }
            net.post(new Task<Result>() {

                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        Intent intent = getIntent();
                        intent.putExtra("content", contentV.getText().toString());
                        setResult(RESULT_OK, intent);
                        showToast("已" + title);
                        finish();
                    } else {
                        showToast(result.msg());
                    }
                }
            });
        }
    }
    
    /**
     * Builds the same request as toNet, then adds attachments by mediatype: for 1, the picture
     * ids; for 2, the video id plus its thumbnail id sent as pics. Clearing canPost first means
     * repeated taps send a single request.
     */
    private void toPost() {
        if(!canPost){
            return ;
        }
        canPost = false;
        Net net = Net.url(url);
        net.param(contentKey, contentV.getText().toString());
        if ("sign".equals(contentKey)&&!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            String auth = FMAgent.onEvent(Ioc.getApplicationContext());
            net.param("auth",auth);
        }
        if (jsonObject != null) {
            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                net.param(key, jsonObject.getString(key));
            }
        }
        if(mediatype == 1){
            net.param("pics", picUploadLayoutV.getPicAids());
        }
        
        if(mediatype == 2){
            // A video whose getPic is still null is posted without any video or pics parameter.
            if(videoThumbnailV.getPic()!=null){
                net.param("video", videoThumbnailV.getPic().videoAid);
                net.param("pics", videoThumbnailV.getPic().thumbAid);
            }
        }
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Intent intent = getIntent();
                    intent.putExtra("content", contentV.getText().toString());
                    setResult(RESULT_OK, intent);
                    showToast("已" + title);
                    finish();
                } else {
                    showToast(result.msg());
                    // Both a failed result and onError restore canPost so the user can retry.
                    canPost = true;
                }
            }
            
            @Override
            public void onError() {
                super.onError();
                canPost = true;
            }
        });
    }

    /**
     * Rejects a report when there is no text, no picture and the video area is hidden, or while
     * pictures or the video are still uploading. Example: with empty text, zero pictures and a
     * chosen video, the video area is visible, so the first check passes and the upload checks
     * decide.
     */
    private boolean toCheck() {
        String content = contentV.getText().toString();
        if (TextUtils.isEmpty(content) && this.picUploadLayoutV.getPics().size() <1 && this.videoLayoutV.getVisibility() != View.VISIBLE) {
            showToast("请添加内容或图片!");
            return false;
        }
        if(!this.picUploadLayoutV.isUploadOk()){
            showToast("图片上传中…请稍后");
            return false;
        }
        
        if(!this.videoThumbnailV.checkUploadVideoOk()){
            showToast("视频正在上传中…请稍后");
            return false;
        }
        
        if(!canPost){
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing, and outside report mode any result only resets
        // mediatype to 0.
        if (resultCode != RESULT_OK)
            return;
        if(!"举报".equals(title) && !"群聊举报".equals(title)){
            this.mediatype = 0;
            return ;
        }
        switch (requestCode) {
            case 4097:
            case 4098:
                // For request codes 4097 and 4098, a mediatype extra of 2 means a video, whose
                // path is the first entry of the JSON array in "result". Any other result is
                // treated as pictures and handed to picUploadLayoutV.
                if (data != null && data.getIntExtra("mediatype", 0) == 2) {
                    videoPath = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
                    mediatype = 2;
                    uploadVideo();
                }else{
                    mediatype = 1;
                    this.picUploadLayoutV.onActivityResult(requestCode,resultCode,data);
                }
                break;
            // Request code 4099 may carry both a photo and a video. The video is handled last, so
            // when both are present mediatype ends at 2 and the picture area is hidden again.
            case 4099:
                {
                    String pic = data.getStringExtra("photo");
                    if(!TextUtils.isEmpty(pic)){
                        mediatype = 1;
                        this.videoLayoutV.setVisibility(View.GONE);
                        this.picUploadLayoutV.setVisibility(View.VISIBLE);
                        this.picUploadLayoutV.setPicFilePath(pic);
                        this.picUploadLayoutV.addPicFile();
                    }
                    videoPath = data.getStringExtra("video");
                    if (!TextUtils.isEmpty(videoPath)) {
                        mediatype = 2;
                        uploadVideo();
                    }
                }
                break;
        }
        
    }

    /**
     * Opens a full-screen preview of the chosen video; taps are ignored until onActivityResult has
     * set videoPath.
     */
    @OnClick(R.id.video_layout)
    public void videoLayoutClick() {
        if (TextUtils.isEmpty(videoPath))
            return;
        Intent intent = new Intent(this, VideoPicActivity.class);
        intent.putExtra("url", videoPath);
        startActivity(intent);
        this.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
    }

    /**
     * Swaps the picture area for the video area and gives the chosen file to videoThumbnailV,
     * whose state toCheck and toPost read later.
     */
    private void uploadVideo() {
        this.picUploadLayoutV.setVisibility(View.GONE);
        this.videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }
}
