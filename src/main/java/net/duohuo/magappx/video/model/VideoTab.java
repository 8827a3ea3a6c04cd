/*
 * Holds a tab's display name and link, both returned as stored.
 */
package net.duohuo.magappx.video.model;

/**
 * A column of the video tab: its name and the link of its page.
 */
public class VideoTab {
    public String name;
    public String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
