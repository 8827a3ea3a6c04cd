/*
 * Model of one comment as fastjson builds it from JSON, registered under "comment" and drawn by
 * CommentDataView. Its pictures are a List<Pic>, the type PicBoxDataView binds. Nested replies are
 * ReplyItem entries.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A comment of a content: author, text, pictures or video, applauds, the comment it replies to and
 * its nested replies.
 */
public class Comment {

    /**
     * id is numeric, while contentId is kept as text.
     */
    public int id;
    public String contentId;
    public User user;
    public String content;
    public String replyInfo;
    public String replyContent;
    public String createTimeStr;
    /**
     * applaudCount can be changed after loading through its setter. isApplaud has no setter and
     * keeps its loaded value unless the field is written directly.
     */
    public int applaudCount;
    public boolean isApplaud;
    /**
     * picCount is a number separate from pic_arr, and this class does not keep the two in step.
     */
    public int picCount;
    public List<Pic> pic_arr;
    public String video_url;
    public List<ReplyItem> reply_item;
    /**
     * reply_user_name and to_user_id have no getters and are read as fields.
     */
    public String reply_user_name;
    public String to_user_id;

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

    public int getPicCount() {
        return picCount;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    /**
     * Replacing the list does not update picCount.
     */
    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }

    public List<ReplyItem> getReply_item() {
        return reply_item;
    }

    public void setReply_item(List<ReplyItem> reply_item) {
        this.reply_item = reply_item;
    }

    /**
     * A nested reply: who wrote it to whom, and its text.
     */
    public static class ReplyItem {
        /**
         * Every field except user_id has a setter.
         */
        public String name;
        public String user_id;
        public String reply_name;
        public String reply_id;
        public String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
