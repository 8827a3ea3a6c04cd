/*
 * A plain holder for one blocked user's id, name, head, certificate picture address and sex icon,
 * with public fields and getters.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A user on the account's black list.
 */
public class BlackAlls {

    public String userId;

    public String name;

    public String head;

    public String certPicUrl;

    public String sexIcon;

    public String getUserId() {
        return userId;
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

    public String getSexIcon() {
        return sexIcon;
    }
}
