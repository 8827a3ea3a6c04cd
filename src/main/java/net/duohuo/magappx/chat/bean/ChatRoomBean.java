/*
 * Holds one public group chat for display: its two ids, name, description, picture url and joined
 * flag. The getters only return the public fields, and joined is false until something sets it.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A public group chat: id is the group's id, groupid its chat id; joined tells whether the user is
 * a member.
 */
public class ChatRoomBean {

    public String id;

    public String groupid;

    public String groupname;

    public String desc;

    public String picUrl;

    public boolean joined;

    public String getId() {
        return id;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isJoined() {
        return joined;
    }
}
