/*
 * Holds one user row of the fans, follow and visitor lists as plain public fields with getters.
 * SearchPeopleData extends it, so the search rows carry the same fields.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A user row of the fans, follow and visitor lists.
 */
public class FansData {

    public String user_id;

    public String name;

    public String head;

    public String certPicUrl;

    public String level;

    public String medalPicPurl;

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

    public String getMedalPicPurl() {
        return medalPicPurl;
    }
}
