/*
 * Holds a recommended album's id, title and picture URL. The id is a String here, whereas other
 * album models hold it as an int.
 */
package net.duohuo.magappx.video.model;

/**
 * An album recommended above a video column.
 */
public class RecommendAlbumBean {
    public String albumId;
    public String title;
    public String picUrl;

    public String getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
