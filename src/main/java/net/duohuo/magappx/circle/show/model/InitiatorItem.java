/*
 * Plain data holder for a topic's initiator, read through getters. setIsFans lets the shown follow
 * state change without reloading the topic.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * The user who started a topic.
 */
public class InitiatorItem {
    public int userId;
    public String name;
    public String head;
    public String groupIcoSrc;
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

    public String getGroupIcoSrc() {
        return groupIcoSrc;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
