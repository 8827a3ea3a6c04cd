/*
 * Holds a home section's title, the link for the whole section and its videos; all are returned as
 * stored.
 */
package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * One section of the video home: its title, the link of the whole section and its videos.
 */
public class VideoGridHomeItem {
    public String title;
    public String link;
    public List<VideoListBean> list;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public List<VideoListBean> getList() {
        return list;
    }
}
