/*
 * Lets the user write a circle punch-card post with text, either pictures or one video, and an
 * optional location, then submits it. Picture, video and location choices come back through
 * onActivityResult. It records the chosen media in mediatype (0 none, 1 pictures, 2 video) and
 * shows the matching upload view. The action button runs toCheck and then toPost, which reads
 * mediatype to choose which attachment ids to send; canPost blocks a second submission while one
 * is in flight.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.ShowPositionActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.Video;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.VideoUploadView;

@SchemeName("recordPost")
public class RecordActivity extends MagBaseActivity {

    @BindView(R.id.content)
    EditText contentV;//发布内容的输入框
    @BindView(R.id.locplace)
    TextView locPlaceV;//地址显示的textview
    @BindView(R.id.picuploadlayout)
    PicUploadLine picUploadLayoutV;//图片的网格
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;//视频的封面
    @BindView(R.id.facelayout)
    FaceLayout facelayout;//表情的键盘布局
    @BindView(R.id.video_layout)
    RelativeLayout videoLayoutV;

    @Inject
    FileUploader fileUploader;

    /**
     * Address text from the location picker; null means no location, and then lng and lat are not
     * sent either.
     */
    private String location;//定位地址
    @Extra(def = "")
    String circleId;//圈子id

    Video video;
    /**
     * Local path of the selected video; it is set from an activity result before uploadVideo is
     * called.
     */
    String videoPath; //视频的本地localpath路劲
    Double lng, lat;
    /**
     * Cleared when a request is sent and restored only if the server reports failure, so repeated
     * taps cannot post twice.
     */
    private boolean canPost = true;//是否能提交

    /**
     * Stays 0 until media is chosen, and the last choice wins: picking a video after pictures
     * switches the post to video.
     */
    int mediatype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        hasNavigatorBar(false);
        setContentView(R.layout.record_activity);
        ButterKnife.bind(this);
        picUploadLayoutV.setUploadType("1");
        videoThumbnailV.setUploadType("1");

        facelayout.setShowPost(true);
        facelayout.bindContentView(contentV);

    }


    //标题取消或完成的点击事件
    @OnClick({R.id.tv_cancel, R.id.tv_action})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Ioc.get(IDialog.class).showDialog(this, "提示：", "是否取消发布？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only a which value of -1 closes the screen; any other choice leaves the
                        // draft untouched.
                        if (which == -1) {
                            RecordActivity.this.finish();
                        }
                    }
                });
                break;
            case R.id.tv_action:
                // Posting goes ahead only when every check in toCheck passes.
                if (toCheck()) {
                    toPost();
                }
                break;
        }
    }


    /**
     * 校验是否可以发布
     *
     * @return 是否可以发布，true可发布
     */
    private boolean toCheck() {
        // Checks run in order and stop at the first failure: empty text with no pictures, pictures
        // still uploading, video still uploading, then a post already in flight. The last one
        // fails silently, with no toast.
        if ((TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1)) {//判断内容与图片
            showToast("请添加内容或图片!");
            return false;
        }

        if (!picUploadLayoutV.isUploaded()) {//判断图片是否上传完成
            showToast("图片上传中…请稍后");
            return false;
        }

        if (!videoThumbnailV.checkUploadVideoOk()) { //判断视频是否上传完成
            showToast("视频正在上传中…请稍后");
            return false;
        }
        if (!canPost) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.location)
    public void locationClick() {
        // Request code 0x1004 is the one onActivityResult treats as a location result.
        startActivityForResult(new Intent(this, ShowPositionActivity.class), 0x1004);
    }

    @OnClick(R.id.face)
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            // The soft keyboard is hidden when the face layout opens, so the two never show
            // together.
            IUtil.hideSoftInput(contentV);
        }
    }

    /**
     * 执行发布
     */
    private void toPost() {
        // Set before the request is built, so a second tap during the network call fails toCheck.
        canPost = false;
        Net request = Net.url("https://app.example/mag/circle/v1/PunchCard/contentAdd");
        request.param("circle_id", circleId);

        // For pictures, pics carries the uploaded picture ids. For a video, pics instead carries
        // the thumbnail id and video carries the video id; neither is sent if the view has no
        // video data yet.
        if (mediatype == 1) {
            request.param("pics", picUploadLayoutV.getPicAids());//添加图片
        }
        request.param("content", contentV.getText().toString());
        // Location, lng and lat are sent together or not at all, depending on whether an address
        // is set.
        if (!TextUtils.isEmpty(location)) {
            request.param("location", location);
            request.param("lng", lng);
            request.param("lat", lat);
        }
        if (mediatype == 2) {//判断是否是视频和封面
            if (videoThumbnailV.getPic() != null) {
                request.param("video", videoThumbnailV.getPic().videoAid);
                request.param("pics", videoThumbnailV.getPic().thumbAid);
            }
        }

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success the caller receives RESULT_OK and recordOk listeners are notified
                // before the screen closes; on failure canPost is restored so the user can try
                // again.
                if (result.success()) {
                    setResult(RESULT_OK);
                    Ioc.get(EventBus.class).fireEvent("recordOk");
                    finish();
                } else {
                    canPost = true;
                }
                // The server message is shown on both success and failure.
                showToast(result.msg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, a cancel included, returns before data is read.
        if (resultCode != RESULT_OK) {
            //cancel
            return;
        }
        if (requestCode == 0x1001 || requestCode == 0x1002) {
            // A mediatype extra of 2 marks a video pick, and the path is the first entry of the
            // JSON array in the result extra. Any other result goes to the picture grid.
            if (data != null && data.getIntExtra("mediatype", 0) == 2) {
                //视频 上传
                videoPath = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
                mediatype = 2;
                uploadVideo();
            } else {
                mediatype = 1;
                picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 0x1004) {
            int type = data.getIntExtra("type", 0);
            // Type 0 clears the location and resets the label. Type 1 stores the address and
            // coordinates, with 0 used for a missing coordinate.
            if (type == 0) {
                locPlaceV.setText("所在位置");
                location = null;
                lng = null;
                lat = null;
            } else if (1 == type) {
                location = data.getStringExtra("address");
                lng = data.getDoubleExtra("lng", 0d);
                lat = data.getDoubleExtra("lat", 0d);
                locPlaceV.setText(location);

            }
        } else if (requestCode == 0x1003) {
            // Both a photo and a video extra are read. When both are present the video is handled
            // last, so mediatype ends as 2 and the video view is the one shown.
            String localPicPath = data.getStringExtra("photo");
            if (!TextUtils.isEmpty(localPicPath)) {
                mediatype = 1;
                videoLayoutV.setVisibility(View.GONE);
                picUploadLayoutV.setVisibility(View.VISIBLE);
                picUploadLayoutV.setPicFilePath(localPicPath);
                picUploadLayoutV.addPicFile();
            }
            videoPath = data.getStringExtra("video");
            if (!TextUtils.isEmpty(videoPath)) {
                mediatype = 2;
                uploadVideo();
            }

        }
    }

    /**
     * Hides the picture grid and shows the video view for the file at videoPath; toCheck later
     * waits on checkUploadVideoOk before posting.
     */
    private void uploadVideo() {
        picUploadLayoutV.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }
}
