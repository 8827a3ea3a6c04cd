/*
 * Holds one merchant entry of a business list: identity, head, description, tags, address, click
 * count, distance and an openBusinessHome flag, all as plain public fields with getters.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

/**
 * One merchant row of the circle's business list.
 */
public class AllMerchantBean {
    public String userId;
    public String head;
    public String name;
    public String des;
    /**
     * Each tag carries its own display name and color.
     */
    public List<Tags> tags;
    public String shopAddress;
    /**
     * The click count and distance are kept as the strings received, not as numbers.
     */
    public String click;
    public String distance;
    public String openBusinessHome;

    public static class Tags {
        public String name;
        public String color;

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getClick() {
        return click;
    }

    public String getDistance() {
        return distance;
    }

    public String getOpenBusinessHome() {
        return openBusinessHome;
    }
}
