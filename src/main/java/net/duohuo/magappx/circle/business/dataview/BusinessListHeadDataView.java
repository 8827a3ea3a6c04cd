/*
 * Shows the header of a business circle list: cover and icon, a join button, a short description,
 * an optional icon grid, a merchant section and a coupon list. The constructor inflates the layout
 * and builds two child data views over its icon_box and pic_scroll_item subtrees. bindView then
 * fills every part from one BusinessListHeadItem, showing a single merchant card for exactly one
 * business and the scrolling recommend view for two or more. Coupon rows are reused across binds
 * through typeDataViews. The click handlers read getData(), so they rely on an earlier bind with
 * non-null data, and the join button toggles membership on the server before updating its own
 * look.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessListHeadDataView extends DataView<BusinessListHeadItem> {

    @BindView(R.id.cover_img)
    FrescoImageView coverImgV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.join)
    TextView joinV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.merchantTitle)
    TextView merchantTitleV;
    @BindView((R.id.bussiness_layout))
    View bussinessLayoutV;
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_des)
    TextView merchantDesV;
    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;
    @BindView(R.id.merchant_address)
    TextView merchantAddressV;
    @BindView(R.id.merchant_title_layout)
    View merchantTitleLayoutV;
    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;

    @BindView(R.id.coupon_title_layout)
    View couponTitleLayoutV;
    @BindView(R.id.couponBox)
    LinearLayout couponBoxV;


    /**
     * Resolved color used by setJoin as the join text color once the circle is joined; white below
     * is used otherwise.
     */
    @BindColor(R.color.grey_light)
    int grey_light;


    @BindColor(R.color.white)
    int white;

    @BindView(R.id.coupon_line)
    View couponLineV;

    @BindView(R.id.merchant_line)
    View merchantLineV;

    /**
     * Holds one CouponDataView per coupon row now in couponBoxV, in the same order, so entry i
     * shows coupon i of the last bind.
     */
    private List<CouponDataView> typeDataViews = new ArrayList<>();
    GridIconDataView gridIconDataView;
    MerchantRecommendDataView merchantRecommendDataView;

    /**
     * Both child views wrap parts of the same inflated view, so they render inside this header;
     * they are created once here, not on each bind.
     */
    public BusinessListHeadDataView(Context context) {
        super(context);
        View v = View.inflate(context, R.layout.business_list_head_view, null);
        setView(v);
        gridIconDataView = new GridIconDataView(context, v.findViewById(R.id.icon_box));
        merchantRecommendDataView = new MerchantRecommendDataView(context, v.findViewById(R.id.pic_scroll_item));
    }

    @Override
    public void bindView(BusinessListHeadItem data) {
        // A null item returns early and leaves whatever the previous bind showed.
        if (data == null) {
            return;
        }
        coverImgV.loadView(data.getCoverPic(), R.color.grey_bg);
        headV.loadView(data.getIcon(), R.color.grey_bg);
        setJoin(data);
        merchantTitleV.setText(data.getName());
        FrescoResizeUtil.loadPic(headTagV, data.getGroupIcon());
        desV.setText(data.getSimpleDes());
        // TextUtils.isEmpty treats null and "" alike, so the description line is hidden in both
        // cases.
        desV.setVisibility(TextUtils.isEmpty(data.getSimpleDes()) ? View.GONE : View.VISIBLE);

        // The grid is hidden unless naviicons exists and its display flag equals 1.
        if (data.getNaviicons() == null || data.getNaviicons().getDisplay() != 1) {
            gridIconDataView.getRootView().setVisibility(View.GONE);
        } else {
            // The grid takes an IconNavigatorScrollItem, so the per-line count, line and items are
            // copied over from the bean.
            IconNavigatorScrollItem iconNavigatorScrollItem = new IconNavigatorScrollItem();
            BusinessListHeadItem.NaviiconsBean navigatorScrollItem = data.getNaviicons();
            iconNavigatorScrollItem.setLineItemCount(navigatorScrollItem.getLineItemCount());
            iconNavigatorScrollItem.setLine(navigatorScrollItem.getLine());
            iconNavigatorScrollItem.setItems(navigatorScrollItem.getItems());
            gridIconDataView.setData(iconNavigatorScrollItem);
        }
        // With a null or empty business list, the whole merchant part and the coupon box are
        // hidden.
        if (data.getBusiness() == null || data.getBusiness().size() == 0) {
            bussinessLayoutV.setVisibility(View.GONE);
            merchantTitleLayoutV.setVisibility(View.GONE);
            couponBoxV.setVisibility(View.GONE);
            merchantLineV.setVisibility(View.GONE);
        } else {
            merchantLineV.setVisibility(View.VISIBLE);
            // Exactly one business shows the single card and hides both the scroller and the
            // merchant title bar.
            if (data.getBusiness().size() == 1) {
                bussinessLayoutV.setVisibility(View.VISIBLE);
                picScrollItemV.setVisibility(View.GONE);
                merchantTitleLayoutV.setVisibility(View.GONE);

                BusinessListHeadItem.BusinessBean item = data.getBusiness().get(0);
                bussinessLayoutV.setVisibility(View.VISIBLE);
                cardPicV.loadView(item.card_pic, R.color.image_def);
                merchantNameV.setText(item.getName());
                FrescoResizeUtil.loadPic(merchantGroupIconV, item.group_icon);
                merchantDesV.setText(item.des);
                merchantPhoneV.setText(item.phone);
                merchantHeadV.loadView(item.getHead(), R.color.image_def);
                // With distance "1.2km" and address "Main St" the line reads "1.2km | Main St"; a
                // null or empty distance shows the address alone.
                merchantAddressV.setText(TextUtils.isEmpty(item.distance) ? item.shop_address : item.distance + " | " + item.shop_address);
            } else {
                // Two or more businesses hand the whole list to the recommend scroller and show
                // the title bar instead of the card.
                bussinessLayoutV.setVisibility(View.GONE);
                picScrollItemV.setVisibility(View.VISIBLE);
                merchantTitleLayoutV.setVisibility(View.VISIBLE);
                merchantRecommendDataView.setData(data.getBusiness());
            }
        }


        // couponBoxV is made visible here whenever coupons exist, even after a bind with no
        // businesses hid it.
        if (data.getCouponItems() == null || data.getCouponItems().size() == 0) {
            couponTitleLayoutV.setVisibility(View.GONE);
            couponLineV.setVisibility(View.GONE);

        } else {
            couponTitleLayoutV.setVisibility(View.VISIBLE);
            couponLineV.setVisibility(View.VISIBLE);
            couponBoxV.setVisibility(View.VISIBLE);
            bindCoupon(data.getCouponItems());
        }
    }

    /**
     * Text, background and text color each depend only on isjoined. This runs on every bind and
     * again after a successful toggle.
     */
    private void setJoin(BusinessListHeadItem data) {
        joinV.setText(data.isjoined() ? "已加入" : "加入");
        joinV.setBackgroundResource(data.isjoined() ? R.drawable.btn_round_grey_border : R.drawable.bg_round_link);
        joinV.setTextColor(data.isjoined() ? grey_light : white);
    }

    /**
     * Reuses existing rows before creating new ones. With 3 rows and 5 coupons, rows 0 to 2 get
     * new data, and rows 3 and 4 are created and appended at full width and wrap height. With 4
     * rows and 2 coupons, rows 0 and 1 are reused and the second loop removes row 3, then row 2.
     */
    private void bindCoupon(List<CouponItem> couponItems) {
        for (int i = 0; i < couponItems.size(); i++) {
            CouponItem item = couponItems.get(i);
            CouponDataView cdv;
            if (typeDataViews.size() > i) {
                cdv = typeDataViews.get(i);
            } else {
                cdv = new CouponDataView(context);
                typeDataViews.add(cdv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                couponBoxV.addView(cdv.getRootView(), layoutParams);
            }
            cdv.setData(item);
        }
        // drop coupon views left over from a longer previous list
        for (int i = typeDataViews.size() - 1; i > couponItems.size() - 1; i--) {
            CouponDataView cdv = typeDataViews.get(i);
            // Removal runs from the end so the indexes of rows still to be checked do not shift.
            // reset is called on each row before its view leaves couponBoxV.
            typeDataViews.remove(cdv);
            cdv.reset();
            couponBoxV.removeView(cdv.getRootView());
        }
    }


    @OnClick(R.id.all_coupon)
    public void allCouponClick() {
        // Both "all" links pass the circleId of the last bound item to the URL scheme builder.
        UrlSchemeProxy.allCoupon(context).circleId(getData().circleId).go();
    }


    @OnClick(R.id.all_merchant)
    public void allMerchantClick() {
        UrlSchemeProxy.allBusiness(context).circleId(getData().circleId).go();
    }

    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        // This view is shown only when the business list has exactly one entry, so get(0) is that
        // merchant.
        UrlSchemeProxy.userHome(context)
                .userId(getData().getBusiness().get(0).getUserId()).go();
    }


    @OnClick(R.id.join)
    public void addClick() {
        // The context must be an Activity for this cast. The request is sent only from the login
        // callback, once a user is logged in.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is picked from the current flag: cancel when already joined, join
                // otherwise. The circle id goes in as circle_id.
                Net net = Net.url(getData().isjoined() ? "https://app.city-portal.example/mag/circle/v1/show/circleCancleAttention" : "https://app.city-portal.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getCircleId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The event is fired, the local flag flipped and the button redrawn only
                        // on success; a failed request leaves the button as it was.
                        if (result.success()) {
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            getData().setIsjoined(!getData().isjoined());
                            setJoin(getData());
                        }
                    }
                });
            }
        });
    }

}
