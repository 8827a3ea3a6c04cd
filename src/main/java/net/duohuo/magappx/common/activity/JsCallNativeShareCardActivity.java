/*
 * Shows a share card built from the scheme extras and, when the bar action is tapped, hands
 * SharePopWindow a Share made from the JSON in mShareStr, with linkUrl as the fallback address.
 * onCreate fills the card once. share() reads the card's laid-out size at tap time, so a card that
 * has been drawn on screen is also attached as a picture.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * Reachable through the "jsCallNativeShareCard" scheme, opened by a web page: a share card of the
 * page (background picture, tips, description and the QR code of linkUrl) titled naviTitle; "分享"
 * shares the card picture with the page's share data mShareStr (title, des, picurl, linkurl).
 */
@SchemeName("jsCallNativeShareCard")
public class JsCallNativeShareCardActivity extends MagBaseActivity {

    @Extra
    String naviTitle;

    @Extra
    String tips;

    @Extra
    String topicHeadBgUrl;

    @Extra
    String linkUrl;

    @Extra
    String des;

    /**
     * Parsed as a JSON object with fastjson on each tap. When it is null or empty, an empty object
     * is used, so every share field taken from it comes out null.
     */
    @Extra
    String mShareStr;

    @BindView(R.id.share_card_box)
    View shareCardBoxV;

    @BindView(R.id.topic_headBg)
    FrescoImageView topicHeadBgV;

    @BindView(R.id.tip)
    TextView tipV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_call_native_share_card_activity);
        getNavigator().setTitle(naviTitle);
        // An empty background address collapses the picture with GONE so the text moves up.
        // loadView is still called, with the grey placeholder.
        topicHeadBgV.setVisibility(TextUtils.isEmpty(topicHeadBgUrl) ? View.GONE : View.VISIBLE);
        topicHeadBgV.loadView(topicHeadBgUrl, R.color.grey_bg);
        tipV.setText(tips);
        desV.setText(des);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_256x256);
        // The QR code encodes linkUrl at 70 dp per side, with the icon_256x256 drawable passed in
        // as its logo.
        qrcodeV.setImageBitmap(EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 70), logo));
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    void share() {
        JSONObject data = TextUtils.isEmpty(mShareStr) ? new JSONObject() : JSON.parseObject(mShareStr);
        Share share = new Share();
        share.platforms = "ALL";
        share.title = data.getString("title");
        share.description = data.getString("des");
        share.pic = data.getString("picurl");
        // If the page gives no "linkurl" (missing or empty), the card's own linkUrl is shared. For
        // example, {"title":"a"} shares with url = linkUrl and a null description and picture.
        share.url = TextUtils.isEmpty(data.getString("linkurl")) ? linkUrl : data.getString("linkurl");
        // The chat address is always the same as the share address.
        share.toChatUrl = share.url;
        // Width and height stay 0 until the card has been laid out. Only then is type set to 1 and
        // a snapshot taken; otherwise the Share keeps its default type and has no bitmap.
        if (shareCardBoxV.getWidth() > 0 && shareCardBoxV.getHeight() > 0) {
            share.type = 1;
            // ARGB_8888 at the card's pixel size uses 4 bytes a pixel, so a 1080 x 1500 card takes
            // 1080 * 1500 * 4 = 6,480,000 bytes.
            share.mBitmap = Bitmap.createBitmap(shareCardBoxV.getWidth(), shareCardBoxV.getHeight(), Bitmap.Config.ARGB_8888);
            // draw paints the card and all its children into the bitmap as currently laid out, QR
            // code included.
            shareCardBoxV.draw(new Canvas(share.mBitmap));
        }
        SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), true);
        sharePopWindow.setShare(share);
        sharePopWindow.show(getActivity());
    }
}
