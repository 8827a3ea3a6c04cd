/*
 * Holds one row's videos. The list may be null, which VideoAlbumListDataView treats as an empty
 * row.
 */
package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * One row of an album's videos: one or two of them ("album_item").
 */
public class VideoAlbumListItem {
    public List<AlbumItem> albumItem;

    public List<AlbumItem> getAlbumItem() {
        return albumItem;
    }

    /**
     * One video of the row, with its duration held as an int.
     */
    public static class AlbumItem {
        public String videoContentId;
        public String title;
        public String coverPicTburl;
        public String videoUrl;
        public int duration;
    }
}
