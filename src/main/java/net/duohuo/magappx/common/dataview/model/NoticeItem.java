/*
 * Model holding a single title, filled from JSON.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A title in the rolling notice.
 */
public class NoticeItem {

    public String title;

    public String getTitle() {
        return title;
    }
}
