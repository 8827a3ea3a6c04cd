/*
 * Extends User with circle membership fields. editAdmin and editDelete say whether the viewer may
 * change this member's admin role or remove them, and isManager says whether the member is one.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * A member of a circle with what the viewer may do to them (set admin, remove).
 */
public class ShowMember extends User {
    public String userId;
    public String circleId;
    public String masterId;
    public boolean isManager;
    public boolean editAdmin;
    public boolean editDelete;

    public String getUserId() {
        return userId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getMasterId() {
        return masterId;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isEditAdmin() {
        return editAdmin;
    }

    public boolean isEditDelete() {
        return editDelete;
    }
}
