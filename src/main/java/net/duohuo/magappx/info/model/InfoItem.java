/*
 * Plain holder for one news row. InfoItem.class is handed to the news list adapters, and row views
 * and staggered cards read the fields through the getters.
 */
package net.duohuo.magappx.info.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * One news item: type "9" is a video. picType 3 shows its first picture large. A list answer
 * parsed whole as an InfoItem carries its category's name in catName.
 */
public class InfoItem {
    public String type;
    public String title;
    public String from;
    public String publishTime;
    public String clickCount;
    public String duration;
    public String label;
    /**
     * An int, so a missing value reads as 0, which is not the large-picture type 3.
     */
    public int picType;
    /**
     * May be null or empty; the staggered card checks both before taking the first entry.
     */
    public List<Pic> picList;
    public String link;
    public String userId;
    public String catName;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public int getPicType() {
        return picType;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public String getLink() {
        return link;
    }

    public String getUserId() {
        return userId;
    }

    public String getCatName() {
        return catName;
    }
}
