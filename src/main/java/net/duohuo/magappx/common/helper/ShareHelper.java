/*
 * Turns a Share and the tapped panel entry into an action. It first resolves the picture to send,
 * then either reports where a saved picture went or builds a web link share and hands it to the
 * Umeng ShareAction for the matching platform. Results come back later through the listener, which
 * toasts only on success or error. Panel entries not named in the switch are ignored here.
 */
package net.duohuo.magappx.common.helper;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareItem;

/**
 * Shares a Share to the platform of a share panel entry; a picture share (type 1) sends its
 * bitmap, saved to a file first, which is also what "save picture" does.
 */
public class ShareHelper {

    Activity activity;

    Share share;

    public ShareHelper(Activity activity, Share share) {
        this.activity = activity;
        this.share = share;
    }

    public void sharePlat(ShareItem item) {
        // For a picture share (type 1) with a bitmap, the bitmap is written to a file and that
        // path is used; otherwise the Share's own pic is used. A null result gets the failure
        // toast in the SAVE_PIC case.
        String pic = share.type == 1 && share.mBitmap != null ? ImageUtil.saveBitmapFile(share.mBitmap) : share.pic;
        switch (item.share_type) {
            // Saving needs no platform: the file was already written above, so this case only
            // reports the path or the failure.
            case SAVE_PIC:
                showToast(pic == null ? "保存失败" : "图片已保存至" + pic);
                return;
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case QQ:
            case QZONE:
            case SINA:
                UMWeb web = new UMWeb(share.url);
                web.setTitle(share.title);
                web.setDescription(share.description);
                // A missing picture leaves the link share without a thumbnail instead of failing.
                if (pic != null) {
                    web.setThumb(new UMImage(activity, pic));
                }
                // The platform is looked up by name, so these panel entries must have SHARE_MEDIA
                // constants with the same names; a name with no match makes valueOf throw
                // IllegalArgumentException.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.valueOf(item.share_type.name())).withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable throwable) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).share();
                break;
        }
    }

    void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(activity, text);
    }
}
