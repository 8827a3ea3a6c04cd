/*
 * Wraps a new empty Message bean, so every field keeps its default until the sender fills it in.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Receipt sent back to the server for a delivered message; only its send json is used.
 */
public class ReceiptMessage extends MagappMessage {

    public ReceiptMessage() {
        super(new Message());
    }
}
