/*
 * Holds one chat request with the requester's id, name, picture urls, message and status. The
 * fields are public and the getters only return them, so there are no setters and code may assign
 * the fields directly.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A request to chat from another user; status 0 is still waiting for an answer.
 */
public class ChatApplicationBean {

    public String id;

    public String friend_id;

    public String name;

    public String head;

    public String certPicUrl;

    public String medalPicUrl;

    public String apply_message;

    public int status;

    public String getId() {
        return id;
    }

    public String getFriend_id() {
        return friend_id;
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

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public String getApply_message() {
        return apply_message;
    }

    public int getStatus() {
        return status;
    }
}
