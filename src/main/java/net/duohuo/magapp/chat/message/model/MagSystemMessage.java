/*
 * Only a type over MagappTextMessage. getText reads "text"; the optional "link" has no getter and
 * is read from getContent.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Notice shown in the middle of the chat (closed or blocked user, group notice, packet or card
 * taken); its content holds "text" and sometimes "link".
 */
public class MagSystemMessage extends MagappTextMessage {

    public MagSystemMessage(Message msgBean) {
        super(msgBean);
    }
}
