/*
 * A plain holder bound by FinishListDataView. user_id opens the user's home page, and
 * punch_card_num over task_num forms the progress shown.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * One user of the list of those who finished the check-in task.
 */
public class Finishlits {
    public String user_id;
    public String user_head;
    public String user_name;
    public String cert_pic_url;
    public String last_punch_card_time;
    public int punch_card_num;
    public int task_num;
}
