/*
 * Plain holder for a winner of a topic activity, with display images, a remark and a link, all
 * read through getters.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A winner of a topic activity with the remark on the prize.
 */
public class TopicUser {
    public String user_id;
    public String name;
    public String remark;
    public String user_head;
    public String cert_pic_url;
    public String group_ico_src;
    public String medal_pic_url;
    public String link;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public String getMedal_pic_url() {
        return medal_pic_url;
    }

    public String getLink() {
        return link;
    }
}
