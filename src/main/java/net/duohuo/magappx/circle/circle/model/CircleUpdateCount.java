/*
 * Database entity with one stored post count per circle, looked up by catid.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * Stored post count of a circle as last seen by the user; new posts are counted from it.
 */
@Entity
public class CircleUpdateCount {
    @Column(pk = true)
    public long id;
    /**
     * Holds the circle id as a string; ShowAllCircleActivity finds the row with "catid=?".
     */
    @Column
    public String catid;
    @Column
    public long count;
}
