/*
 * Model of a mentionable user, filled from JSON by fastjson.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A friend who can be @-mentioned: name, user id, avatar and level icon.
 */
public class AtFansData {

    public String name;
    /**
     * Two fields take JSON keys with other names: user_id fills userId, and group_ico_src fills
     * level, which is therefore an icon source, not a number.
     */
    @JSONField(name = "user_id")
    public String userId;
    public String head;
    @JSONField(name = "group_ico_src")
    public String level;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }
}
