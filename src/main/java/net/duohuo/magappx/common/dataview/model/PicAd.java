/*
 * Ad model filled from JSON. Only duration and showStyle have getters, and the rest is read as
 * fields.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * An ad of a place (e.g. the start screen): its pictures, link, seconds shown and style.
 */
public class PicAd {

    public String id;
    public String link;
    /**
     * duration reads 0 when the JSON has none.
     */
    public int duration;
    public int showStyle;
    public List<Pic> pics;

    public int getDuration() {
        return duration;
    }

    public int getShowStyle() {
        return showStyle;
    }
}
