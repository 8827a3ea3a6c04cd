/*
 * Holds the head data of a business circle: ids and pictures, join state, navigation icon
 * settings, recommended merchants, coupons and share data. The business list is what
 * MerchantRecommendDataView draws, reading each entry's userId, head and name.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

/**
 * Head of a business circle: cover, join state, navigation icons, merchants and coupons.
 */
public class BusinessListHeadItem {
    public String circleId;
    public String coverPic;
    public String icon;
    public String name;
    public String groupIcon;
    public String simpleDes;
    /**
     * The only field here with a setter, so it can be changed after loading.
     */
    public boolean isjoined;
    /**
     * Settings and items for the icon navigator at the top.
     */
    public NaviiconsBean naviicons;
    /**
     * Recommended merchants; MerchantRecommendDataView draws them in this order.
     */
    public List<BusinessBean> business;
    /**
     * Coupons of the circle, in the same CouponItem form that the merchant head builds.
     */
    public List<CouponItem> couponItems;
    public Share share;

    /**
     * Holds display, per-line item count, line count and the icon items as ints and a list, read
     * back through getters.
     */
    public static class NaviiconsBean {
        public int display;
        public int lineItemCount;
        public int line;
        public List<IconNavigatorScrollItem.ItemsBean> items;

        public int getDisplay() {
            return display;
        }

        public int getLineItemCount() {
            return lineItemCount;
        }

        public int getLine() {
            return line;
        }

        public List<IconNavigatorScrollItem.ItemsBean> getItems() {
            return items;
        }
    }

    /**
     * One recommended merchant. Only userId, name and head have getters; the other fields are
     * public only.
     */
    public static class BusinessBean {
        public String userId;
        public String name;
        public String head;
        public String card_pic;
        public String group_icon;
        public String des;
        public String phone;
        public String distance;
        public String shop_address;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public NaviiconsBean getNaviicons() {
        return naviicons;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }
}
