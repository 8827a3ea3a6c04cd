/*
 * Plain data holder filled from a ranking entry, with getters for display. setIsFans updates the
 * follow state after the viewer follows or unfollows. ranking has no getter, so it is read
 * straight from the field.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * One user of a topic's activity ranking with the praises and replies received.
 */
public class AnimateItem {
    public int userId;
    public String name;
    public String head;
    public String certPicUrl;
    public String groupIcoSrc;
    public String medalPicUrl;
    public int applaudCount;
    public int replyCount;
    public int ranking;
    public boolean isFans;

    public int getUserId() {
        return userId;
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

    public String getGroupIcoSrc() {
        return groupIcoSrc;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
