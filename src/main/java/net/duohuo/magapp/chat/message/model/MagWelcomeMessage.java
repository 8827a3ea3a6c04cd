/*
 * Adds nothing over MagappTextMessage; the class alone tells a welcome apart from other text.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Welcome text a group shows to a new member.
 */
public class MagWelcomeMessage extends MagappTextMessage {

    public MagWelcomeMessage(Message msgBean) {
        super(msgBean);
    }
}
