/*
 * Reads the gift's name, picture url and description from the "giftName", "giftPic" and "giftDes"
 * content keys; each getter returns null when its key is absent.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Gift sent to the chat partner: name, picture and description.
 */
public class MagGiftMessage extends MagappMessage {

    public MagGiftMessage(Message msgBean) {
        super(msgBean);
    }

    public String getGiftName() {
        return getContent().getString("giftName");
    }

    public String getGiftPic() {
        return getContent().getString("giftPic");
    }

    public String getGiftDes() {
        return getContent().getString("giftDes");
    }
}
