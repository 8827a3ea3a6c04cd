/*
 * Maps one received push to a local database row. It has setters but no getters, so code that
 * reads a record uses the public fields.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A received push kept for the push record list.
 */
@Entity
public class PushRecordBean {

    /**
     * Row key; as a Long it stays null until a value is assigned.
     */
    @Column(pk = true)
    public Long id;

    @Column
    public String title;

    @Column
    public String text;

    @Column
    public String link;

    @Column
    public long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
