/*
 * Holds the share flag and a ShowItem.ShareInfo. The red packet is kept as a raw fastjson
 * JSONObject, so its keys are read by whoever uses it.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Share part of a show post's detail: whether sharing is open, its share data and red packet.
 */
public class ShowDetail {
    public boolean openShare;
    public ShowItem.ShareInfo sharedata;
    public JSONObject red_packet;

    public boolean isOpenShare() {
        return openShare;
    }

    public ShowItem.ShareInfo getSharedata() {
        return sharedata;
    }

    public JSONObject getRed_packet() {
        return red_packet;
    }
}
