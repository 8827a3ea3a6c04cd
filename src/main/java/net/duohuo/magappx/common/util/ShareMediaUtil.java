/*
 * Compares the given SHARE_MEDIA against five constants; any other platform, or null, gives false.
 */
package net.duohuo.magappx.common.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Whether a platform is one shared through the share SDK (WeChat, moments, QQ, QZone, Weibo).
 */
public class ShareMediaUtil {

    public static boolean isUmengMedia(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.QQ
                || media == SHARE_MEDIA.QZONE || media == SHARE_MEDIA.SINA;
    }
}
