/*
 * Renders the share panel of a show detail and runs the share flow through the Umeng social SDK.
 * The constructor inflates share_layout and hides each platform button whose app id or secret
 * string resource is empty. bindView then toggles the share row, the share-task award box and the
 * red-packet badge from the ShowDetail and the site config. Each platform button calls share,
 * which builds a web link from the detail's share data and passes it to ShareAction with
 * umShareListener. share and the click handlers read getData(), so a detail must be set before any
 * button is tapped.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.ShareMediaUtil;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowDetailShareDataView extends DataView<ShowDetail> {
    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;

    @BindView(R.id.share_item)
    View shareItem;

    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;

    @BindView(R.id.award_box)
    View awardBox;
    @BindView(R.id.red_packet_record)
    TextView redPacketRecordV;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.award_rule)
    TextView awardRuleV;

    @BindString(R.string.share_task_des)
    String shareTaskDes;

    /**
     * Optional; when null, a successful share is not forwarded to the host.
     */
    CallBack callBack;
    /**
     * Taken from the last bound detail's red_packet data. It decides both whether the red icon
     * shows and whether a WEIXIN_CIRCLE share opens the red-packet popup.
     */
    private boolean hasRedPacket;
    private OpenTaskCallBack openTaskCallBack;

    public ShowDetailShareDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.share_layout, null);
        setView(view);
        // Runs once at construction, so platform visibility depends only on string resources,
        // never on the bound data.
        setVisible();
    }

    private void setVisible() {
        // 申请了微信才显示
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        // 申请了qq才显示
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        // 申请了新浪才显示
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))) {
            sinaView.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindView(ShowDetail showDetail) {
        // These three follow the detail's open-share flag. shareTitltView is set again a few lines
        // below from the share-task flag, and that later setting decides its final state.
        shareItem.setVisibility(showDetail.isOpenShare() ? View.VISIBLE : View.GONE);
        shareTitltView.setVisibility(showDetail.isOpenShare() ? View.VISIBLE : View.GONE);
        shareIconView.setVisibility(showDetail.isOpenShare() ? View.VISIBLE : View.GONE);

        // Only the exact string "1" in the site config turns the share task on. When it is on, the
        // award box is shown and the title view is hidden.
        boolean isOpen = "1".equals(Ioc.get(SiteConfig.class).is_open_share_task);
        awardBox.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        shareTitltView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        // Styles the record label through ShapeUtil with a 15 dp value, converted to pixels for
        // the screen density, and a fixed red colour.
        ShapeUtil.shapeRect(redPacketRecordV, IUtil.dip2px(context, 15.0f), "#FF5A59");
        String redPacketTitle = SafeJsonUtil.getString(showDetail.getRed_packet(), "title");
        redPacketRecordV.setText(redPacketTitle);
        hasRedPacket = SafeJsonUtil.getBoolean(showDetail.getRed_packet(), "has_red_packet");
        // The record label needs both the has_red_packet flag and a non-empty title, while the red
        // icon needs only the flag. For example, a true flag with an empty title shows the icon
        // but not the label.
        redPacketRecordV.setVisibility(hasRedPacket && !TextUtils.isEmpty(redPacketTitle) ? View.VISIBLE : View.GONE);
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

        String shareTaskRuleLink = Ioc.get(SiteConfig.class).share_task_rule_link;
        String des = shareTaskDes;
        // When a rule link is configured, a rules suffix is added to the description; tapping this
        // text opens that link through awardRuleClick.
        awardRuleV.setText(TextUtils.isEmpty(shareTaskRuleLink) ? des : des + "，" + "详细规则>");
    }

    @OnClick(R.id.red_packet_record)
    public void redPacketRecordClick() {
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData().getRed_packet(), "link"));
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.award_rule)
    public void awardRuleClick() {
        UrlScheme.toUrl(context, Ioc.get(SiteConfig.class).share_task_rule_link);
    }

    /**
     * Builds the shared web object from the bound detail's share data. A missing picture URL falls
     * back to the bundled app icon and a missing description to a fixed prompt, while the link and
     * title are used as given. The context is cast to Activity, so this view must be created with
     * an Activity context.
     */
    public void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(getData().getSharedata().getLinkurl());
        String pic = getData().getSharedata().getPicurl();
        web.setThumb(TextUtils.isEmpty(pic) ? new UMImage(getContext(), R.drawable.icon_256x256) : new UMImage(getContext(), pic));
        web.setDescription(TextUtils.isEmpty(getData().getSharedata().getDes()) ? "点击查看详情" : getData().getSharedata().getDes());
        web.setTitle(getData().getSharedata().getTitle());
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(media).setCallback(umShareListener).share();
    }

    /**
     * One listener is shared by every platform button. Each result callback hides the progress
     * shown in onStart, and exceptions from showing or hiding it are swallowed so they cannot
     * interrupt the share flow.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {

                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {

                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
            // Reports the shared title and link to the server; the response is not used.
            Net request = Net.url("https://site.example/mag/user/v1/share/successCallBack");
            request.param("title", getData().getSharedata().getTitle());
            request.param("url", getData().getSharedata().getLinkurl());
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {

                }
            });
            if (callBack != null) {
                // The platform is passed to the host as the enum's string form.
                callBack.onShareSuccess(share_media.toString());
            }
            // The share-task callback fires only when ShareMediaUtil treats the platform as Umeng
            // media, a listener is set, the user is logged in, and the site config value is "1".
            if (ShareMediaUtil.isUmengMedia(share_media)) {
                if (openTaskCallBack != null) {
                    // 打开分享任务只有登录过后
                    if (UserApi.checkLogin()) {
                        if ("1".equals(Ioc.get(SiteConfig.class).is_open_share_task)) { // 是否开启了分享任务
                            openTaskCallBack.onOpenTaskCallBack();
                        }
                    }
                }
            }
            // The red-packet popup is limited to logged-in users sharing to WEIXIN_CIRCLE, for a
            // detail whose last bind saw has_red_packet as true; it parses the same red_packet
            // data into a RedPacketItem.
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && hasRedPacket) {
                if (UserApi.checkLogin()) {
                    RedPacketItem redPacketItem = SafeJsonUtil.parseBean(getData().getRed_packet(), RedPacketItem.class);
                    new RedPacketPopupWindow(context, redPacketItem).show((Activity) context);
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.i("xsx", "失败：" + throwable.getMessage());
            try {

                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "取消");
            try {

                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }
    };

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOpenTaskCallBack(OpenTaskCallBack openTaskCallBack) {
        this.openTaskCallBack = openTaskCallBack;
    }

    /**
     * Host hooks for the share panel; of these, this class calls only onShareSuccess.
     */
    public interface CallBack {
        void onShareSuccess(String plat);

        void onCard();

        void onRefresh();

        void onReport();
    }

    /**
     * Called after a successful share that meets the share-task conditions, so the host can open
     * the share task.
     */
    public interface OpenTaskCallBack {
        void onOpenTaskCallBack();
    }
}
