/*
 * Static helpers over the chat database for mention rows: save one, list a user's unread ones in a
 * conversation, or delete one.
 */
package net.duohuo.magapp.chat.message;

import java.util.List;

import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * Stores the unread messages that mention the user.
 */
public class AtMessageManager {

    public static void addMessage(AtMessage message) {
        DbUtil.getInstance().getDb().save(message);
    }

    public static List<AtMessage> quaryAtMessage(String userId, String conversationId) {
        // Matches only rows with isRead 0, so a row marked read drops out of the result without
        // being deleted.
        return DbUtil.getInstance().getDb().queryList(AtMessage.class, "to_user_id=? and conversatid=? and isRead=0", userId, conversationId);
    }

    public static void deleteMessage(AtMessage message) {
        DbUtil.getInstance().getDb().delete(message);
    }
}
