/*
 * A plain data holder with public fields and no behaviour. The counts are ints, so a count that is
 * never set reads as 0.
 */
package net.duohuo.magappx.circle.clockin.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One post of the check-in feed: author, text, pictures, time and its praise and comment counts.
 */
public class ClockInContentLists {
    public String id;
    public User user;
    public String content;
    public List<Pic> pics;
    public String create_time_str;
    public int applaud_count;
    public int comment_count;
    public boolean is_applaud;
}
