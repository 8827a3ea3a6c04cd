/*
 * Data holder for a user shown beside content, filled by fastjson from the server's data. Most
 * fields are picture URLs or display strings read back through getters, and name, sex and houser
 * can also be changed after parsing through their setters.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user as shown beside content: avatar, certification badge, name, sex, level and medal, and
 * whether the user is the author of the thread.
 */
public class User {

    /**
     * Maps the JSON key user_id onto id; without it fastjson would look for a key named id.
     */
    @JSONField(name = "user_id")
    public int id;
    public String name;
    public String head;
    public String sex;
    public String level;
    public String certPicUrl;
    public String medalPicPurl;
    public boolean houser;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getMedalPicPurl() {
        return medalPicPurl;
    }

    public boolean isHouser() {
        return houser;
    }

    public void setHouser(boolean houser) {
        this.houser = houser;
    }
}
