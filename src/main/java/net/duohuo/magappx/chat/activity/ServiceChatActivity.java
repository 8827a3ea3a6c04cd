/*
 * Runs a chat with a service: messages load through a paged adapter, are sorted oldest first, and
 * the list scrolls to the newest after each successful load. Sent text is posted to the server,
 * and the list is refreshed 500 ms after the reply arrives. Picking one image from the album
 * uploads it, and once the upload succeeds its aid is sent as a message with is_pic set. The face
 * panel and the soft keyboard are toggled against each other. The send button and the more button
 * swap visibility depending on whether the input is empty.
 */
package net.duohuo.magappx.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent.Pic;

@SchemeName("serviceChat")
public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * album result.
     */
    private static final int REQUEST_GALLERY = 4098;
    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_face)
    ImageView chatFace;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.chat_ll_bottom)
    LinearLayout chatLlBottom;
    @Inject
    FileUploader fileUploader;

    @Extra(name = "name")
    String name;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        initView();
        initAdapter();
    }

    /**
     * True means the next face-icon tap opens the panel; only onFaceClick flips it.
     */
    boolean isShowFace = true;

    @OnClick(R.id.chat_face)
    void onFaceClick() {
        // Opening the panel hides the keyboard, and closing it brings the keyboard back, so the
        // two never show together from this button.
        if (isShowFace) {
            facelayout.show();
            isShowFace = false;
            IUtil.hideSoftInput(mailChatEt);
        } else {
            facelayout.hide();
            isShowFace = true;
            IUtil.showSoftInput(mailChatEt);

        }
    }


    @OnClick(R.id.chat_bottom_send)
    void onSendClick() {
        // The panel and keyboard close before the text is read, so even an empty send closes them.
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
        String contentStr = mailChatEt.getText().toString();
        if (!TextUtils.isEmpty(contentStr)) {
            sendMessage(contentStr, false);
            // The field is cleared as soon as the post is started, without waiting for the
            // server's reply.
            mailChatEt.setText("");
        }
    }

    @OnClick(R.id.chat_more)
    public void onChatMoreClick() {
        Intent galleryIntent = new Intent(this, PicPickAlbumActivity.class);
        // Asks the picker for a single image with the camera option on; the result comes back in
        // onActivityResult.
        galleryIntent.putExtra("single", true);
        galleryIntent.putExtra("iscamera", 1);
        startActivityForResult(galleryIntent, REQUEST_GALLERY);
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
    }


    private void initView() {
        facelayout.bindContentView(mailChatEt);
        mailChatEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, with "hi" typed the send button shows and the more button hides;
                // emptying the field reverses that.
                boolean isShow = s.length() > 0;
                chatBottomSend.setVisibility(isShow ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        // The navigation title is the name extra passed in when the screen was opened.
        getNavigator().setTitle(name);
        adapter = new DataPageAdapter(this, "https://host.example/mag/user/v1/UserNotify/cmsServiceChatPage", ServiceChatBean.class, ServiceChatDataView.class);
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.param("step", 100);

        adapter.next();
        mailChatLv.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int page) {
        // Parses the page into beans and sorts them by create_time ascending.
        List<ServiceChatBean> chatBeanList = JSON.parseArray(result.getList().toJSONString(), ServiceChatBean.class);
        Collections.sort(chatBeanList, new Comparator<ServiceChatBean>() {
            @Override
            public int compare(ServiceChatBean o1, ServiceChatBean o2) {
                if (o2.getCreate_time() == o1.getCreate_time()) {
                    return 0;

                }
                // A positive return puts o1 after o2 when o1 is newer; for example, times 5 and 3
                // sort as 3 then 5.
                return o2.getCreate_time() < o1.getCreate_time() ? 1 : -1;
            }
        });
        return chatBeanList;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult().success()) {
            // Every successful load, including refreshes after sending, jumps the list to its last
            // row.
            moveToLast();
        }
    }

    private void moveToLast() {
        // The last index is getCount() - 1, so 10 rows select index 9.
        mailChatLv.setSelection(adapter.getCount() - 1);
    }

    /**
     * The message is either typed text or, with isPic true, an uploaded image's aid; is_pic is
     * added only for images.
     */
    private void sendMessage(String contentStr, final boolean isPic) {
        Net net = Net.url("https://host.example/mag/user/v1/UserNotify/cmsServiceChat");
        if (isPic)
            net.param("is_pic", true);
        net.param("message", contentStr);
        net.post(new Task() {
            @Override
            public void onResult(Object result) {
                Log.e("sendResult", result.toString());

                // The refresh is scheduled whatever the result holds, 500 ms after it arrives, and
                // reloads the list through the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        // Only RESULT_OK together with REQUEST_GALLERY is acted on; other results fall through
        // with nothing done.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (reqCode) {
                    case REQUEST_GALLERY:
                        if (intent != null) {
                            String path = intent.getStringExtra("result");
                            // The "result" extra is a JSON array string, and only its first
                            // element is used as the local path.
                            path = JSONArray.parseArray(path).getString(0);
                            File file = new File(path);
                            String imageName;
                            // Chooses .gif when the path ends in ".gif" in any letter case or the
                            // file content is a GIF; otherwise .jpg.
                            if (file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)) {

                                imageName = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif";
                            } else {
                                imageName = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".jpg";

                            }
                            Pic pic = new Pic();
                            pic.setMediaUploadCallback(new Pic.MediaUploadCallback() {
                                @Override
                                public void sucess(Pic pic) {
                                    // Serialises the uploaded Pic to JSON to read back its "aid",
                                    // which is then sent as an image message.
                                    JSONObject obj = JSON.parseObject(JSON.toJSONString(pic));
                                    String mediaId = obj.getString("aid");
                                    sendMessage(mediaId, true);


                                }

                                @Override
                                public void failed(Pic pic) {

                                }
                            });
                            // Marked as not yet uploaded with the local path as its url before it
                            // is handed to the uploader, which reports back through the callback
                            // above.
                            pic.isUpload = false;
                            pic.url = path;
                            fileUploader.uploadPic(pic);

                        }
                        break;

                }
        }
    }
}
