/*
 * Holds one row of a tag group as plain public fields.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.JSONArray;

/**
 * A row of the tag (or certification) list: up to three of a group's tags (items with "id"
 * and "name"); the group's first row also carries its title and id.
 */
public class InterestSearchUserItem {

    public String title;

    public String group_id;

    /**
     * Kept as a raw fastjson array, so each entry is read by its "id" and "name" keys rather than
     * bound to a type.
     */
    public JSONArray item;
}
