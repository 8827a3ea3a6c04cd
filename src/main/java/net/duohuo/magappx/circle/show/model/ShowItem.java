/*
 * Holds one show post as parsed from JSON, with nested types for goods, praisers, share data and
 * waterfall cells. getContentSpannable turns the text into a face-link CharSequence once and
 * caches it. addMyApplaud and cancelMyApplaud edit the praiser list using the signed-in user taken
 * from UserPreference. The praise count and flag stay separate and change only through their own
 * setters.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * One show post of a list: author, text, pictures or video, circle, place, goods, praises and the
 * first comments. A waterfall row carries its two posts in wetherFallyItems instead.
 */
public class ShowItem {
    public String id;
    public String link;
    public String title;
    public int click;
    public boolean isFollow;
    public List<CircleItem> circles;
    public User user;
    public String content;
    public String createTimeStr;
    public List<Pic> pics;
    public String videoUrl;
    public String videoCover;
    public boolean isLongContent;
    public String circleName;
    public String circleLink;
    public String locationName;
    public String participationCover;
    public boolean hasRedPacket;
    public Goods goods;
    public int applaudCount;
    public boolean isApplaud;
    /**
     * applauds, commentList and the waterfall list start empty, so a post built without them
     * yields empty lists rather than null.
     */
    public List<ApplaudUser> applauds = new ArrayList<>();
    public List<CommentDetail> commentList = new ArrayList<>();
    public List<ShareInfo> sharedata;
    /**
     * Filled from the JSON key show_item rather than from the field name.
     */
    @JSONField(name = "show_item")
    public List<WetherFallyItem> wetherFallyItems = new ArrayList<>();

    /**
     * Cache for getContentSpannable. It stays null until the first call made while content is
     * present.
     */
    CharSequence contentSpannable;

    public static class Goods {
        public String pic;
        public String title;
        public String price;
        public String likeNum;
        public String link;
    }

    public static class ApplaudUser {
        public int userId;
        public String head;
    }

    public static class ShareInfo {
        public String title;
        public String des;
        public String picurl;
        public String linkurl;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    /**
     * One post of a waterfall row: cover, text, author and praises.
     */
    public static class WetherFallyItem {
        public String id;
        public String link;
        public String content;
        public String pic;
        public int picCount;
        public String videoUrl;
        public User user;
        public int applaudCount;
        public boolean isApplaud;
    }

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public CharSequence getContentSpannable() {
        // Parses once and reuses the result, so a later change to content is not picked up once
        // the cache is set. While content is null it returns null and tries again on the next
        // call.
        if (contentSpannable == null && content != null) {
            contentSpannable = TextFaceUtil.parseFaceLink(content);
        }
        return contentSpannable;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<CommentDetail> getCommentList() {
        return commentList;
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

    /**
     * Puts the current user first among the praisers.
     */
    public void addMyApplaud() {
        UserPreference preference = Ioc.get(UserPreference.class);
        ApplaudUser me = new ApplaudUser();
        me.userId = preference.getUserId();
        me.head = preference.getHead();
        // Index 0 puts the user at the front. There is no check for an existing entry, so two
        // calls add two entries. applaudCount and isApplaud are not touched here.
        applauds.add(0, me);
    }

    public void cancelMyApplaud() {
        int userId = Ioc.get(UserPreference.class).getUserId();
        // Removes every entry with the user's id, not just the first. The iterator is used so the
        // list can shrink while it is walked, and a list without the user is left as it was.
        for (Iterator<ApplaudUser> it = applauds.iterator(); it.hasNext(); ) {
            if (it.next().userId == userId) {
                it.remove();
            }
        }
    }

    public List<ShareInfo> getSharedata() {
        return sharedata;
    }

    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }
}
