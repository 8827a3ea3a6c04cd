/*
 * Database entity mapped by its annotations: id is the primary-key column, and code, text and
 * timestamp are plain columns.
 */
package net.duohuo.magappx.more.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A search the user made, kept in the local database under the app's code (ten at most).
 */
@Entity
public class HotSearchHistoryBean {

    @Column(pk = true)
    public Long id;

    @Column
    public String code;

    @Column
    public String text;

    @Column
    public long timestamp;
}
