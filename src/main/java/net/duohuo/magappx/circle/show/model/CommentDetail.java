/*
 * Plain holder for a comment parsed from JSON: its author as a User, its text, the answered
 * comment's info and text, and its media. replyInfo, applaudCount and pic_arr have setters, so a
 * shown comment can be updated in place.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One comment or reply: author, text, pictures (or a video), the comment it answers and its praises.
 */
public class CommentDetail {
    public int id;
    public String contentId;
    public User user;
    public String content;
    public String replyInfo;
    public String replyContent;
    public String createTimeStr;
    public int applaudCount;
    public boolean isApplaud;
    /**
     * A video is given here alongside pic_arr. It has no getter, so readers use the field
     * directly.
     */
    public String video_url;
    public List<Pic> pic_arr;

    public int getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }
}
