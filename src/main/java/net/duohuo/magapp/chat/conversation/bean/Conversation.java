/*
 * Database row for one conversation: id, type, last time, unread count, pin time and notice
 * switch.
 */
package net.duohuo.magapp.chat.conversation.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * Stored conversation: conversationType 1 is a single chat, 2 a group. isTop holds the pin time
 * (0 when not pinned); notices are on unless isNotice is 0.
 */
@Entity
public class Conversation {

    @Column(pk = true)
    public Long pkId;

    @Column
    public String conversationId;

    @Column
    public int conversationType;

    @Column
    public long time_stamp;

    @Column
    public int unreadCount;

    @Column
    public long isTop;

    /**
     * Defaults to 1, so a new row has notices on until it is set to 0.
     */
    @Column
    public long isNotice = 1;
}
