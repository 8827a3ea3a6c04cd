/*
 * Read-only view over a card message's JSON content, one getter per key: id, des, link, num and
 * type_text.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Card or coupon message: id, description, number given, type text and link.
 */
public class MagappCardMessage extends MagappMessage {

    public MagappCardMessage(Message msgBean) {
        super(msgBean);
    }

    public String getId() {
        return getContent().getString("id");
    }

    public String getDes() {
        return getContent().getString("des");
    }

    public String getLink() {
        return getContent().getString("link");
    }

    public int getNum() {
        // getIntValue gives 0 when "num" is missing.
        return getContent().getIntValue("num");
    }

    public String getTypeText() {
        return getContent().getString("type_text");
    }
}
