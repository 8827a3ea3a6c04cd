/*
 * Persists chat messages in per-conversation database tables and loads them back as typed message
 * objects. Every method selects its table through DbUtil.getTableNameSuffix(fromUserId, toUserId),
 * so save, load and clear must be given the same id pair. loadMoreMessage pages backward through a
 * table by primary key and maps each row to a model class by msg_typ and body_type.
 */
package net.duohuo.magapp.chat.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;

/**
 * @className：消息管理类
 */

public class MessageManager {
    /**
     * Stores the bean inside the wrapper; the table is chosen from the id pair.
     */
    public static void saveMessageToDb(String fromUserId, String toUserId, MagappMessage magappMessage) {
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(fromUserId, toUserId), magappMessage.getMessageBean());
    }

    /**
     * Returns up to limit messages in ascending pkId order; pass a negative pkId for the newest
     * page, or the oldest loaded pkId to get the page before it.
     */
    public static List<MagappMessage> loadMoreMessage(String fromUserId, String toUserId, long pkId, int limit) {
        List<MagappMessage> list=new ArrayList<>();
        List<Message> msgList;
        // Example: pkId 50 and limit 20 select rows with pkId below 50, newest first, such as 49
        // down to 30.
        if (pkId > -1) {//从指定消息的id开始加载前面一批的消息
            msgList = DbUtil.getInstance().getDb().queryList(DbUtil.getTableNameSuffix(fromUserId, toUserId), Message.class, " pkId<? order by pkid desc limit ?", pkId, limit);
            // The query returns rows newest first; reversing gives oldest-first display order,
            // such as 30 to 49.
            Collections.reverse(msgList);
        } else {//加载最新的一批消息
            // With no anchor, the newest limit rows are taken and then reversed in the same way.
            msgList = DbUtil.getInstance().getDb().queryList(DbUtil.getTableNameSuffix(fromUserId, toUserId), Message.class, " 1=1 order by pkid desc limit ?", limit);
            Collections.reverse(msgList);
        }

        // Rows that match no branch below are skipped, so the result can be shorter than the
        // number of rows read.
        for (int i = 0; i < msgList.size(); i++) {
            Message message = msgList.get(i);
            if (message.msg_typ == 1) {
                MagappMessage magappMessage = null;
                // Body types with no case here, such as the welcome type, leave magappMessage
                // null, and the row is dropped.
                switch (message.body_type) {
                    case Message.BODY_TYPE_TEXT:
                        magappMessage = new MagappTextMessage(message);
                        break;
                    case Message.BODY_TYPE_AT:
                        magappMessage = new MagAtMessage(message);
                        break;
                    case Message.BODY_TYPE_IMG:
                        magappMessage = new MagImageMessage(message);
                        break;
                    case Message.BODY_TYPE_LOCATION:
                        magappMessage = new MagappLocationMessage(message);
                        break;
                    case Message.BODY_TYPE_VOICE:
                        magappMessage = new MagAudioMessage(message);
                        break;
                    case Message.BODY_TYPE_VIDEO:
                        magappMessage = new MagVideoMessage(message);
                        break;
                    case Message.BODY_TYPE_RED_PACKET:
                        magappMessage = new MagappRedPacketMessage(message);
                        break;
                    case Message.BODY_TYPE_CARD:
                        magappMessage = new MagappCardMessage(message);
                        break;
                    case Message.BODY_TYPE_SHARE:
                        magappMessage = new MagappShareMessage(message);
                        break;
                    case Message.BODY_TYPE_GIFT:
                        magappMessage = new MagGiftMessage(message);
                        break;
                }

                if (magappMessage != null) {
                    list.add(magappMessage);
                }
            } else if (message.msg_typ == -1 || message.msg_typ == -2 || message.msg_typ == -3||message.msg_typ == -4||message.msg_typ==-7||message.msg_typ==-6||message.msg_typ==-5) {//系统通知类型

                // Notice rows are wrapped without a body-type check; msg_typ values outside 1 and
                // this set are ignored.
                list.add(new MagSystemMessage(message));

            }

        }
        return list;
    }

    /**
     * Empties the whole table for this id pair.
     */
    public static void clearAllMessage(String fromUserId, String toUserId) {
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(fromUserId, toUserId), Message.class);
    }

    /**
     * Deletes the row for this message's bean from the pair's table.
     */
    public static void clearMessage(String fromUserId, String toUserId, MagappMessage magappMessage) {
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(fromUserId, toUserId), magappMessage.getMessageBean());
    }
}
