/*
 * Holds one home page content as fields with getters and no setters, so counts and pictures are
 * read but never changed through this class.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * A content on a user's home page.
 */
public class UserHomeItem {

    public String title;

    public String forumName;

    /**
     * Null unless the data set it, so a reader has to handle both no list and an empty list.
     */
    public List<Pic> picsArr;

    public String videoUrl;

    public String commentCount;

    /**
     * An int, while commentCount is a string, so only the applaud count can be used as a number
     * without parsing.
     */
    public int applaudCount;

    public String createTimeStr;

    public String link;

    public String getTitle() {
        return title;
    }

    public String getForumName() {
        return forumName;
    }

    public List<Pic> getPicsArr() {
        return picsArr;
    }

    public String getVideoUrl() {
        return videoUrl;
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

    public String getLink() {
        return link;
    }
}
