/*
 * Stored display data for a chat peer, keyed by contactId and contactType, giving the name and
 * head picture that lists show.
 */
package net.duohuo.magapp.chat.contact.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * Name and picture of a chat user (contactType 1) or group (contactType 2).
 */
@Entity
public class Contact {

    @Column(pk = true)
    public Long pkId;

    @Column
    public String contactId;

    @Column
    public int contactType;

    @Column
    public String showName;

    @Column
    public String head;
}
