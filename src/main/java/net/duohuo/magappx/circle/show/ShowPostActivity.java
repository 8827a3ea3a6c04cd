/*
 * Composes a show post from the text box, topic chips in a flow layout, picture and video upload
 * views, an optional place and an optional goods card, pre-filled from "topicTitle" and the
 * "predata" JSON. post() checks content and upload state, sends everything to show_post, and saves
 * a draft when the server refuses. saveDraft writes the same JSON shape that onCreate reads back,
 * so a reopened draft restores its text, pictures, topics and goods. Place, topic and @ pickers
 * answer through onActivityResult, keyed by the request codes.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

/**
 * Editor of a show post in circle "circle_id": text with faces, @ and topics, pictures, place and
 * the goods carried in "predata" (or the content of a draft); offers to keep a draft when left.
 */
@SchemeName("showPost")
public class ShowPostActivity extends MagBaseActivity {
    /**
     * Request codes for the pickers, told apart in onActivityResult; any other code is handed to
     * the picture layout.
     */
    static final int REQUEST_POSITION = 0x1004;
    static final int REQUEST_TOPIC = 0x1005;
    static final int REQUEST_AT = 0x1006;

    @Extra
    String circle_id;
    @Extra
    String circleTitle;
    @Extra
    String predata;
    @Extra
    String hint;
    @Extra
    String topicTitle;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayoutV;
    @BindView(R.id.comment_bar)
    LayoutChangeLayout commentBar;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.locplace)
    TextView locPlaceV;
    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;
    @BindView(R.id.arrow)
    ImageView arrowV;
    @BindView(R.id.sort_box)
    LinearLayout sortBox;
    @BindView(R.id.ll_goods)
    LinearLayout llGoodsV;
    @BindView(R.id.good_pic)
    FrescoImageView goodPicV;
    @BindView(R.id.good_title)
    TextView goodTitleV;
    @BindView(R.id.good_cost)
    TextView goodCostV;
    @BindView(R.id.close_goods)
    ImageView closeGoodsV;
    @BindView(R.id.show_toast)
    TextView showToastV;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.video_layout)
    View videoLayoutV;
    @BindView(R.id.picselect)
    View picselectV;
    @BindView(R.id.topic_layout)
    View topicLayoutV;
    @BindView(R.id.topic_line)
    View topicLine;
    @BindView(R.id.blank)
    View typeLineV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.close_box)
    View closeBox;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * Goods JSON text from predata, sent as is with the post and the draft; the close button sets
     * it to null.
     */
    String goods;

    /**
     * Address picked in ShowPositionActivity; null or empty means no place is sent.
     */
    String location;

    /**
     * Coordinates of that address; both are 0 when the picker returned the hide row.
     */
    double lng, lat;

    /**
     * False only while a post request is in flight.
     */
    boolean canPost = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.show_post_activity);
        setTitle(circleTitle);
        picUploadLayoutV.setUploadType("1");
        videoThumbnailV.setUploadType("1");
        videoLayoutV.setVisibility(View.GONE);
        facelayout.setShowPost(true);
        facelayout.bindContentView(contentV);
        contentV.setHint(hint);
        if (!TextUtils.isEmpty(topicTitle)) {
            addTopic(topicTitle);
        }
        // When parsing yields null, nothing is pre-filled and goods stays null, which hides the
        // goods card below.
        JSONObject data = SafeJsonUtil.parseJSONObject(predata);
        if (data != null) {
            JSONArray richContent = data.getJSONArray("richContent");
            // Only the first richContent item is read, matching the single item saveDraft writes.
            if (richContent != null && richContent.size() > 0) {
                contentV.setText(richContent.getJSONObject(0).getString("content"));
                picUploadLayoutV.setValue(SafeJsonUtil.getJSONArray(richContent.getJSONObject(0), "pic"));
            }
            for (Object topic : SafeJsonUtil.getJSONArray(data, "topics")) {
                addTopic(topic.toString());
            }
            goods = data.getString("goods");
        }
        // A goods object fills the card's picture, title and price and shows both goods views.
        JSONObject goodsJo = SafeJsonUtil.parseJSONObject(goods);
        llGoodsV.setVisibility(goodsJo == null ? View.GONE : View.VISIBLE);
        goodsContentBoxV.setVisibility(goodsJo == null ? View.GONE : View.VISIBLE);
        if (goodsJo != null) {
            goodPicV.loadView(SafeJsonUtil.getString(goodsJo, "pic"), R.color.image_def);
            goodTitleV.setText(SafeJsonUtil.getString(goodsJo, "title"));
            goodCostV.setText(SafeJsonUtil.getString(goodsJo, "price"));
        }
        // Closing the card clears goods, so neither post nor saveDraft sends it.
        closeGoodsV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods = null;
                llGoodsV.setVisibility(View.GONE);
                goodsContentBoxV.setVisibility(View.GONE);
            }
        });
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    /**
     * Adds a topic chip, wrapping a name without a leading #, so "cat" shows "#cat#" while "#cat#"
     * stays as is. Chip texts are what post and saveDraft read back, so restored draft topics are
     * not wrapped twice.
     */
    void addTopic(String name) {
        TextView topic = (TextView) LayoutInflater.from(this).inflate(R.layout.text_merchant, null);
        topic.setText(name.startsWith("#") ? name : "#" + name + "#");
        topicFlowLayoutV.addView(topic);
        topicLine.setVisibility(View.VISIBLE);
    }

    void post() {
        String content = contentV.getText().toString();
        // Blank text with no pictures and no video is refused; text that is only whitespace counts
        // as blank.
        if (TextUtils.isEmpty(content.trim()) && picUploadLayoutV.getPics().isEmpty() && videoThumbnailV.getPic() == null) {
            Ioc.get(IDialog.class).showToastShort(this, "请添加内容或图片!");
            return;
        }
        // Sending waits until the pictures and the video have finished uploading, since only their
        // aids are sent.
        if (!picUploadLayoutV.isUploadOk() || !videoThumbnailV.checkUploadVideoOk()) {
            Ioc.get(IDialog.class).showToastShort(this, "上传中…请稍后");
            return;
        }
        // A tap while a request is in flight is ignored; the flag comes back when the reply
        // arrives.
        if (!canPost) {
            return;
        }
        canPost = false;
        StringBuilder topics = new StringBuilder();
        // Chip texts go before the body: chips "#a#" and "#b#" with text "hi" send "#a##b#hi".
        for (int i = 0; i < topicFlowLayoutV.getChildCount(); i++) {
            topics.append(((TextView) topicFlowLayoutV.getChildAt(i)).getText());
        }
        Net net = Net.url(API.Show.show_post);
        net.param("circle_id", circle_id);
        net.param("content", topics + content);
        net.param("pics", picUploadLayoutV.getPicAids());
        // With a video, "pics" is set a second time, to the video's thumbnail aid.
        if (videoThumbnailV.getPic() != null) {
            net.param("video", videoThumbnailV.getPic().videoAid);
            net.param("pics", videoThumbnailV.getPic().thumbAid);
        }
        // Place fields are sent only when an address was picked.
        if (!TextUtils.isEmpty(location)) {
            net.param("location", location);
            net.param("lng", lng);
            net.param("lat", lat);
        }
        net.param("goods", goods);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Restored on either outcome, so a failed send can be retried.
                canPost = true;
                Ioc.get(IDialog.class).showToastShort(getActivity(), result.success() ? "发布成功" : result.msg());
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A post that can't be sent is kept as a draft.
                    saveDraft();
                }
            }
        });
    }

    /**
     * Writes the shape onCreate reads from predata: one richContent item with content and pic,
     * plus goods and the topic chip texts; place and video are not kept. The "draftid" extra, or
     * -1 when absent, goes to PostHelper.saveDraft with the show forum type, this circle and its
     * title.
     */
    void saveDraft() {
        JSONObject item = new JSONObject();
        item.put("content", contentV.getText().toString());
        item.put("pic", JSON.toJSON(picUploadLayoutV.getPics()));
        JSONArray richContent = new JSONArray();
        richContent.add(item);
        JSONObject draft = new JSONObject();
        draft.put("richContent", richContent);
        draft.put("goods", goods);
        JSONArray topics = new JSONArray();
        for (int i = 0; i < topicFlowLayoutV.getChildCount(); i++) {
            topics.add(((TextView) topicFlowLayoutV.getChildAt(i)).getText().toString());
        }
        draft.put("topics", topics);
        PostHelper.saveDraft(PostHelper.ForumType.Show, draft, circle_id, null, circleTitle, getIntent().getLongExtra("draftid", -1));
    }

    @OnTextChanged(R.id.content)
    public void onContentTextChanged() {
        showToastV.setVisibility(View.GONE);
    }

    /**
     * Drops the video and goes back to pictures.
     */
    @OnClick(R.id.video_layout)
    public void videoLayoutClick() {
        videoLayoutV.setVisibility(View.GONE);
        picUploadLayoutV.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.picselect)
    public void picDefSelect() {
        // The picture grid is made visible before the picker opens, with the select button passed
        // to onPickPic.
        picUploadLayoutV.setVisibility(View.VISIBLE);
        picUploadLayoutV.onPickPic(picselectV);
    }

    @OnClick(R.id.topic_layout)
    public void topicLayoutClick(View view) {
        UrlSchemeProxy.search_topic(this).circle_id(circle_id).goForResult(REQUEST_TOPIC);
    }

    @OnClick(R.id.at)
    public void onAt() {
        UrlSchemeProxy.atFans(this).goForResult(REQUEST_AT);
    }

    @OnClick(R.id.face)
    public void onFace(View view) {
        // Showing faces also closes the soft keyboard, while hiding them leaves the keyboard as it
        // is.
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(contentV);
        }
    }

    @OnClick(R.id.location)
    public void locationClick() {
        startActivityForResult(new Intent(this, ShowPositionActivity.class), REQUEST_POSITION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; data is read only after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_POSITION) {
            // Type 0 clears the place and brings back the default label; lng and lat fall back to
            // 0 when not sent.
            location = data.getIntExtra("type", 0) == 1 ? data.getStringExtra("address") : null;
            lng = data.getDoubleExtra("lng", 0d);
            lat = data.getDoubleExtra("lat", 0d);
            locPlaceV.setText(location == null ? "所在位置" : location);
        } else if (requestCode == REQUEST_TOPIC) {
            addTopic(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_AT) {
            // The mention goes in at the cursor as "@name " with a trailing space.
            contentV.getText().insert(contentV.getSelectionStart(), "@" + data.getStringExtra("name") + " ");
        } else {
            // Other request codes come from the picture picker and are passed on to the upload
            // layout.
            picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Leaving with text offers to keep it as a draft.
     */
    @OnClick(R.id.navi_back)
    public void naviBackClick() {
        // Empty text closes the screen at once, even if pictures, topics or goods were added.
        if (TextUtils.isEmpty(contentV.getText())) {
            finish();
            return;
        }
        Ioc.get(IDialog.class).showDialog(this, "提示", "是否保存草稿？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only which == -1 saves the draft; every choice then closes the screen.
                if (which == -1) {
                    saveDraft();
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same draft prompt as the bar's back button.
        naviBackClick();
    }
}
