/*
 * Holds one coupon's fields. The merchant head fills it from JSON with fastjson's toJavaObject and
 * passes it to CouponDataView.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * One coupon of a business: icon, name, description, remaining count and its link.
 */
public class CouponItem {
    public String icon;
    public String name;
    public String des;
    /**
     * An int, so a missing value reads as 0.
     */
    public int number;
    public String link;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public int getNumber() {
        return number;
    }

    public String getLink() {
        return link;
    }
}
