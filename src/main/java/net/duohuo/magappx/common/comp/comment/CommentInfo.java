/*
 * Carries one content item's comment and applaud settings and state as public fields, some also
 * reachable through getters and setters. Apart from putting into the extras map, no method does
 * more than read or write a field.
 */
package net.duohuo.magappx.common.comp.comment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What a comment bar needs of its content: the addresses to comment, applaud, un-applaud and
 * delete (for the content and for its comments), the applaud parameter, the counts and the
 * applaud state.
 */
public class CommentInfo {

    public String commentUrl;
    /**
     * Starts empty. Adding a key that is already present replaces the old value.
     */
    public Map<String, Object> commentExtras = new HashMap<>();
    public String commentText;
    public String applaudAddUrl;
    public String applaudCancelUrl;
    public String applaudKey;
    public String applaudValue;
    public String commentApplaudAddUrl;
    public String commentApplaudCancelUrl;
    public String deleteComment;
    public String shareUrl;
    public boolean isApplaud;
    /**
     * True by default; since the field is public, callers can assign it directly.
     */
    public boolean showApplaud = true;
    public boolean showPage;
    /**
     * The counts start at 0, and the setters take any int, negative included, without checks.
     */
    public int applaudCount;
    public int commentCount;
    /**
     * Stays null until assigned; it is a fastjson JSONObject with no accessors here.
     */
    public JSONObject redPacket;

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void addCommentExtra(String key, Object value) {
        commentExtras.put(key, value);
    }

    public String getCommentText() {
        return commentText;
    }

    public void setApplaudAddUrl(String applaudAddUrl) {
        this.applaudAddUrl = applaudAddUrl;
    }

    public void setApplaudCancelUrl(String applaudCancelUrl) {
        this.applaudCancelUrl = applaudCancelUrl;
    }

    public void setApplaudKey(String applaudKey) {
        this.applaudKey = applaudKey;
    }

    public void setApplaudValue(String applaudValue) {
        this.applaudValue = applaudValue;
    }

    public String getCommentApplaudAddUrl() {
        return commentApplaudAddUrl;
    }

    public void setCommentApplaudAddUrl(String commentApplaudAddUrl) {
        this.commentApplaudAddUrl = commentApplaudAddUrl;
    }

    public String getCommentApplaudCancelUrl() {
        return commentApplaudCancelUrl;
    }

    public void setCommentApplaudCancelUrl(String commentApplaudCancelUrl) {
        this.commentApplaudCancelUrl = commentApplaudCancelUrl;
    }

    public String getDeleteComment() {
        return deleteComment;
    }

    public void setDeleteComment(String deleteComment) {
        this.deleteComment = deleteComment;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    /**
     * The setter is named setApplaud but writes isApplaud, the same field the isApplaud getter
     * returns.
     */
    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public boolean isShowApplaud() {
        return showApplaud;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
