/*
 * Holds a block title and its VideoListBean entries. getList returns the stored list itself, which
 * may be null.
 */
package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * The featured block ("recommend") of the video home: a title and its videos.
 */
public class VideoChoiceItem {
    public String title;
    public List<VideoListBean> list;

    public String getTitle() {
        return title;
    }

    public List<VideoListBean> getList() {
        return list;
    }
}
