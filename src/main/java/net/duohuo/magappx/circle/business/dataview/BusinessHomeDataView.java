/*
 * Extends the merchant head view with its own layout. It adds an error view for a missing cover,
 * and an embedded web page when the data carries web_link. It also adds a follow button and
 * buttons for the merchant's circle and a chat. All clicks are sent through one handler, which
 * either reuses the inherited actions or opens the circle or the chat. The follow state lives in
 * the bound JSON's is_follow key and is changed only after the server reports success.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The merchant home head with the merchant's own page below it, following, its circle and asking
 * the merchant in a chat.
 */
public class BusinessHomeDataView extends BusinessHomePageListDataView {
    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.webView)
    WebView bottomWebView;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    @BindView(R.id.shop_circle)
    View shopCircle;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.scrollView)
    View scrollView;

    /**
     * Passes its own layout to the superclass constructor, so every view the superclass binds must
     * also exist in business_home_data_view.
     */
    public BusinessHomeDataView(Context context) {
        super(context, R.layout.business_home_data_view);
    }

    @Override
    public void bindView(JSONObject data) {
        // The superclass fills the shared head fields first; the extra views are set afterwards.
        super.bindView(data);
        // The error view is visible only when "cover" is empty or missing.
        errorView.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(data, "cover")) ? View.VISIBLE : View.GONE);
        String web = SafeJsonUtil.getString(data, "web_link");
        // The bottom area is hidden when web_link is empty, and a URL is loaded only when there is
        // one.
        bottomView.setVisibility(TextUtils.isEmpty(web) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(web)) {
            bottomWebView.loadUrl(web);
        }
        setAttention();
    }

    /**
     * Reads is_follow from the bound data. When it is followed, the follow icon is hidden and the
     * followed text is shown.
     */
    void setAttention() {
        boolean follow = SafeJsonUtil.getBoolean(getData(), "is_follow");
        attentionTextV.setText(follow ? "已关注" : "关注");
        attentionImg.setVisibility(follow ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.shop_circle, R.id.photo_layout, R.id.phone_layout, R.id.address_layout, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        // Any id not matched above is the consultation button, which opens a chat with the
        // merchant's user id and name.
        int id = view.getId();
        if (id == R.id.shop_circle) {
            UrlSchemeProxy.business_circle(context).userId(userId()).go();
        } else if (id == R.id.photo_layout) {
            photoClick();
        } else if (id == R.id.phone_layout) {
            callClick();
        } else if (id == R.id.address_layout) {
            addressClick();
        } else if (id == R.id.guanzhu_layout) {
            attentionClick();
        } else {
            UrlSchemeProxy.letterChat(context).uid(userId()).name(SafeJsonUtil.getString(getData(), "name")).go();
        }
    }

    /**
     * Follows the merchant, or stops following; the button changes when the server agrees.
     */
    void attentionClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Inverts the current state to choose the request. Not followed posts to fansAdd,
                // and followed posts to fansRemove.
                final boolean follow = !SafeJsonUtil.getBoolean(getData(), "is_follow");
                Net net = Net.url(follow ? API.User.fansAdd : API.User.fansRemove);
                net.param("user_id", userId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only on success is is_follow rewritten and the button redrawn, so a
                        // failed request leaves both as they were.
                        if (result.success()) {
                            getData().put("is_follow", follow);
                            setAttention();
                        }
                    }
                });
            }
        });
    }
}
