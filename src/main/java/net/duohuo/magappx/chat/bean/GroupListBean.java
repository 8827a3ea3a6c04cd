/*
 * Holds one entry of the user's group list as public fields returned by getters. id and groupId
 * are separate values, and groupId can be empty as the class comment notes.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A group of the user's group list: id is the group's id, groupId its chat id (empty until the
 * group is approved).
 */
public class GroupListBean {

    public String id;

    public String groupId;

    public String groupName;

    public String pic_tburl;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }
}
