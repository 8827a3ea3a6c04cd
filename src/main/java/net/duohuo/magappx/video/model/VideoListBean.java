/*
 * Holds one video's title, duration, cover, content id, stream URL and link under snake_case
 * names. duration is a String here, while the other video models keep it as an int.
 */
package net.duohuo.magappx.video.model;

/**
 * One video of a video column or home block.
 */
public class VideoListBean {
    public String title;
    public String duration;
    public String cover_pic_url;
    public String video_content_id;
    public String video_url;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public String getVideo_content_id() {
        return video_content_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getLink() {
        return link;
    }
}
