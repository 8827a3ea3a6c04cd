/*
 * Carries whether the user has joined a circle, the circle's id and its type, all set through the
 * constructor and read as public fields.
 */
package net.duohuo.magappx.circle.circle.model;

/**
 * Join state of a circle for the join bar; type 1 is a forum, otherwise a show circle.
 */
public class JoinInfo {
    public boolean isJoined;
    public String circle_id;
    public int type;

    public JoinInfo(boolean isJoined, String circle_id, int type) {
        this.isJoined = isJoined;
        this.circle_id = circle_id;
        this.type = type;
    }
}
