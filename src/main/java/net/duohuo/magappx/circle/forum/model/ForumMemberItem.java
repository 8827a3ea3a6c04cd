/*
 * Holds one forum fan as four public string fields (user id, name, head and sex), each with a
 * plain getter.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * A fan of a forum.
 */
public class ForumMemberItem {
    public String userId;
    public String name;
    public String head;
    public String sex;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getSex() {
        return sex;
    }
}
