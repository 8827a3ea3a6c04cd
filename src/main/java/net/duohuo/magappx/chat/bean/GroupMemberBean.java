/*
 * Holds one member of a group chat. GroupBlackBean extends it for the muted list, and
 * BlackListDataView reads the head, certification picture, name and user id through these getters.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A member of a group chat, with the owner (is_master) and manager (is_manager) flags.
 */
public class GroupMemberBean {

    public String user_id;

    public String name;

    public String head;

    public String certPicUrl;

    public String level;

    public String medalPicUrl;

    public boolean is_master;

    public boolean is_manager;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    /**
     * Named like the field rather than isMaster, it returns only is_master; is_manager() below
     * follows the same pattern.
     */
    public boolean is_master() {
        return is_master;
    }

    public boolean is_manager() {
        return is_manager;
    }
}
