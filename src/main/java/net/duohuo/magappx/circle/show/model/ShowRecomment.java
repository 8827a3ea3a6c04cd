/*
 * Holds a post id and whether the viewer has praised it.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A recommended show post that can be praised from the list head.
 */
public class ShowRecomment {
    public String id;
    public boolean is_applaud;
}
