/*
 * Binds a merchant's JSON into a head view. The fields covered are cover, name, level icon, likes,
 * tags, shop block with score and prices, opening time, phone, address, up to two coupons and up
 * to four photos. Child views for tags, coupons and photos are removed before each rebind, so
 * binding again does not stack them. Click handlers read the same JSON through getData(), using
 * user_id for navigation. Liking rewrites is_like and click in that JSON after the server agrees.
 * Subclasses reuse all of this by passing their own layout to the package-level constructor.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Head of a merchant's home page (the merchant JSON): cover, name, level, likes, tags, score and
 * prices, opening time, phone, address, coupons and photos, with calling, the map of its shops, the
 * photo album, the coupons and ordering.
 */
public class BusinessHomePageListDataView extends DataView<JSONObject> {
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
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.shop_img)
    FrescoImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.score)
    TextView scoreV;
    @BindView(R.id.starting_price)
    TextView startingPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.shop_view)
    ViewGroup shopView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.business_shop)
    View businessShopV;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.discount)
    View discountView;
    @BindViews({R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5})
    ImageView[] scoreImgs;
    @BindViews({R.id.coupon, R.id.promotion, R.id.pay})
    TextView[] labels;

    /**
     * Uses the default layout for the plain head.
     */
    public BusinessHomePageListDataView(Context context) {
        this(context, R.layout.business_home_page_list_data_view);
    }

    /**
     * Lets a subclass supply its layout; every view bound in this class must exist in it.
     */
    BusinessHomePageListDataView(Context context, int layout) {
        super(context);
        // Inflated without a parent, so the root's layout params come from whoever adds it.
        setView(LayoutInflater.from(context).inflate(layout, null));
    }

    @Override
    public void bindView(JSONObject data) {
        picV.loadView(SafeJsonUtil.getString(data, "cover"), R.color.image_def);
        storeName.setText(SafeJsonUtil.getString(data, "name"));
        leavPic.loadView(SafeJsonUtil.getString(data, "group_icon"), R.color.image_def);
        // setLike reads through getData() rather than the data argument.
        setLike();
        shopTime.setText(SafeJsonUtil.getString(data, "shop_time"));
        phoneTextView.setText(SafeJsonUtil.getString(data, "phone"));
        titleText.setText(SafeJsonUtil.getString(data, "address"));
        contentV.setText(SafeJsonUtil.getString(data, "des"));
        // fastjson's getIntValue gives 0 for a missing key, so the count then reads zero.
        shopCount.setText(data.getIntValue("shop_count") + "家分店");

        // Old tags are cleared so a rebind does not duplicate them.
        topicFlowLayoutV.removeAllViews();
        JSONArray tags = SafeJsonUtil.getJSONArray(data, "tags");
        // A null tags array just leaves the flow layout empty.
        for (int i = 0; tags != null && i < tags.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
            tag.setText(SafeJsonUtil.getString(tags.getJSONObject(i), "name"));
            String color = SafeJsonUtil.getString(tags.getJSONObject(i), "color");
            // A tag color is applied only when present. It must be a format Color.parseColor
            // accepts, such as "#FF6600", otherwise that call throws.
            if (!TextUtils.isEmpty(color)) {
                tag.setTextColor(Color.parseColor(color));
            }
            topicFlowLayoutV.addView(tag);
        }

        JSONObject shop = SafeJsonUtil.getJSONObject(data, "shop");
        // The whole shop block is hidden when the data has no shop object.
        shopView.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        if (shop != null) {
            shopImg.loadView(SafeJsonUtil.getString(shop, "pic"), R.color.image_def);
            shopName.setText(SafeJsonUtil.getString(shop, "name"));
            int score = shop.getIntValue("score");
            scoreV.setText(score + "分");
            // Lights the first score stars fully and dims the rest to 0.3. For example, score 3
            // lights stars 1 to 3 and dims 4 and 5; a score above 5 lights all of them.
            for (int i = 0; i < scoreImgs.length; i++) {
                scoreImgs[i].setAlpha(i < score ? 1f : 0.3f);
            }
            startingPrice.setText("起送¥" + SafeJsonUtil.getString(shop, "starting_price"));
            distributionPrice.setText("配送¥" + SafeJsonUtil.getString(shop, "distribution_price"));
            // The keys are in the same order as the labels array from @BindViews, so index i pairs
            // a key with its label.
            String[] keys = {"coupon", "promotion", "pay"};
            for (int i = 0; i < labels.length; i++) {
                String label = SafeJsonUtil.getString(shop, keys[i]);
                labels[i].setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
                labels[i].setText(label);
            }
            // The discount row shows if the coupon or promotion label is visible; the pay label
            // alone does not show it.
            discountView.setVisibility(labels[0].getVisibility() == View.VISIBLE || labels[1].getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        JSONArray coupons = SafeJsonUtil.getJSONArray(data, "coupons");
        // The coupon section is hidden when the array is missing or empty.
        youhuiView.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        youhuiCardView.removeAllViews();
        // At most the first two coupons get cards, each converted to CouponItem and drawn by
        // CouponDataView.
        for (int i = 0; coupons != null && i < coupons.size() && i < 2; i++) {
            CouponDataView couponDataView = new CouponDataView(context);
            couponDataView.setData(coupons.getJSONObject(i).toJavaObject(CouponItem.class));
            youhuiCardView.addView(couponDataView.getRootView());
        }

        JSONArray photos = SafeJsonUtil.getJSONArray(data, "photos");
        pivView.removeAllViews();
        // Photo side in pixels: display width minus 40dp, split four ways. Example: 1080 px wide
        // at density 3 gives (1080 - 120) / 4 = 240 px squares.
        int size = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 40)) / 4;
        // At most four photos are shown, each with a 5dp right margin.
        for (int i = 0; photos != null && i < photos.size() && i < 4; i++) {
            FrescoImageView photo = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 5);
            pivView.addView(photo, params);
            photo.loadView(photos.getString(i), R.color.image_def);
        }
    }

    /**
     * The icon follows is_like, and the text shows the click count.
     */
    void setLike() {
        likePic.setImageResource(SafeJsonUtil.getBoolean(getData(), "is_like") ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        clickCount.setText(getData().getIntValue("click") + "喜欢");
    }

    /**
     * The merchant's user_id from the bound data; every navigation and request below uses it.
     */
    String userId() {
        return SafeJsonUtil.getString(getData(), "user_id");
    }

    @OnClick(R.id.pic)
    public void clickPic() {
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The pager gets a one-item array holding only the cover, opened at index 0.
        intent.putExtra("pics", new String[]{SafeJsonUtil.getString(getData(), "cover")});
        intent.putExtra("index", 0);
        context.startActivity(intent);
    }

    @OnClick({R.id.business_shop, R.id.order})
    public void orderClick() {
        // Both the shop card and the order button open the link stored in the shop object.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(getData(), "shop"), "link"));
    }

    /**
     * Likes the merchant, or takes the like back; the count changes when the server agrees.
     */
    @OnClick(R.id.like_view)
    public void lickClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Toggles from the current state and posts like as 1 or 0 to the business home
                // page API.
                final boolean like = !SafeJsonUtil.getBoolean(getData(), "is_like");
                Net net = Net.url(API.Business.businessHomePage);
                net.param("user_id", userId());
                net.param("like", like ? 1 : 0);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            getData().put("is_like", like);
                            // Adjusts the stored count by one in the matching direction. Example:
                            // click 10 becomes 11 on a like and 9 on an unlike, and this happens
                            // only after success.
                            getData().put("click", getData().getIntValue("click") + (like ? 1 : -1));
                            setLike();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.youhui_text)
    public void YouhuiClick() {
        // Opens the list of all coupons for this merchant.
        UrlSchemeProxy.allCoupon(context).userId(userId()).go();
    }

    @OnClick(R.id.photo_layout)
    public void photoClick() {
        // Opens the photo album for this merchant, titled with the merchant's name.
        UrlSchemeProxy.photoActivity(context).userId(userId()).title(SafeJsonUtil.getString(getData(), "name")).go();
    }

    @OnClick(R.id.phone_layout)
    public void callClick() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SafeJsonUtil.getString(getData(), "phone"))));
    }

    @OnClick(R.id.address_layout)
    public void addressClick() {
        // Opens the list of this merchant's shops.
        UrlSchemeProxy.storeActivity(context).userId(userId()).go();
    }
}
