/*
 * Holds a forum's details in public fields: id, name, icon, description, fan and thread counts,
 * joined state and the business flag, which alone has a setter.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * Details of a forum: icon, name, description, counts and whether the user joined it.
 */
public class ThreadInfoModel {
    public String fid;
    public String name;
    public String icon;
    public String des;
    public int fansCount;
    public int threadCount;
    public boolean isjoined;
    public boolean business;

    /**
     * The getter for isjoined has the same name as the field.
     */
    public boolean isjoined() {
        return isjoined;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }
}
