/*
 * A full-screen popup that shares the ShareConfig's Share as a web link, through the Umeng
 * ShareAction, to WeChat moments, WeChat, QQ, QZone or Sina. The constructor inflates the layout
 * and binds the views. It then either hides the whole box when there is nothing to share, or hides
 * each platform button whose SDK config is missing. setConfig can trim the header and replace the
 * message text. show centers the popup over an activity and fades it in. Share progress is shown
 * and hidden through umShareListener whenever the context is a MagBaseActivity.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SharePostPopWindow extends PopupWindow{

    /**
     * Both WeChat buttons, moments first and then chat, are filled in together by the binder and
     * shown or hidden together by hasWxConfig.
     */
    @BindViews({R.id.circle_friend, R.id.wx_friend})
    View[] WeiXinVs;
    @BindViews({R.id.qq, R.id.qq_qzone})
    View[] qqVs;
    @BindView(R.id.sina)
    View sinaV;


    Context mContext;
    private ShareConfig shareConfig;
    /**
     * Shows a progress dialog when sharing starts and hides it on result, error or cancel. Each
     * callback does nothing when the context is not a MagBaseActivity, and an exception from the
     * progress call is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            try {
                if(mContext instanceof MagBaseActivity){
                    ((MagBaseActivity)mContext).showProgress("分享中");
                }

            }catch (Exception e){

            }

        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx","成功");
            try {
                if(mContext instanceof MagBaseActivity){
                    ((MagBaseActivity)mContext).hideProgress();
                }

            }catch (Exception e){

            }
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            try {
                if(mContext instanceof MagBaseActivity){
                    ((MagBaseActivity)mContext).hideProgress();
                }

            }catch (Exception e){

            }
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            try {
                if(mContext instanceof MagBaseActivity){
                    ((MagBaseActivity)mContext).hideProgress();
                }

            }catch (Exception e){

            }
        }
    };
    /**
     * The popup is as wide as the display and fills the parent in height, so the background layout
     * covers the screen and can catch dismiss taps.
     */
    public SharePostPopWindow(Context context, ShareConfig config) {
        super(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow, null),
                IUtil.getDisplayWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Binding has to come before the visibility loops below, because WeiXinVs, qqVs and sinaV
        // are only filled in by it.
        ButterKnife.bind(this,getContentView());
        this.mContext = context;
        this.shareConfig = config;
        // With no config or no Share there is nothing to send, so the box is hidden and the
        // platform visibility checks are skipped.
        if(config == null || config.getShare() == null){
            View boxV = getContentView().findViewById(R.id.box);
            if(boxV != null){
                boxV.setVisibility(View.GONE);
            }
            return ;
        }

        for(int i = 0;i < WeiXinVs.length;i++){
            WeiXinVs[i].setVisibility(shareConfig.isHasWxConfig() ? View.VISIBLE : View.GONE);
        }

        for(int i = 0;i < qqVs.length;i++){
            qqVs[i].setVisibility(shareConfig.isHasQQConfig() ? View.VISIBLE : View.GONE);
        }
        sinaV.setVisibility(shareConfig.isHasSinaConfig() ? View.VISIBLE : View.GONE);

    }

    /**
     * A "mod" value of "1" hides the title, divider and icon. A non-empty "msg" replaces the
     * content text, and otherwise the layout's text is left as it is.
     */
    public void setConfig(JSONObject config) {
        if("1".equals(SafeJsonUtil.getString(config, "mod"))) {
            getContentView().findViewById(R.id.share_title).setVisibility(View.GONE);
            getContentView().findViewById(R.id.line).setVisibility(View.GONE);
            getContentView().findViewById(R.id.share_icon_view).setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(SafeJsonUtil.getString(config, "msg"))){
            ((TextView)getContentView().findViewById(R.id.content)).setText(SafeJsonUtil.getString(config, "msg"));
        }


    }
    @OnClick(R.id.circle_friend)
    public void shareCircleFriend(){
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx(){
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq(){
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone(){
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina(){
        share(SHARE_MEDIA.SINA);
    }

    /**
     * Builds the web card from the Share: the URL, the title, and as thumbnail the remote pic, or
     * the bundled 256px icon when pic is empty. mContext is cast to Activity here, so the popup
     * must be created with an Activity for sharing to work. The outcome is reported to
     * umShareListener.
     */
    public void share(SHARE_MEDIA shareMedia){

        //网页分享
        UMWeb web = new UMWeb(shareConfig.getShare().url);
        web.setThumb(TextUtils.isEmpty(shareConfig.getShare().pic) ? new UMImage(mContext, R.drawable.icon_256x256) : new UMImage(mContext, shareConfig.getShare().pic));
        web.setDescription(TextUtils.isEmpty("") ? "点击查看详情" : "");
        web.setTitle(shareConfig.getShare().title);

        new ShareAction((Activity) mContext)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();

    }



    /**
     * Anchors on the activity's decor view, so the popup is centered over the whole window, and
     * then fades the layout view in from transparent to opaque over 200 ms.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0.0f, 1.0f).setDuration(200).start();

    }


    /**
     * Tapping either the full-screen background or the close icon dismisses the popup.
     */
    @OnClick({R.id.layout, R.id.iv_close})
    public void sharePostBgClick(){
        dismiss();
    }
}
