/*
 * Maps one draft to a row of the local database through the core db annotations, with pkId as the
 * primary key column and every other field as a stored column.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A post saved as a draft in the local database: its editor (forumType), circle or forum, and the
 * editor's content as JSON.
 */
@Entity
public class DraftBean {

    @Column(pk = true)
    public Long pkId;

    @Column
    public String userid;

    @Column
    public String circleId;

    @Column
    public String fid;

    @Column
    public String title;

    @Column
    public long timestamp;

    /**
     * Holds the editor's content as one JSON string, so how it is read back depends on forumType.
     */
    @Column
    public String draft;

    @Column
    public int forumType;
}
