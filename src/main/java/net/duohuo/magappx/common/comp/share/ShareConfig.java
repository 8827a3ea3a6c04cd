/*
 * Holds the options for one share panel: the content to share, the viewer's role flags, a red
 * packet object, extra type, id and URL values, and two lists of ShareItem entries (one for
 * third-party platforms, one for other actions). Instances come only from the nested Builder,
 * obtained through newBuilder. When the Builder is created it reads whether WeChat, QQ and Sina
 * each have both an app id and a secret string resource, and reads the site's share red packet
 * switch. The append methods then drop any MAG_SHARE value whose platform or feature is switched
 * off before wrapping it in a ShareItem. build copies every builder field into a new ShareConfig.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.MAG_SHARE;

public class ShareConfig {

    /**
     * Six platforms in panel order. When passed to appendPlatItems, WEIXIN_CIRCLE and WEIXIN
     * depend on hasWxConfig, QQ and QZONE on hasQQConfig, and SINA on hasSinaConfig, while
     * PERSONAL_LETTER falls to the default branch and is always kept.
     */
    public static MAG_SHARE[] plats = {MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.WEIXIN, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA, MAG_SHARE.PERSONAL_LETTER};

    /**
     * Same order as plats but without PERSONAL_LETTER, so every entry here can be filtered out by
     * the platform config flags.
     */
    public static MAG_SHARE[] platsExcludeLetter = {MAG_SHARE.WEIXIN_CIRCLE, MAG_SHARE.WEIXIN, MAG_SHARE.QQ, MAG_SHARE.QZONE, MAG_SHARE.SINA};

    /**
     * None of these three values is ADD_REDPACKET or REDPACKET_RECORD, so appendOtherItems keeps
     * all of them whatever the red packet switch says.
     */
    public static MAG_SHARE[] others = {MAG_SHARE.REFRESH, MAG_SHARE.COPY, MAG_SHARE.REPORT};

    private Activity mContext;

    private Share mShare;
    private boolean mIsSelf;
    private boolean mIsManager;
    private boolean mIsCircleManage;
    private boolean mShowCard;
    private JSONObject mRedPacket;

    /**
     * These defaults are always overwritten by the constructor with the values the Builder worked
     * out from string resources.
     */
    private boolean hasWxConfig = true;
    private boolean hasQQConfig = true;
    private boolean hasSinaConfig = true;

    private List<ShareItem> platItems;
    private List<ShareItem> otherItems;

    private int type;
    private String typeValue;
    private String circleId;
    private String payExtendUrl;
    private String videoUrl;
    private String blackId;

    /**
     * The two item lists are assigned by reference, not copied, so this config and its builder
     * hold the same list objects and any append made after build also shows up here.
     */
    public ShareConfig(Builder builder) {
        this.mContext = builder.mContext;
        this.mShare = builder.mShare;
        this.mIsSelf = builder.mIsSelf;
        this.mIsManager = builder.mIsManager;
        this.mIsCircleManage = builder.mIsCircleManage;
        this.mShowCard = builder.mShowCard;
        this.mRedPacket = builder.mRedPacket;
        this.platItems = builder.platItems;
        this.otherItems = builder.otherItems;
        this.type = builder.mType;
        this.typeValue = builder.typeValue;
        this.circleId = builder.circleId;
        this.payExtendUrl = builder.payExtendUrl;
        this.videoUrl = builder.videoUrl;
        this.blackId = builder.blackId;

        this.hasWxConfig = builder.hasWxConfig;
        this.hasQQConfig = builder.hasQQConfig;
        this.hasSinaConfig = builder.hasSinaConfig;
    }

    public Activity getContext() {
        return mContext;
    }

    public Share getShare() {
        return mShare;
    }


    public boolean isSelf() {
        return mIsSelf;
    }

    public boolean isManager() {
        return mIsManager;
    }

    public boolean isCircleManage() {
        return mIsCircleManage;
    }

    public boolean isShowCard() {
        return mShowCard;
    }

    public JSONObject getRedPacket() {
        return mRedPacket;
    }

    public List<ShareItem> getPlatItems() {
        return platItems;
    }

    public List<ShareItem> getOtherItems() {
        return otherItems;
    }

    public int getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getPayExtendUrl() {
        return payExtendUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBlackId() {
        return blackId;
    }

    /**
     * False when wx_appid or wx_secret is empty; SharePostPopWindow reads this to hide both WeChat
     * buttons.
     */
    public boolean isHasWxConfig() {
        return hasWxConfig;
    }

    public boolean isHasQQConfig() {
        return hasQQConfig;
    }

    public boolean isHasSinaConfig() {
        return hasSinaConfig;
    }

    /**
     * The Builder reads string resources from this context as soon as it is created, so the
     * resource checks run here, before any setter.
     */
    public static Builder newBuilder(@Nullable Activity context) {
        return new Builder(context);
    }

    public static class Builder {
        private Activity mContext;

        private Share mShare;
        private boolean mIsSelf;
        private boolean mIsManager;
        private boolean mIsCircleManage;
        private boolean mShowCard;
        private JSONObject mRedPacket;

        /**
         * Both lists start empty and only grow through the append methods, in call order;
         * duplicates are not removed.
         */
        private List<ShareItem> platItems = new ArrayList<>();

        private List<ShareItem> otherItems = new ArrayList<>();

        //是否有参数配置
        private boolean hasWxConfig = true;
        private boolean hasQQConfig = true;
        private boolean hasSinaConfig = true;

        private int mType;
        private String typeValue;
        private String circleId;
        private String payExtendUrl, videoUrl;
        private String blackId;


        /**
         * Set once in the Builder constructor from the site config, and consulted only for
         * ADD_REDPACKET and REDPACKET_RECORD.
         */
        private boolean openShareRedPacket = false;//是否开启分享红包功能


        private Builder(@Nullable Activity context) {
            mContext = context;

            // A platform counts as configured only when both its id and its secret are non-empty;
            // for example a set qq_appid with an empty qq_secret makes hasQQConfig false, which
            // later drops both QQ and QZONE.
            if (TextUtils.isEmpty(mContext.getString(R.string.wx_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.wx_secret))) {
                hasWxConfig = false;
            }
            if (TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_secret))) {
                hasQQConfig = false;
            }
            if (TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_appid))
                    || TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_secret))) {
                hasSinaConfig = false;
            }

            // Reads the global share red packet field of the SiteConfig held by Ioc, converted
            // with SafeJsonUtil.getBoolean.
            openShareRedPacket = SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).global_is_open_share_red_packet);
        }

        public Builder setShare(Share share) {
            mShare = share;
            return this;
        }

        /**
         * A null array is ignored and null elements are skipped; every other value is kept only if
         * getPlatConfig allows it. For example, with QQ unconfigured, appending plats gives
         * WEIXIN_CIRCLE, WEIXIN, SINA, PERSONAL_LETTER when WeChat and Sina are configured.
         */
        public Builder appendPlatItems(MAG_SHARE... platItems) {
            if (platItems == null) {
                return this;
            }
            for (int i = 0; i < platItems.length; i++) {
                MAG_SHARE plat = platItems[i];
                if (plat != null && getPlatConfig(plat)) {
                    ShareItem item = new ShareItem();
                    item.share_type = plat;
                    this.platItems.add(item);
                }
            }
            return this;
        }

        /**
         * Single-value form that returns early on null and otherwise runs the same filtering as
         * appendPlatItems.
         */
        public Builder appendPlatItem(MAG_SHARE plat) {
            if (plat == null) {
                return this;
            }

            return appendPlatItems(plat);
        }

        /**
         * Works like appendPlatItems, but the filter is openShareRedPacket: red packet entries
         * appear only when the site switch is on, and every other value is kept.
         */
        public Builder appendOtherItems(MAG_SHARE... otherItems) {
            if (otherItems == null) {
                return this;
            }
            for (int i = 0; i < otherItems.length; i++) {
                MAG_SHARE other = otherItems[i];
                if (other != null && openShareRedPacket(other)) {
                    ShareItem item = new ShareItem();
                    item.share_type = other;
                    this.otherItems.add(item);
                }
            }
            return this;
        }

        public Builder appendOtherItem(MAG_SHARE other) {

            if (other == null) {
                return this;
            }
            return appendOtherItems(other);
        }


        /**
         * Switching on a null enum throws NullPointerException, so the append methods check for
         * null before calling this.
         */
        public boolean openShareRedPacket(MAG_SHARE plat) {
            switch (plat) {
                case ADD_REDPACKET:
                case REDPACKET_RECORD:
                    return openShareRedPacket;
                default:
                    return true;
            }
        }

        /**
         * Maps each platform to the flag for its SDK: the two WeChat targets share hasWxConfig,
         * and QQ and QZONE share hasQQConfig. Any value not listed here is treated as available.
         */
        private boolean getPlatConfig(MAG_SHARE plat) {
            switch (plat) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    return hasWxConfig;
                case QQ:
                case QZONE:
                    return hasQQConfig;
                case SINA:
                    return hasSinaConfig;
                default:
                    return true;

            }
        }

        public Builder isSelf(boolean isSelf) {
            mIsSelf = isSelf;
            return this;
        }

        public Builder isManage(boolean isManage) {
            mIsManager = isManage;
            return this;
        }

        public Builder isCirlceManage(boolean isCircleManage) {
            mIsCircleManage = isCircleManage;
            return this;
        }


        public Builder showCard(boolean showCard) {
            mShowCard = showCard;
            return this;
        }

        public Builder setRedPacket(JSONObject redPacket) {
            mRedPacket = redPacket;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }


        public Builder setTypeValue(String typeValue) {
            this.typeValue = typeValue;
            return this;
        }

        public Builder setCircleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder setPayExtendUrl(String payExtendUrl) {
            this.payExtendUrl = payExtendUrl;
            return this;
        }

        public Builder setBlackId(String blackId) {
            this.blackId = blackId;
            return this;
        }

        /**
         * Each call creates a new ShareConfig, but every config built from the same builder shares
         * its two item lists.
         */
        public ShareConfig build() {
            return new ShareConfig(this);
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }
    }
}
