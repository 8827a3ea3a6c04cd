/*
 * Model of a paged icon navigator: icons per line, a line count and the linked icons.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Paged icon navigation: icons per line, number of lines per page and the linked icons.
 */
public class IconNavigatorScrollItem {

    /**
     * The counts are primitives that read 0 when absent, so code that divides or pages by them
     * needs a non-zero value.
     */
    public int lineItemCount;
    public int line;
    public List<ItemsBean> items;

    public int getLineItemCount() {
        return lineItemCount;
    }

    public void setLineItemCount(int lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * GridScrollAdapter reads name, pic and link directly, as they have no getters.
     */
    public static class ItemsBean {
        public String name;
        public String pic;
        public String link;
    }
}
