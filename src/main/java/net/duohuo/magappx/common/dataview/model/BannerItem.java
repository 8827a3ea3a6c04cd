/*
 * Banner component model. fastjson fills its public fields from the item's JSON, and each ItemBean
 * pairs a picture with the link it opens.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Banner component: its style (picture height), top blank and pictures with links.
 */
public class BannerItem {

    /**
     * style and top_blank stay as raw text, and any parsing is left to the view that reads them.
     */
    public String style;
    public String top_blank;
    public List<ItemBean> items;

    public String getStyle() {
        return style;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean {
        public String pic;
        public String link;

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }
}
