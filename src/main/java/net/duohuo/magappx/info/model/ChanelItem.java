/*
 * Holds one channel category; catId is what ChanelListFragment sends as cat_id.
 */
package net.duohuo.magappx.info.model;

/**
 * A category tab of a news channel.
 */
public class ChanelItem {
    public String catId;
    public String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
