/*
 * Loads one merchant's data by userId once in onCreate, keeps the returned JSON in data, and bind
 * fills every view from it. Clicks that need the data return early until it has arrived. Liking
 * and following require login through UserApi.afterLogin and post the flipped state. On success
 * they write the new state back into data and redraw only that part with setLike or setAttention,
 * so data stays the one source of what is shown. Other taps navigate through UrlSchemeProxy with
 * the same userId.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A merchant's home page: cover, name, level, likes, tags, opening time, phone, address, coupons,
 * photos and the merchant's own page, with following, liking, calling and asking the merchant.
 */
@SchemeName("userBussinessHome")
public class BusinessHomepageActivity extends MagBaseActivity {
    @Extra
    String userId;
    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.webView)
    WebView bottomWebView;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.shop_circle)
    View shopCircle;
    @BindView(R.id.bottom_view)
    View bottomView;

    /**
     * The merchant JSON: null until the first request succeeds, then changed in place by liking
     * and following.
     */
    JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_homepage_activity);
        Net net = Net.url(API.Business.businessHomePage);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing is bound and data stays null, so the click handlers keep
                // returning early.
                if (result.success()) {
                    data = result.getData();
                    bind();
                }
            }
        });
    }

    void bind() {
        // The cover and the level icon are loaded with R.color.image_def passed as the default
        // image.
        picV.loadView(SafeJsonUtil.getString(data, "cover"), R.color.image_def);
        storeName.setText(SafeJsonUtil.getString(data, "name"));
        leavPic.loadView(SafeJsonUtil.getString(data, "group_icon"), R.color.image_def);
        shopTime.setText(SafeJsonUtil.getString(data, "shop_time"));
        phoneTextView.setText(SafeJsonUtil.getString(data, "phone"));
        titleText.setText(SafeJsonUtil.getString(data, "address"));
        contentV.setText(SafeJsonUtil.getString(data, "des"));
        // getIntValue gives 0 for a missing key, so the text then starts with 0.
        shopCount.setText(data.getIntValue("shop_count") + "家分店");
        // The tags are cleared and rebuilt, so bind can run again without adding duplicates.
        topicFlowLayoutV.removeAllViews();
        JSONArray tags = SafeJsonUtil.getJSONArray(data, "tags");
        // The null check sits in the loop condition, so the loop is skipped when "tags" is
        // missing.
        for (int i = 0; tags != null && i < tags.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.text_merchant, null);
            tag.setText(SafeJsonUtil.getString(tags.getJSONObject(i), "name"));
            topicFlowLayoutV.addView(tag);
        }
        JSONArray coupons = SafeJsonUtil.getJSONArray(data, "coupons");
        // The coupon section is hidden when the array is missing or empty.
        youhuiView.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        youhuiCardView.removeAllViews();
        // At most two coupon cards are shown: with five coupons only the first two appear, and the
        // all-coupons link leads to the rest.
        for (int i = 0; coupons != null && i < coupons.size() && i < 2; i++) {
            CouponDataView couponDataView = new CouponDataView(this);
            // Each coupon's JSON is converted to CouponItem, so the coupon list's own view can
            // draw it.
            couponDataView.setData(coupons.getJSONObject(i).toJavaObject(CouponItem.class));
            youhuiCardView.addView(couponDataView.getRootView());
        }
        // Only whether a "photos" array exists is checked, so an empty array still shows the photo
        // row.
        pivView.setVisibility(SafeJsonUtil.getJSONArray(data, "photos") == null ? View.GONE : View.VISIBLE);
        String web = SafeJsonUtil.getString(data, "web_link");
        // The merchant's own page section appears only for a non-empty web_link, and only then is
        // the WebView loaded.
        bottomView.setVisibility(TextUtils.isEmpty(web) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(web)) {
            bottomWebView.loadUrl(web);
        }
        // Like and follow are drawn by their own methods, so the click handlers can redraw them
        // alone.
        setLike();
        setAttention();
    }

    void setLike() {
        // Chooses the filled or the outline like icon from is_like, and shows the click count as
        // the number of likes.
        likePic.setImageResource(SafeJsonUtil.getBoolean(data, "is_like") ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        clickCount.setText(data.getIntValue("click") + "喜欢");
    }

    void setAttention() {
        // When the merchant is followed, the icon is hidden and the text shows the followed state.
        boolean follow = SafeJsonUtil.getBoolean(data, "is_follow");
        attentionTextV.setText(follow ? "已关注" : "关注");
        attentionImg.setVisibility(follow ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.pic)
    public void clickPic() {
        // There is no cover to show before the data has loaded.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, PhotoPagerActivity.class);
        // The pager gets a one-picture array with the cover at index 0.
        intent.putExtra("pics", new String[]{SafeJsonUtil.getString(data, "cover")});
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    /**
     * Likes the merchant, or takes the like back; the count changes when the server agrees.
     */
    @OnClick(R.id.like_view)
    public void lickClick() {
        if (data == null) {
            return;
        }
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The new state is the opposite of the current one, read after login so it
                // reflects the data at that moment.
                final boolean like = !SafeJsonUtil.getBoolean(data, "is_like");
                Net net = Net.url(API.Business.businessHomePage);
                net.param("user_id", userId);
                // Sends 1 to add a like and 0 to take it back.
                net.param("like", like ? 1 : 0);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            data.put("is_like", like);
                            // Adjusts the count locally instead of reloading: 12 becomes 13 after
                            // a like and 11 after taking it back.
                            data.put("click", data.getIntValue("click") + (like ? 1 : -1));
                            setLike();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.youhui_text)
    public void YouhuiClick() {
        // Needs no loaded data: it opens the coupon list for this merchant alone, without a circle
        // id.
        UrlSchemeProxy.allCoupon(this).userId(userId).go();
    }

    @OnClick({R.id.shop_circle, R.id.photo_layout, R.id.phone_layout, R.id.address_layout, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        // These targets use data for a title, a phone number or a name, so they wait for the
        // merchant to load.
        if (data == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.shop_circle) {
            UrlSchemeProxy.business_circle(this).userId(userId).go();
        } else if (id == R.id.photo_layout) {
            UrlSchemeProxy.photoActivity(this).userId(userId).title(SafeJsonUtil.getString(data, "name")).go();
        } else if (id == R.id.phone_layout) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SafeJsonUtil.getString(data, "phone"))));
        } else if (id == R.id.address_layout) {
            UrlSchemeProxy.storeActivity(this).userId(userId).go();
        } else if (id == R.id.guanzhu_layout) {
            UserApi.afterLogin(this, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final boolean follow = !SafeJsonUtil.getBoolean(data, "is_follow");
                    // Following and unfollowing use separate endpoints, chosen by the new state.
                    Net net = Net.url(follow ? API.User.fansAdd : API.User.fansRemove);
                    net.param("user_id", userId);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                data.put("is_follow", follow);
                                setAttention();
                            }
                        }
                    });
                }
            });
        } else {
            // Any remaining id, which here is the consultation button, opens a private chat with
            // the merchant under its name from data.
            UrlSchemeProxy.letterChat(this).uid(userId).name(SafeJsonUtil.getString(data, "name")).go();
        }
    }
}
