/*
 * Stored row for one mention: conversation, message id and the mentioned user. isRead tells
 * whether the mention is still pending.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A group message that mentions the user, kept until the user has seen it.
 */
@Entity
public class AtMessage {

    @Column(pk = true)
    public Long pkId;

    @Column
    public String conversatid;

    @Column
    public String msgId;

    @Column
    public String to_user_id;

    @Column
    public boolean isRead;
}
