/*
 * Each constant carries its display label. Both static lookups take the ShareItem's share_type:
 * one returns the label, and the other resolves the icon by resource name at run time.
 */
package net.duohuo.magappx.common.model;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.comp.share.ShareItem;

/**
 * The entries of a share panel: share platforms first, then actions on the shared page. Each has
 * its label; its icon is the drawable "share_" + the lower-case name (e.g. share_weixin_circle).
 */
public enum MAG_SHARE {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), QQ("QQ"), QZONE("QQ空间"), SINA("新浪微博"), PERSONAL_LETTER("私信"),
    SAVE_PIC("保存图片"), REFRESH("刷新"), COPY("复制链接"), REPORT("举报"), COLLECT("收藏"), MANAGE("管理"),
    FORUM_MANAGE("版块管理"), BLACKLIST("拉黑"), PAY_TOP("付费推广"), ADD_REDPACKET("塞红包"), REDPACKET_RECORD("红包记录");

    final String label;

    MAG_SHARE(String label) {
        this.label = label;
    }

    public static String getNameFromType(ShareItem item) {
        return item.share_type.label;
    }

    public static int getResIdFromType(ShareItem item) {
        // Builds the resource name from the constant, so WEIXIN_CIRCLE gives share_weixin_circle.
        // getIdentifier returns 0 when no such drawable exists, so a new constant needs a matching
        // drawable.
        return Ioc.getApplicationContext().getResources().getIdentifier("share_" + item.share_type.name().toLowerCase(), "drawable", Ioc.getApplicationContext().getPackageName());
    }
}
