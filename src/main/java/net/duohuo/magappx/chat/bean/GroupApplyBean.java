/*
 * Holds one request to join a group. status is the only field with a setter, so a request already
 * on screen can have its status changed in place without being parsed again.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A request to join a group; status 0 waits for a manager, 2 is agreed.
 */
public class GroupApplyBean {

    public String id;

    public String name;

    public String head;

    public String certPicUrl;

    public String reason;

    public int status;

    public String getId() {
        return id;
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

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
