/*
 * Holds one thread from a forum list as public fields with getters, filled from JSON and read by
 * the thread list and card views. Only the praise flag and count have setters; the waterfall row
 * changes them in place after the server confirms a praise change. The title's face-link rendering
 * is built on first request and cached on the item.
 */
package net.duohuo.magappx.circle.forum.model;

import android.text.SpannableString;
import android.text.TextUtils;

import java.util.List;

import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * One thread of a forum list: author, title, summary, pictures or videos, counts and share data.
 */
public class ForumDataItem {
    public String tid;
    public String title;
    public String des;
    public String link;
    public String userId;
    public String userName;
    public String userHead;
    public String group_ico_src;
    public String lastpost;
    public String click;
    public String replyCount;
    /**
     * Changed locally by FroumDataView after a successful praise or cancel, and kept in step with
     * isApplaud.
     */
    public int applaudCount;
    public boolean isApplaud;
    public User user;
    public List<PicsData> pics;
    public List<VideoData> videoDatas;
    public List<ShareInfo> shareInfo;
    /**
     * Handed as-is to the praiser strip in the friend-circle card.
     */
    public List<ShowItem.ApplaudUser> applauds;
    /**
     * Only the first five entries are drawn; a longer list turns on the card's "more" label.
     */
    public List<CommentDetail> commentList;

    /**
     * Cache for getTitleSpannable; it stays null while the title is empty.
     */
    SpannableString titleSpannable;

    public static class User {
        public String certPicUrl;
        public String medalPicUrl;

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public String getMedalPicUrl() {
            return medalPicUrl;
        }
    }

    public static class PicsData {
        public String url;
        public String tburl;
        public String videoUrl;

        public String getUrl() {
            return url;
        }

        public String getTburl() {
            return tburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    public static class VideoData {
        public String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class ShareInfo {
        public String title;
        public String des;
        public String sharePic;
        public String shareUrl;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    public SpannableString getTitleSpannable() {
        // Built once from the title with face links parsed and then reused, so a later change to
        // title is not reflected. A null or empty title returns null and is checked again on the
        // next call.
        if (titleSpannable == null && !TextUtils.isEmpty(title)) {
            titleSpannable = new SpannableString(TextFaceUtil.parseFaceLink(title));
        }
        return titleSpannable;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLink() {
        return link;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public String getLastpost() {
        return lastpost;
    }

    public String getClick() {
        return click;
    }

    public String getReplyCount() {
        return replyCount;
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

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public User getUser() {
        return user;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public List<VideoData> getVideoDatas() {
        return videoDatas;
    }

    public List<ShareInfo> getShareInfo() {
        return shareInfo;
    }
}
