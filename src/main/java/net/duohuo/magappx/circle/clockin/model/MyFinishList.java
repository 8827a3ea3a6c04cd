/*
 * Extends User with the task-progress fields of the current user's line in the finish list. The
 * getters only return the public fields, which can also be set directly.
 */
package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * The current user's line of the finish list: progress of the task and the last check-in time.
 */
public class MyFinishList extends User {
    public String user_head;
    public String last_punch_card_time;
    public int punch_card_num;
    public int task_num;

    public String getUser_head() {
        return user_head;
    }

    public String getLast_punch_card_time() {
        return last_punch_card_time;
    }

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public int getTask_num() {
        return task_num;
    }
}
