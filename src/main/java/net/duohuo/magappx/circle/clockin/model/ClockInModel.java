/*
 * A plain holder that ClockInDataView reads for its head. is_punch_card disables the check-in
 * button, and has_task sends the user to the task picker instead of a direct check-in. Share data
 * comes in two forms: a Share object, and the nested ShareInfo with title, text, picture and link,
 * each read through a getter.
 */
package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.magappx.common.comp.share.Share;

/**
 * Information of a check-in circle: cover, counts, today's state of the user and share data.
 */
public class ClockInModel {
    public String name;
    public String icon;
    public String cover_pic;
    public String des;
    public int user_num;
    public int punch_card_num;
    public boolean is_punch_card;
    public boolean has_task;
    public Share cardShare;
    public ShareInfo shareInfo;

    public static class ShareInfo {
        public String title;
        public String des;
        public String sharePic;
        public String shareUrl;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    public String getName() {
        return name;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
