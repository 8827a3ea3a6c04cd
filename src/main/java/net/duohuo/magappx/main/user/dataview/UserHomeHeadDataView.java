/*
 * Renders a user's profile header from a UserInfo: cover image, avatar with an optional
 * certification tag, name, signature, level and medal icons, counts and, for business accounts, a
 * merchant card. bindView fills the views bound from user_home_head_item. The click handlers read
 * the same data back through getData and route to the circle, topic, follow and fans lists, or to
 * login when UserApi.checkLogin fails. On the user's own profile the cover and avatar offer camera
 * or gallery, and the host must forward activity results through onHeadBgActivityResult and
 * onHeadActivityResult to reach the matching PicView.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeHeadDataView extends DataView<UserInfo> {
    /**
     * The four ClickAlpha fields are the ones UserHomeHeadDataView$$Proxy passes to
     * IUtil.touchAlpha.
     */
    @BindView(R.id.headBg)  @ClickAlpha PicView picBgV;
    @BindView(R.id.circle_number) @ClickAlpha TextView circleNumberV;
    @BindView(R.id.head)   @ClickAlpha PicView headV;
    @BindView(R.id.head_tag)   PicView headTag;
    @BindView(R.id.topic_number) @ClickAlpha TextView topicNumberV;
    @BindView(R.id.level) SimpleDraweeView levelV;
    @BindView(R.id.medal) SimpleDraweeView medalV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.fansCount) TextView fansCountV;
    @BindView(R.id.merchantHead) FrescoImageView merchantHeadV;
    @BindView(R.id.signature) TextView signatureV;
    @BindView(R.id.attentionCount) TextView attenttionCountV;
    @BindView(R.id.box1) View  box1V;

    @BindView(R.id.bussiness_layout) View bussinessLayoutV;
    @BindView(R.id.cardpic) FrescoImageView cardPicV;
    @BindView(R.id.merchant_group_icon) FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_name) TextView merchantNameV;
    @BindView(R.id.merchant_des) TextView merchantDesV;
    @BindView(R.id.merchant_phone) TextView merchantPhoneV;
    @BindView(R.id.merchant_address) TextView merchantAddressV;

    public UserHomeHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_home_head_item, null));
    }

    @Override
    public void bindView(UserInfo data) {
        // A null UserInfo leaves every view as it was after the previous bind.
        if(data == null){
            return;
        }

        // Privacy 0 shows box1 and the signature; any other value hides both, although the
        // signature text below is still set.
        box1V.setVisibility(data.getPrivacy() == 0 ? View.VISIBLE : View.GONE);
        signatureV.setVisibility(data.getPrivacy() == 0 ? View.VISIBLE : View.GONE);

        // The cover is sized to the full display width and a height of 200 dp, converted to pixels
        // with the application context.
        int dp200 = IUtil.dip2px(Ioc.getApplicationContext(), 200);
        picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), dp200);
        picBgV.loadView(data.getHeadpic(), R.color.image_def);

        String signature = data.getSign();
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        // Without a certification picture the tag is hidden and the signature gets the 签名： prefix,
        // so an empty one reads 签名：暂无签名. With a certification picture the tag is shown and the
        // text has no prefix, reading just 暂无签名 when empty.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
            signatureV.setText(TextUtils.isEmpty(signature) ? "签名：暂无签名" : "签名："+signature);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
            signatureV.setText(TextUtils.isEmpty(signature) ? "暂无签名" : signature);
        }
        circleNumberV.setText(data.getCircleNumber());
        topicNumberV.setText(data.getShowTopicNumber());
        // Appending an empty string makes the count a String, so the CharSequence overload of
        // setText is used.
        fansCountV.setText(data.getFansCount()+"");
        attenttionCountV.setText(data.getFollowCount()+"");

        String groupIconSrc = data.getGroupIconSrc();
        // The level icon is hidden when no icon source is given and is loaded only when one is.
        levelV.setVisibility(TextUtils.isEmpty(groupIconSrc)?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(groupIconSrc)) {
            FrescoResizeUtil.loadPic(levelV, groupIconSrc);
        }

        // The medal is loaded only for a non-empty URL; its visibility is not changed here.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        }
        nameV.setText(data.getName());

        // Only business type "2" shows the merchant card, parsed from merchant_card's JSON text
        // into a MerchantUserBean. The layout is made visible only when that bean has a merchant
        // user id; otherwise it keeps its earlier visibility.
        if("2".equals(data.getBusinessType())){
            MerchantUserBean userBean = JSON.parseObject(data.merchant_card.toString(), MerchantUserBean.class);
            if (!TextUtils.isEmpty(userBean.getMerchantUserId())) {
                bussinessLayoutV.setVisibility(View.VISIBLE);
                cardPicV.loadView(userBean.getCardPic(), R.color.image_def);
                merchantNameV.setText(userBean.getMerchantName());
                FrescoResizeUtil.loadPic(merchantGroupIconV, userBean.getGroupIcon());
                merchantDesV.setText(userBean.getDes());
                merchantPhoneV.setText(userBean.getPhone());
                merchantHeadV.loadView(userBean.getMerchantHead(), R.color.image_def);
                merchantAddressV.setText(userBean.getShopAddress());
            }
        }else{
            bussinessLayoutV.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores taps before any data is bound. A logged-in user opens the circle list of the shown
     * user; anyone else is sent to login.
     */
    @OnClick(R.id.circle_layout) public void circleLayoutClick(View v){
        UserInfo userHome = getData();
        if(userHome == null){
            return;
        }
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.showAllCircle(context).user_id(userHome.getUserId()).go();
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }

    /**
     * With no id in OnClick the binding attaches this to the root view, so a tap on the header
     * that no clickable child takes lands here. It opens the merchant's home page only when
     * openBusinessHomePage is 1.
     */
    @OnClick public void bussinessLayoutClick(){
        MerchantUserBean userBean = JSON.parseObject(getData().merchant_card, MerchantUserBean.class);
        if (userBean == null) {
            return ;
        }
        if (userBean.getOpenBusinessHomePage() == 1) {//开通了商家
            UrlSchemeProxy.userHome(context).userId(userBean.getMerchantUserId()).go();
        }
    }

    /**
     * Uses the same null and login checks as the circle tap, and opens the shown user's topic list
     * with isMyTopic set to the string "true".
     */
    @OnClick(R.id.topic_layout) public void topicLayoutClick(View v){
        UserInfo userHome = getData();
        if(userHome == null){
            return;
        }

        if (UserApi.checkLogin()) {
            UrlSchemeProxy.topiclist(context).userId(userHome.getUserId()).isMyTopic("true").go();
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }

    /**
     * When logged in, opens the follow list for the shown user, passing the follow action name and
     * getFansCount as fans_count; otherwise opens the login screen.
     */
    @OnClick(R.id.attention_layout) public void attentLayoutClick(){
        if (UserApi.checkLogin()) {
            UrlSchemeProxy
                    .followlist(context)
                    .action_name("follow")
                    .user_id(getData().getUserId())
                    .fans_count(getData().getFansCount())
                    .go();
        } else {
            UrlSchemeProxy.login(context).go();
        }

    }

    /**
     * Mirrors the follow tap for the fans list; here fans_count is filled from getFollowCount.
     */
    @OnClick(R.id.fans_layout) public void fansLayoutClick(){
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.fanslist(context)
                    .action_name("fans")
                    .user_id(getData().getUserId())
                    .fans_count(getData().getFollowCount())
                    .go();
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }


    /**
     * Only the user's own profile reacts. In the action sheet, index 0 takes a photo and 1 picks
     * from the gallery, using IntentUtils' cover request codes; any other index does nothing.
     */
    @OnClick(R.id.headBg)
    public void headBgClick(View v) {
        UserInfo userHome = getData();
        if(userHome == null){
            return;
        }

        if (userHome.isSelf()) {
            ActionSheet actionSheet = new ActionSheet(context);
            actionSheet.setItems(new String[]{"拍照", "手机相册中选择"});
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer item) {
                    switch (item) {
                        case 0:
                            picBgV.getPicfromCamera(IntentUtils.code_bg_came);
                            break;
                        case 1:
                            picBgV.getPicFromPhoto(IntentUtils.code_bg_pick);
                            break;
                    }
                }
            });
            actionSheet.show((Activity) context);
        }

    }

    /**
     * On the own profile, the same camera-or-gallery sheet drives headV with the fixed request
     * codes 4097 and 4098. For anyone else, the avatar URL opens alone in PhotoPagerActivity at
     * index 0 with isHead set.
     */
    @OnClick(R.id.head)
    public void headClick() {
        UserInfo userHome = getData();
        if(userHome == null){
            return;
        }
        if (userHome.isSelf()) {
            ActionSheet actionSheet = new ActionSheet(context);
            actionSheet.setItems(new String[]{"拍照", "手机相册中选择"});
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer item) {
                    switch (item) {
                        case 0:
                            headV.getPicfromCamera(4097);
                            break;
                        case 1:
                            headV.getPicFromPhoto(4098);
                            break;
                    }
                }
            });
            actionSheet.show((Activity) context);
        } else {
            String[] pics = {userHome.getHead()};
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", pics);
            intent.putExtra("index", 0);
            intent.putExtra("isHead", true);
            context.startActivity(intent);
            // The zoom transition needs an Activity, so with any other context the pager starts
            // without it.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    /**
     * The host activity must route the cover's result here for picBgV to receive it.
     */
    public void onHeadBgActivityResult(int requestCode, Intent data) {
        picBgV.onActivityResult(requestCode, data);
    }

    public void onHeadActivityResult(int requestCode, Intent data) {
        headV.onActivityResult(requestCode, data);
        // Each call installs a success callback that fires the changeUserHead event on the
        // EventBus obtained from Ioc.
        headV.setUploadSuccess(new PicView.UploadSuccess() {
            @Override
            public void onPicSuccess() {
                EventBus eventBus = Ioc.get(EventBus.class);
                eventBus.fireEvent("changeUserHead");
            }
        });
    }

}
