/*
 * Holds one collected content as fields with getters and no setters, so it is only read after
 * parsing.
 */
package net.duohuo.magappx.main.user.model;

/**
 * A content the user collected; toUserId is its author, 0 for none.
 */
public class UserCollectItem {

    public String key;

    public String title;

    public String catName;

    public String pic;

    public String link;

    public String createTimeStr;

    /**
     * An int while the other fields are strings; compare it with 0 to tell a content that has no
     * author.
     */
    public int toUserId;

    public String name;

    public String head;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getCatName() {
        return catName;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }
}
