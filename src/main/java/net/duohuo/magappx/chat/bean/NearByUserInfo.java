/*
 * Holds one user of the nearby or newly active lists as public fields returned by getters.
 * birth_age stays a String and distance_info is shown as given, so this class computes no distance
 * or age.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A user near by or newly active: sex 1 male, 2 female; distance_info is the text shown for the
 * distance and time.
 */
public class NearByUserInfo {

    public String user_id;

    public String name;

    public String head;

    public String certPicUrl;

    public String medalPicUrl;

    public String distance_info;

    /**
     * As an int this is 0 when never set, a value the class comment does not list.
     */
    public int sex;

    public String birth_age;

    public String group_ico_src;

    public String sign;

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

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public String getDistance_info() {
        return distance_info;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth_age() {
        return birth_age;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public String getSign() {
        return sign;
    }
}
