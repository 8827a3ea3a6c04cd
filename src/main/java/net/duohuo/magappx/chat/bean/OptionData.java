/*
 * Carries the three counts that CommunicationFragment.onLoadSuccess reads from page 1 and passes
 * to the header view. The fields are package-private, so other packages go through the getters and
 * setters.
 */
package net.duohuo.magappx.chat.bean;

/**
 * Counts of the contact header: followed users, fans and groups.
 */
public class OptionData {

    int follow;

    int fans;

    int group;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
