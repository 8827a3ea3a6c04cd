/*
 * Picture model filled from JSON. It is Serializable, so it can be put in an Intent or Bundle.
 */
package net.duohuo.magappx.common.dataview.model;

import java.io.Serializable;

/**
 * A picture of a post or comment; a video item also carries its video address.
 */
public class Pic implements Serializable {

    public int id;
    public String url;
    public String urlSmall;
    /**
     * PicBoxDataView treats a non-empty videoThumbnail on the first picture as a video and starts
     * the player with it. url is passed through API.fixUrl before loading.
     */
    public String videoUrl;
    public String videoThumbnail;
    /**
     * width and height are ints that read 0 when the JSON gives no size.
     */
    public int width;
    public int height;
    public int commentCount;
    public int applaudCount;
    public String content;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    /**
     * videoThumbnail is the only field with a setter.
     */
    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public String getContent() {
        return content;
    }
}
