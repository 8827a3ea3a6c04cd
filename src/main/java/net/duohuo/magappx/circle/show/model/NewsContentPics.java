/*
 * Holds one picture URL and, for a video entry, its video URL.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A newest picture (or video cover) of a topic.
 */
public class NewsContentPics {
    public String pic;
    public String video_url;

    public String getPic() {
        return pic;
    }

    public String getVideo_url() {
        return video_url;
    }
}
