/*
 * A plain holder of the current user's ranking line, with one getter per field. Some picture
 * fields use camelCase names (certPicUrl, medalPicUrl) next to underscored ones, and the rank is
 * held in rank_num where RankInfo uses ranking.
 */
package net.duohuo.magappx.circle.clockin.model;

/**
 * The current user's line of the check-in ranking; rank_num 0 means not ranked.
 */
public class MyRankList {
    public String user_head;
    public String user_name;
    public String certPicUrl;
    public String group_ico_src;
    public String medalPicUrl;
    public int punch_card_num;
    /**
     * Held as text, not a number, so it is displayed as received.
     */
    public String gold_coins_num;
    public int rank_num;

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public int getPunch_card_num() {
        return punch_card_num;
    }

    public String getGold_coins_num() {
        return gold_coins_num;
    }

    public int getRank_num() {
        return rank_num;
    }
}
