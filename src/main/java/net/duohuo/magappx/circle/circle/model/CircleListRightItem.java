/*
 * One entry of the circle tree list, carrying ids, texts, a link and two flags; the same class
 * serves both as category title rows and as circle rows.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * A circle in the right-hand list of a category tree; catid "-1" is the default (joined) category.
 */
public class CircleListRightItem {
    public String id;
    public String catid;
    /**
     * CircleFragmentTree treats a non-empty title as the start of a category and lists these
     * titles, in order, on its left side.
     */
    public String title;
    public String name;
    public String des;
    public String iconUrl;
    public String link;
    public boolean isDefault;
    public boolean joined;

    public String getId() {
        return id;
    }

    public String getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
