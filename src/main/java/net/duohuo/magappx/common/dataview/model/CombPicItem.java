/*
 * Model of the combined-pictures component: an integer style, a top blank text and the linked
 * pictures.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Combined-pictures component: style 1 to 3 arranges three or four linked pictures.
 */
public class CombPicItem {

    /**
     * style is a primitive int, so it reads 0 when the JSON has no style, which is a value outside
     * 1 to 3.
     */
    public int style;
    public String topBlank;
    public List<ItemsBean> items;

    public int getStyle() {
        return style;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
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
