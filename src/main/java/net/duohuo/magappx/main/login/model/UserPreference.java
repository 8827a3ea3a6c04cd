/*
 * Holds the signed-in user's profile and session values as public fields with getters and setters,
 * on top of Preference. fastjson's @JSONField maps snake_case JSON keys such as user_id, has_phone
 * and union_token onto camelCase fields; fields without it use their own names as keys. Defaults
 * apply when a key is absent: groupLevel "-1", msgInfor an empty string, and false for the boolean
 * flags that are initialised.
 */
package net.duohuo.magappx.main.login.model;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.Preference;

/**
 * Suppresses Android lint's ParcelCreator check for this class.
 */
@SuppressLint("ParcelCreator")
public class UserPreference extends Preference {

    //用户id
    @JSONField(name = "user_id")
    public int userId;

    //用户昵称
    public String name;

    //用户头像
    public String head;

    /**
     * Read from the activity_role key, not from a key named role.
     */
    @JSONField(name = "activity_role")
    public int role;

    public String phone;

    /**
     * Exposed through isChat() and setChat(), so the bean property is named chat.
     */
    public boolean isChat;

    //用户性别
    public Object sex;

    //口令
    public String token;

    public String pswd;

    //qq昵称
    public String qqname;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    //微信昵称
    public String wxname;

    @JSONField(name = "group_name")
    public String groupName;

    @JSONField(name = "group_level")
    public String groupLevel = "-1";

    /**
     * This boxed accessor pair wraps the primitive hasPhone; passing null to setHasPhone(Boolean)
     * throws NullPointerException on unboxing.
     */
    public Boolean getHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(Boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    @JSONField(name = "has_phone")
    public boolean hasPhone = false;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A number, separate from the string unionToken read from union_token.
     */
    public int unionid;

    @JSONField(name = "union_token")
    public String unionToken;

    public boolean isShowDes = false;

    public boolean hasBindQQ = false;

    public boolean isSelf = false;

    public boolean hasBindWX = false;

    public boolean hasShowGuide = false;

    @JSONField(name = "is_manage")
    public boolean isManage = false;

    @JSONField(name = "magim_chat_token")
    public String chatToken;

    public String msgInfor = "";

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    //隐私设置，默认0
    public int privacy;

    public int getUnionid() {
        return unionid;
    }

    public void setUnionid(int unionid) {
        this.unionid = unionid;
    }

    public String getUnionToken() {
        return unionToken;
    }

    public void setUnionToken(String unionToken) {
        this.unionToken = unionToken;
    }


    /**
     * Returns the String field typed as Object, so callers get for example "-1" by default and
     * must cast to use it as text.
     */
    public Object getGroupLevel() {
        return groupLevel;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    /**
     * A third getter over the same hasPhone field, alongside getHasPhone.
     */
    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public String getChatToken() {
        return chatToken;
    }

    public boolean isChat() {
        return isChat;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Read from is_merchant; it has no initialiser, so it is false until set.
     */
    @JSONField(name = "is_merchant")
    public boolean isMerchant;
}
