/*
 * Plain holder for a circle's details, read mostly through its public fields. Only the joined flag
 * has a getter, and only business has a setter.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * Details of a show circle: icon, name, description, counts and whether the user joined it.
 */
public class ShowInfo {
    public String id;
    public String name;
    public String icon;
    public String des;
    public int userCount;
    public int contentCount;
    public boolean isjoined;
    public boolean business;

    public boolean isjoined() {
        return isjoined;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }
}
