/*
 * Holds one content row as public fields with plain getters and no logic of its own.
 */
package net.duohuo.magappx.specialcolumn.bean;

/**
 * One content of a paid column: type 1 article, 2 video, 3 audio. needBuy is set for paid
 * content, canView once the user may see it (bought or free).
 */
public class ColumnInfoItem {
    /**
     * Every field keeps its Java default, null, 0 or false, until it is filled.
     */
    public String title;
    public String picCover;
    public int type;
    /**
     * durationStr and clickStr are text ready for display, not numbers.
     */
    public String durationStr;
    public String clickStr;
    public boolean needBuy;
    public boolean canView;
    public String userName;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getPicCover() {
        return picCover;
    }

    public int getType() {
        return type;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getClickStr() {
        return clickStr;
    }

    public boolean getNeedBuy() {
        return needBuy;
    }

    public boolean getCanView() {
        return canView;
    }

    public String getUserName() {
        return userName;
    }

    public String getLink() {
        return link;
    }
}
