/*
 * Data holder for a text list component, usually filled by JSON parsing; the getters return the
 * public fields unchanged, and each ItemsBean is one linked row of the list.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Text list component: linked entries with icon, title, label text and label picture.
 */
public class TextComponentItem {

    public String top_blank;
    /**
     * Stays null if the parsed data has no items key, since no default list is set.
     */
    public List<ItemsBean> items;

    public String getTop_blank() {
        return top_blank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One row of the list: every field is a string, and link is what the row opens.
     */
    public static class ItemsBean {
        public String pic;
        public String title;
        public String labeltext;
        public String labelpic;
        public String link;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getLabeltext() {
            return labeltext;
        }

        public String getLabelpic() {
            return labelpic;
        }

        public String getLink() {
            return link;
        }
    }
}
