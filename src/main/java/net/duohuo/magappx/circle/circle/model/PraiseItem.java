/*
 * Holds the praising user's id and the user object for one row of PraiseMemberActivity.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * One user who praised a content.
 */
public class PraiseItem {
    public String userId;
    public User user;

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }
}
