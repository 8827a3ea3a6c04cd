/*
 * Maps one stored assistant message to a local database row through the Entity and Column
 * annotations, with pkId as the row's key.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A message of an assistant kept in the local database. content is text, a picture url (is_pic 1)
 * or, with is_json 1, a JSON card with title, tag, create_time_str and link; user_id is the user
 * who sent it (0: the assistant).
 */
@Entity
public class CommunityDbBean {

    /**
     * Local row key, kept apart from item_id; as a Long it can be null, unlike the int and long
     * columns, which start at 0.
     */
    @Column(pk = true)
    public Long pkId;

    @Column
    public String item_id;

    @Column
    public int assistant_id;

    @Column
    public String assistant_head;

    @Column
    public int user_id;

    @Column
    public String content;

    @Column
    public long create_time;

    @Column
    public int is_json;

    @Column
    public int is_pic;

    @Column
    public int is_read;
}
