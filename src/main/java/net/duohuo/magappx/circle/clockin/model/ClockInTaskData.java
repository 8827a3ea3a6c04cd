/*
 * A plain holder with getters only. gold_coins_num is kept as text, unlike the integer counts, so
 * it can be shown as received but not calculated with.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * Progress of the check-in task after a check-in.
 */
public class ClockInTaskData {
    public int punch_card_num;
    public int task_num;
    public String gold_coins_num;
    public int end_user_num;

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public int getTask_num() {
        return task_num;
    }

    public String getGold_coins_num() {
        return gold_coins_num;
    }

    public int getEnd_user_num() {
        return end_user_num;
    }
}
