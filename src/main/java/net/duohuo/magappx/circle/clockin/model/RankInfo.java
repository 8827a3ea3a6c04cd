/*
 * A holder for one ranking row. Besides the server fields it carries showbg and position, which
 * RankListDataView reads to choose the rank colour; the setters are the way to fill them.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * One line of the check-in ranking; the first three get a medal background.
 */
public class RankInfo {
    public String user_id;
    public String user_head;
    public String user_name;
    public String cert_pic_url;
    public int ranking;
    public int punch_card_num;
    public String gold_coins_num;
    public boolean showbg;
    /**
     * A zero-based index into a three-entry colour array, so only 0 to 2 select a medal colour.
     */
    public int position;

    public int getRanking() {
        return ranking;
    }

    public void setShowbg(boolean showbg) {
        this.showbg = showbg;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
