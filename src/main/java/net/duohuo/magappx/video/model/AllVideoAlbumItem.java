/*
 * Holds one album's id, title, description and cover thumbnail URL as public fields, each with a
 * plain getter; nothing here checks or fills them.
 */
package net.duohuo.magappx.video.model;

/**
 * One album of the list of all albums.
 */
public class AllVideoAlbumItem {
    public int albumId;
    public String title;
    public String desc;
    public String coverPicTburl;

    public int getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }
}
