/*
 * Holds one activity entry as public fields with getters. The content fields are only read, except
 * applaudCount and is_applaud, which also have setters and so can be changed after the bean is
 * built. The four share fields start as null and are set only through their setters, separately
 * from the content data.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * One content of a user's activity (a forum thread, show or clock-in: type "forum", "show",
 * "punchCard"): its title, pictures, counts and link. The share fields are filled by the screen
 * that shares it.
 */
public class FriendDynamicBean {

    public String id;

    public String tid;

    public String type;

    public String title;

    public String forumName;

    /**
     * A string like commentCount, while applaudCount is an int, so only the applaud count can be
     * used as a number without parsing.
     */
    public String click;

    public String commentCount;

    /**
     * Unlike the other content fields, this count and is_applaud can be written after parsing, so
     * a like shown on screen can be kept in the bean itself.
     */
    public int applaudCount;

    public String createTimeStr;

    public String videoUrl;

    public String link;

    public boolean isTop;

    public boolean is_applaud;

    /**
     * Stays null unless something sets it, so a reader has to allow for no list at all as well as
     * an empty one.
     */
    public List<Pic> pics;

    /**
     * Not part of the content data: this and the three share fields below stay null until their
     * setters are called.
     */
    public String shareDes;

    public String shareLinkurl;

    public String shareTitle;

    public String sharepicurl;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getForumName() {
        return forumName;
    }

    public String getClick() {
        return click;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * The getter has the same name as the field, so under JavaBeans naming it reads as the
     * property "top", not "isTop".
     */
    public boolean isTop() {
        return isTop;
    }

    public boolean is_applaud() {
        return is_applaud;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareLinkurl() {
        return shareLinkurl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public void setIs_applaud(boolean is_applaud) {
        this.is_applaud = is_applaud;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareLinkurl(String shareLinkurl) {
        this.shareLinkurl = shareLinkurl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }
}
