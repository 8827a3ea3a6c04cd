/*
 * Holds one row of the contact index. CommunicationFragment.buildList parses these from the server
 * list, sets officialTop on the first official account and userTop on the first user, and adds an
 * id -1 row when no user comes back.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A followed user of the contact index. officialTop and userTop mark the first row of the
 * official accounts and of the users; id -1 is the placeholder of an empty user list.
 */
public class ConcernedUsers {

    /**
     * In the shown code, setId is called only to mark the placeholder row.
     */
    public int id;

    public String user_id;

    public String user_name;

    public String user_head;

    public String certPicUrl;

    public String level;

    public String medalPicPurl;

    /**
     * Both flags start as false, so each block has only its first row marked.
     */
    public boolean officialTop;

    public boolean userTop;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_head() {
        return user_head;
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

    public boolean isOfficialTop() {
        return officialTop;
    }

    public void setOfficialTop(boolean officialTop) {
        this.officialTop = officialTop;
    }

    public boolean isUserTop() {
        return userTop;
    }

    public void setUserTop(boolean userTop) {
        this.userTop = userTop;
    }
}
