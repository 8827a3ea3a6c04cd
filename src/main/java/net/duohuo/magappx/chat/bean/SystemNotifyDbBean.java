/*
 * Maps one system notice to a local row. SystemRemindDbBean extends it unchanged, so both tables
 * have the same columns.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A system notice kept in the local database: the server's id, its text, link and time (seconds).
 */
@Entity
public class SystemNotifyDbBean {

    /**
     * Local row key, separate from the server's id below.
     */
    @Column(pk = true)
    public Long pkId;

    @Column
    public String id;

    @Column
    public String content;

    @Column
    public String link;

    @Column
    public long create_time;
}
