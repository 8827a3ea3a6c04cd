/*
 * Holds a user's profile as parsed by fastjson. Annotated fields are bound under snake_case JSON
 * keys such as fans_count, and the rest under their Java names. Each private field has a plain
 * getter and setter with no checks or conversion. Some fields are public and are read or written
 * directly. year, month and day default to 1990, 1 and 1 until a value replaces them.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.dataview.DataObservable;

public class UserInfo extends DataObservable {

    public String avatar;
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;
    @JSONField(name = "medal_pic_url")
    private String medalPicUrl;
    @JSONField(name = "selected_tag_count")
    private int selectedTagCount;
    @JSONField(name = "business_type")
    private String businessType;
    /**
     * privacy is a raw integer; no constants or range checks are defined here, so any int from the
     * payload is kept as is, and relationStatus below works the same way.
     */
    private int privacy;
    @JSONField(name = "user_id")
    private String userId;
    /**
     * The JSON key gold_type is stored as coinName, so code and payload use different names for
     * the same value.
     */
    @JSONField(name = "gold_type")
    private String coinName;
    private String birth;
    @JSONField(name = "chat_msg")
    private String chatMsg;
    @JSONField(name = "chat_code")
    private String chatCode;
    /**
     * roleType and roleDes are public and also have accessors, so both paths read and write the
     * same field.
     */
    @JSONField(name = "role_type")
    public int roleType;
    @JSONField(name = "role_des")
    public String roleDes;
    public String calendar;
    /**
     * Starting values that stay in place when parsing supplies no year, month or day, unlike the
     * other ints, which start at 0.
     */
    public int year = 1990;
    public int month = 1;
    public int day = 1;
    /**
     * Only isChat has accessors (isChat, setChat); isChatAppaly beneath it is a separate public
     * flag with no accessor.
     */
    private boolean isChat;
    public boolean isChatAppaly;
    /**
     * These three public fields carry no annotation, so their JSON keys are their Java names as
     * written, underscores included.
     */
    public String chat_link, merchant_card, signature;
    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

    public int getSelectedTagCount() {
        return selectedTagCount;
    }

    public void setSelectedTagCount(int selectedTagCount) {
        this.selectedTagCount = selectedTagCount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    /**
     * birth is a plain string with no link to the separate year, month and day fields; its getter
     * sits further down.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public boolean isChat() {
        return isChat;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public String getChatCode() {
        return chatCode;
    }

    public void setChatCode(String chatCode) {
        this.chatCode = chatCode;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleDes() {
        return roleDes;
    }

    public void setRoleDes(String roleDes) {
        this.roleDes = roleDes;
    }

    /**
     * Unannotated private fields below, such as headpic, head and sign, map to JSON keys equal to
     * their names.
     */
    @JSONField(name = "group_ico_src")
    private String groupIconSrc;
    private String headpic;
    @JSONField(name = "group_name")
    private String groupName;
    private String sex;
    private String name;
    private String head;
    private String sign;
    /**
     * Counts such as score, circleNumber, showTopicNumber and stars are kept as strings, while
     * fansCount and followCount are ints; any arithmetic must parse the strings first.
     */
    private String score;
    private String circleNumber;
    private String showTopicNumber;
    private String stars;
    @JSONField(name = "fans_count")
    private int fansCount;
    @JSONField(name = "follow_count")
    private int followCount;
    /**
     * isSelf is written through setSelf and read through isSelf; the setter name drops the is
     * prefix of the field.
     */
    private boolean isSelf;
    @JSONField(name = "relation_status")
    private int relationStatus;
    @JSONField(name = "privacy_des")
    private String privacyDes;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getGroupIconSrc() {
        return groupIconSrc;
    }

    public void setGroupIconSrc(String groupIconSrc) {
        this.groupIconSrc = groupIconSrc;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getBirth() {
        return birth;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCircleNumber() {
        return circleNumber;
    }

    public void setCircleNumber(String circleNumber) {
        this.circleNumber = circleNumber;
    }

    public String getShowTopicNumber() {
        return showTopicNumber;
    }

    public void setShowTopicNumber(String showTopicNumber) {
        this.showTopicNumber = showTopicNumber;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getPrivacyDes() {
        return privacyDes;
    }

    public void setPrivacyDes(String privacyDes) {
        this.privacyDes = privacyDes;
    }
}
