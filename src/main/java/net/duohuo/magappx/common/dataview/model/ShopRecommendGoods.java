/*
 * Model of the recommended goods component, registered under "shop_recommend_goods" and drawn by
 * ShopRecommendGoodsDataView. Its header fields match those of the recommended shops.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Recommended goods component: title and more link with their switches, and the linked goods with
 * price, struck-through price and promotion tag.
 */
public class ShopRecommendGoods {

    /**
     * The boolean flags are primitives, so any that are missing in the JSON read as false.
     */
    public boolean show;
    public String top_blank;
    public String title;
    public boolean title_show;
    public boolean more_show;
    public String more_link;
    public List<ItemsBean> items;

    public boolean isShow() {
        return show;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public String title;
        public String pic;
        public String link;
        /**
         * price and price_line are kept as text exactly as received, so no rounding or currency
         * formatting happens here. Either is null when the JSON lacks it.
         */
        public String price;
        public String price_line;
        /**
         * ump_type_s is text and has only a getter.
         */
        public String ump_type_s;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_line() {
            return price_line;
        }

        public String getUmp_type_s() {
            return ump_type_s;
        }
    }
}
