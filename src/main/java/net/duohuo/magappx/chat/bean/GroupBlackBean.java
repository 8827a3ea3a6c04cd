package net.duohuo.magappx.chat.bean;

/**
 * A member muted in a group chat (the group's black list).
 */
public class GroupBlackBean extends GroupMemberBean {
}
