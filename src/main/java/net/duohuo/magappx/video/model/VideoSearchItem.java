/*
 * Holds a search hit's title, source, cover thumbnail, int duration and link; getters return the
 * fields unchanged.
 */
package net.duohuo.magappx.video.model;

/**
 * One video of the search results.
 */
public class VideoSearchItem {
    public String title;
    public String source;
    public String coverPicTburl;
    public int duration;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public int getDuration() {
        return duration;
    }

    public String getLink() {
        return link;
    }
}
