/*
 * Holds one found user as plain public fields, read by the list that shows the result.
 */
package net.duohuo.magappx.main.user.model;

/**
 * A user found by a tag or a certification class.
 */
public class LabelSearchUserItem {

    public String userId;

    public String name;

    public String head;

    public String certPicUrl;

    public String des;
}
