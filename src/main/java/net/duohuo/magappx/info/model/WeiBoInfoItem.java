/*
 * Holds one feed post as parsed by fastjson: snake_case keys such as comment_count and is_applaud
 * fill the annotated fields, and the nested user and sharedata objects bind to UserBean and
 * SharedataBean. Besides plain accessors, it turns the inherited title from HTML into a styled
 * SpannableString on first request and reuses that result on later calls.
 */
package net.duohuo.magappx.info.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.base.IconImageGet;

public class WeiBoInfoItem extends InfoItem {
    /**
     * fastjson fills each annotated field from the JSON key named in its annotation; unannotated
     * fields such as sharedata and user bind by their property names.
     */
    @JSONField(name = "comment_count")
    private int commentCount;
    @JSONField(name = "applaud_count")
    private int applaudCount;
    @JSONField(name = "is_applaud")
    private boolean isApplaud;
    @JSONField(name = "type_value")
    private String typeValue;
    private SharedataBean sharedata;

    /**
     * Cache for getTitleSpannable; it stays null until a non-empty title has been converted once.
     */
    private SpannableString contentSpannable;
    public String getTypeValue() {
        return typeValue;
    }
    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
    /**
     * Builds the span lazily by converting the title HTML with IconImageGet as image source and
     * wrapping it in a SpannableString. A null or empty title returns null and leaves the cache
     * empty, so a later call tries again; once built, the same object is returned even if the
     * title changes afterwards.
     */
    public SpannableString getTitleSpannable() {
        if (contentSpannable == null) {
            if (!TextUtils.isEmpty(getTitle())) {
                Spanned html = StrUtil.htmlToSpan(getTitle(), IconImageGet.instance(), null);
                contentSpannable = new SpannableString(html);
            }
        }

        return contentSpannable;
    }
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    private UserBean user;

    /**
     * Author block of a post; user_id and group_ico_src bind under their own field names, while
     * the two picture URLs use the annotated keys cert_pic_url and medal_pic_url.
     */
    public static class UserBean {
        private String head;
        private String name;
        private int user_id;
        private String group_ico_src;
        @JSONField(name = "cert_pic_url")
        private String certPicUrl;
        @JSONField(name = "medal_pic_url")
        private String medalPicPurl;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getGroup_ico_src() {
            return group_ico_src;
        }

        public void setGroup_ico_src(String group_ico_src) {
            this.group_ico_src = group_ico_src;
        }

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getMedalPicPurl() {
            return medalPicPurl;
        }

        public void setMedalPicPurl(String medalPicPurl) {
            this.medalPicPurl = medalPicPurl;
        }
    }

    /**
     * Share payload of a post: title, des, linkurl and picurl, each bound by its own name with no
     * mapping annotation.
     */
    public static class SharedataBean {

        private String title;
        private String des;
        private String linkurl;
        private String picurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

}
