/*
 * Read-only view over a red packet's JSON content, one getter per key (id, key, des, link,
 * type_text). A missing key gives null.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Red packet message: packet id and key, its wish, type text and detail link.
 */
public class MagappRedPacketMessage extends MagappMessage {

    public MagappRedPacketMessage(Message msgBean) {
        super(msgBean);
    }

    public String getId() {
        return getContent().getString("id");
    }

    public String getKey() {
        return getContent().getString("key");
    }

    public String getDes() {
        return getContent().getString("des");
    }

    public String getLink() {
        return getContent().getString("link");
    }

    public String getTypeText() {
        return getContent().getString("type_text");
    }
}
