/*
 * Share panel view over a FriendDynamicBean. Once its layout is set, it hides the buttons of any
 * share channel whose app id or secret string resource is empty. Each remaining button builds a
 * web share from the bound data and passes it to the UMeng ShareAction for that channel. One
 * listener shows a progress indicator when sharing starts and hides it on success, error or
 * cancel, but only when the context is a MagBaseActivity. The cancel button only calls an optional
 * CancelCallback set from outside.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * 动态广场的悬浮窗
 */
public class NewPostSquareDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.circle_friend)
    View circleFriendView;                              //分享朋友圈
    @BindView(R.id.wx_friend)
    View wxFriendView;                                  //分享微信好友
    @BindView(R.id.qq)
    View qqView;                                        //分享QQ好友
    @BindView(R.id.qq_qzone)
    View qqZoneView;                                     //分享QQ空间
    @BindView(R.id.sina)
    View sinaView;                                    //分享微博
    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;

    public NewPostSquareDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the root's layout params are not taken from any
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.share_post_popwindow_item, null);
        this.setView(view);


        // Must come after setView(view), because it changes the visibility of views taken from
        // that layout; this no-argument overload is the private method below.
        setView();
    }

    /**
     * A channel's buttons stay visible only if both its app id and its secret are non-empty. A
     * missing WeChat pair hides both the moments and friend buttons, and a missing QQ pair hides
     * both QQ and Qzone.
     */
    private void setView() {
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))) {
            sinaView.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindView(FriendDynamicBean data) {
        // Only logs the item; the share fields are read again from getData() in share() each time
        // a button is pressed.
        LogUtil.i("xsx", "data: " + data.toString());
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

    @OnClick(R.id.cancel)
    public void cancelClick() {
        // With no callback set, the click does nothing.
        if (cancelCallback != null) {
            cancelCallback.cancelListener();
        }
    }

    /**
     * Reads the bound data on every call, so the share always reflects the current item. The
     * context is cast to Activity because ShareAction is built from one.
     */
    public void share(SHARE_MEDIA channel) {
        UMWeb web = new UMWeb(getData().getShareLinkurl());
        UMImage image;

        String sharepicurl = getData().getSharepicurl();

        // A null or empty picture URL falls back to the bundled app icon drawable as the
        // thumbnail.
        if (TextUtils.isEmpty(sharepicurl)) {
            image = new UMImage(getContext(), R.drawable.icon_256x256);
        } else {
            image = new UMImage(getContext(), sharepicurl);
        }


        web.setThumb(image);
        // An empty description is replaced by a fixed prompt text, while the title is passed as it
        // is.
        web.setDescription(TextUtils.isEmpty(getData().getShareDes()) ? "点击查看详情" : getData().getShareDes());
        web.setTitle(getData().getShareTitle());
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(channel).setCallback(umShareListener).share();
    }

    /**
     * Set by a field initializer, so the listener exists before any share() call; the same
     * instance serves every channel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            // Progress is shown only for a MagBaseActivity context, and any exception raised here
            // is swallowed so the callback never throws.
            try {
                Context context = getContext();
                if (context instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {

                // Success, error and cancel all end the progress that onStart showed.
                if (getContext() instanceof MagBaseActivity) {

                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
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

    /**
     * Public and nullable; cancelClick checks it before calling.
     */
    public CancelCallback cancelCallback;

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public interface CancelCallback {
        void cancelListener();
    }
}
