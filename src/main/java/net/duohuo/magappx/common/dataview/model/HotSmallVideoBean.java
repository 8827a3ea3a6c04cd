/*
 * Model of the hot short videos component, registered under "hot_small_video". It holds a show
 * flag, a header title and more link with their flags, and videos that each have a title, a link
 * and a list of covers.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Hot short videos component: title and more link with their switches, and the linked videos with
 * their cover pictures.
 */
public class HotSmallVideoBean {

    /**
     * show, title_show and more_show are primitives, so missing keys read as false.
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
        public String link;
        /**
         * Covers come as a list of PicsArrsBean holding only a tburl, unlike the url field that
         * FourPalacesBean uses.
         */
        public List<PicsArrsBean> picsArrs;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public List<PicsArrsBean> getPicsArrs() {
            return picsArrs;
        }

        public static class PicsArrsBean {
            public String tburl;

            public String getTburl() {
                return tburl;
            }
        }
    }
}
