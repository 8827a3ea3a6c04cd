package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Entity;

/**
 * A system reminder kept in the local database, in its own table.
 */
@Entity
public class SystemRemindDbBean extends SystemNotifyDbBean {
}
