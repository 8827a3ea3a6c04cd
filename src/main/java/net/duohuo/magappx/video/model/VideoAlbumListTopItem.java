/*
 * Holds the header fields of an album page. Getters return the fields as stored, and total is
 * printed followed by 个视频.
 */
package net.duohuo.magappx.video.model;

/**
 * The album's own info shown above its videos; total is the number of videos.
 */
public class VideoAlbumListTopItem {
    public String title;
    public String desc;
    public String coverPicTburl;
    public int total;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public int getTotal() {
        return total;
    }
}
