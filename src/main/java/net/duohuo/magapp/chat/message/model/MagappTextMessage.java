/*
 * Base for text-like messages: getText returns the content's "text" string, or null when absent.
 * The at, system and welcome messages reuse it.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Text message: its content holds "text".
 */
public class MagappTextMessage extends MagappMessage {

    public MagappTextMessage(Message msgBean) {
        super(msgBean);
    }

    public String getText() {
        return getContent().getString("text");
    }
}
