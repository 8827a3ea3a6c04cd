/*
 * Model of the rolling notice component, registered under "rolling_notice".
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * Rolling notice component: its titles come from its items, or, with a source category id above
 * 0, from that info category (at most limit); count is the titles per row (1 or 2).
 */
public class RollingNoticeItem {

    public String topBlank;
    public String picTburl;
    /**
     * source, count and limit are primitives, so missing keys read as 0, and with a source of 0
     * the titles come from items.
     */
    public int source;
    public int count;
    public int limit;
    public String link;
    public List<NoticeItem> items;

    public String getTopBlank() {
        return topBlank;
    }

    public String getPicTburl() {
        return picTburl;
    }

    public int getSource() {
        return source;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * limit is the only field with a setter, so the cap can be changed after loading.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<NoticeItem> getItems() {
        return items;
    }
}
