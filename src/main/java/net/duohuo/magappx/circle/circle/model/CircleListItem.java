/*
 * Plain holder of a category tab's display name and its category id, both strings.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * A category tab of a circle list: its name and category id.
 */
public class CircleListItem {
    public String name;
    public String catId;

    public String getName() {
        return name;
    }

    public String getCatId() {
        return catId;
    }
}
