/*
 * Adds no behaviour over MagappTextMessage; the type alone marks a text with mentions.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Group text that mentions members ("at_members") or everyone ("is_at_all").
 */
public class MagAtMessage extends MagappTextMessage {

    public MagAtMessage(Message msgBean) {
        super(msgBean);
    }
}
