/*
 * Keeps each part of a short video entry as a raw fastjson JSONObject, so readers pick the keys
 * themselves.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One short video of the paged player: the post (show), its circle, gifts and red packet, as sent.
 */
public class VideoItem {
    public JSONObject show;
    public JSONObject circle;
    public JSONObject gift;
    public JSONObject red_packet;
}
