/*
 * Plain holder of a circle entry as the list rows and the circle picker read it.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * A circle or sub-forum entry: icon, name, description and its link.
 */
public class CircleSortItem {
    /**
     * Has no getter; AllCircleActivity reads id directly to return the picked circle.
     */
    public String id;
    public String icon;
    public String name;
    public String des;
    public String link;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getLink() {
        return link;
    }
}
