/*
 * Plain holder for one activity row; FindItem.class is handed to the activity list adapters, and
 * the row view reads the fields through the getters.
 */
package net.duohuo.magappx.find.model;

/**
 * One activity of the discovery list; isDated is 1 ended, 2 upcoming, 3 running.
 */
public class FindItem {
    public String title;
    public String clickShow;
    /**
     * An int, so when the value is left unset it stays 0, which is none of the listed states.
     */
    public int isDated;
    public String createTimeCp;
    public String coverPicUrl;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getClickShow() {
        return clickShow;
    }

    public int getIsDated() {
        return isDated;
    }

    public String getCreateTimeCp() {
        return createTimeCp;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getLink() {
        return link;
    }
}
