/*
 * Model of the four-grid component, filled from JSON. Header flags and text sit at the top level,
 * and each post has a title, a link and a list of picture URLs held in PicsArrBean.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Four-grid component: title and more link with their switches, and up to four linked posts with
 * their pictures.
 */
public class FourPalacesBean {

    public String top_blank;
    public String title;
    /**
     * The two flags are primitives, so a missing key reads as false.
     */
    public boolean title_show;
    public boolean more_show;
    public String more_link;
    public List<ItemsBean> items;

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
         * A post may carry several pictures, and each one is only a URL.
         */
        public List<PicsArrBean> pics_arr;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public static class PicsArrBean {
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
