/*
 * Model of the text navigator component, registered under "text_navigator" and drawn by
 * TextNavigatorDataView.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Text navigation component: linked entries of a coloured title and description.
 */
public class NavigatorTextItem {

    /**
     * This field is named topBlank in camel case, while some other components use top_blank.
     */
    public String topBlank;
    public List<ItemsBean> items;

    public String getTopBlank() {
        return topBlank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public String title;
        /**
         * Colours are kept as text. Turning them into colour values, and handling an empty or bad
         * one, is left to the reader.
         */
        public String titleColor;
        public String des;
        public String desColor;
        public String link;

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getDes() {
            return des;
        }

        public String getDesColor() {
            return desColor;
        }

        public String getLink() {
            return link;
        }
    }
}
