/*
 * Builds outgoing chat messages for one conversation and turns incoming server JSON into typed
 * message objects. Every create method does the same steps: it fills a content JSON object, fills
 * a Message bean with sender, target, local time, an id made from target and time, state and type,
 * attaches the core's extra map as JSON, and wraps the bean in the matching model class.
 * resolveMessage is static and needs no conversation: it sorts incoming JSON by "msg_type" into
 * system notices or chat messages by body type. For @-messages that mention the current user, it
 * also records an AtMessage.
 */
package net.duohuo.magapp.chat.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;

/**
 * @className：消息的创建与解析
 */
public class MessageCreater {
    /**
     * Copied into from_user_id by every create method except createWelcomeMessage, which takes its
     * sender as a parameter.
     */
    private String fromUserId;
    /**
     * The peer user id or group id; it is the prefix of every generated msgId and, in several
     * create methods, also the conversationid.
     */
    private String toUserId;
    /**
     * Only the value 2 changes behaviour: it adds the "MAGAPPGROUP" prefix to generated ids; any
     * other value gives the plain form.
     */
    private int mConversationType;

    /**
     * One creator serves one conversation, since sender, target and conversation type are fixed
     * here and reused by every create call.
     */
    public MessageCreater(String fromUserId, String toUserId, int mConversationType) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.mConversationType = mConversationType;
    }

    /**
     * The content holds only "text"; the remaining steps are the shared message setup that the
     * other create methods repeat.
     */
    public MagappTextMessage createTextMessage(String text) {
        JSONObject content = new JSONObject();
        content.put("text", text);

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        // The conversation is keyed by the other party, matching resolveMessage, which keys
        // incoming private messages by their sender.
        msg.conversationid=toUserId;
        // Messages made locally start as read; incoming chat messages from resolveMessage start
        // unread.
        msg.isRead = true;
        // Milliseconds since the epoch, kept as a string; the same value forms the tail of the
        // msgId below.
        msg.time_stamp = System.currentTimeMillis() + "";
        // Example: toUserId "42" and time_stamp "1000" give "MAGAPPGROUP42#1000" for type 2 and
        // "42#1000" otherwise.
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        // Locally created messages start with state 0, while resolved incoming ones get 1.
        msg.msgState = 0;
        // Type 1 marks a normal chat message; loadMoreMessage rebuilds a typed object by body_type
        // only when msg_typ is 1.
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_TEXT;
        // A snapshot of the core's extra map at creation time, stored as a JSON string.
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagappTextMessage(msg);
    }


    /**
     * The member list is stored as a JSON string inside content, not as a nested array, so
     * resolveMessage must parse "at_members" again before scanning it.
     */
    public MagAtMessage createAtMessage(String text, boolean isAllAt, List<String> atMembers) {
        JSONObject content = new JSONObject();
        content.put("text", text);
        // When true, every receiver records this message as mentioning them, whatever the member
        // list says.
        content.put("is_at_all", isAllAt);
        content.put("at_members", JSON.toJSONString(atMembers));

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.conversationid=toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_AT;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagAtMessage(msg);
    }

    /**
     * Coordinates and names are stored as given; no range check is made on latitude or longitude.
     */
    public MagappLocationMessage createLocationMessage(double latitude, double longitude, String locationName, String detailAddress) {
        JSONObject content = new JSONObject();
        content.put("latitude", latitude);
        content.put("longitude", longitude);
        content.put("location_name", locationName);
        content.put("detail_address", detailAddress);
        // A fixed preview text is stored with the structured fields; the other non-text create
        // methods do the same with their own fixed texts.
        content.put("text", "发送了一个定位");


        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.conversationid=toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_LOCATION;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagappLocationMessage(msg);
    }

    /**
     * Same setup as the other create methods; num is the only integer field in the card content.
     */
    public MagappCardMessage createCardMessage(String id, String des, String link, int num, String type_text) {
        JSONObject content = new JSONObject();
        content.put("id", id);
        content.put("des", des);
        content.put("link", link);
        content.put("num", num);
        content.put("type_text", type_text);
        content.put("text", "发送了一张卡券");


        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.conversationid=toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_CARD;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagappCardMessage(msg);
    }

    /**
     * 创建红包消息
     */
    public MagappRedPacketMessage createRedPacketMessage(String id, String des, String link, String key, String type_text) {
        // The content layout matches the card message except that a string "key" takes the place
        // of the integer "num".
        JSONObject content = new JSONObject();
        content.put("id", id);
        content.put("des", des);
        content.put("link", link);
        content.put("key", key);
        content.put("type_text", type_text);
        content.put("text", "发送了一个红包");


        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.conversationid=toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;//群消息的id带上前缀MAGAPPGROUP
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_RED_PACKET;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagappRedPacketMessage(msg);
    }


    /**
     * Returns null when "msg_type" is neither one of the eight notice types nor "msg", and also
     * when a "msg" has an unlisted body_type.
     */
    public static MagappMessage resolveMessage(JSONObject msgobject) {
        MagappMessage magMessage = null;
        // This field picks the branch: the notice types below, or "msg" for a chat message.
        String type = SafeJsonUtil.getString(msgobject, "msg_type");
        if ("user_close".equals(type) || "user_black".equals(type)
                || "group_user_black".equals(type) || "group_close".equals(type) || "tribe_notice".equals(type)
                || "card_received".equals(type) || "redpack_received".equals(type)||"group_user_remove".equals(type)) {//系统通知
            // Notice beans carry no sender, target or conversation id; only time, id, state, type
            // and content are filled.
            Message msg = new Message();
            msg.isRead = true;
            msg.time_stamp = SafeJsonUtil.getString(msgobject, "time_stamp");
            // Incoming messages, both notices and chat messages, get state 1.
            msg.msgState = 1;
            // Each notice name maps to a distinct negative msg_typ from -1 to -8; loadMoreMessage
            // relies on negative values to rebuild stored notices as MagSystemMessage.
            if ("user_close".equals(type)) {
                msg.msg_typ = -1;
            } else if ("user_black".equals(type)) {
                msg.msg_typ = -2;
            } else if ("group_user_black".equals(type)) {
                msg.msg_typ = -3;
            } else if ("group_close".equals(type)) {
                msg.msg_typ = -4;

            } else if ("redpack_received".equals(type)) {
                msg.msg_typ = -5;

            } else if ("card_received".equals(type)) {
                msg.msg_typ = -6;

            } else if ("tribe_notice".equals(type)) {
                msg.msg_typ = -7;

            }else if ("group_user_remove".equals(type)) {
                msg.msg_typ = -8;
            }
            // The id comes from the server as it stands; no "#" id is generated for incoming
            // messages.
            msg.msgId = SafeJsonUtil.getString(msgobject, "msg_id");
            // The local receive time replaces the "time_stamp" read above, so the stored time is
            // the device clock.
            msg.time_stamp = System.currentTimeMillis() + "";
            JSONObject content = new JSONObject();
            // "msg" wins when present, even if it is empty; "content" is read only when the key is
            // absent.
            if (msgobject.containsKey("msg")) {
                content.put("text", SafeJsonUtil.getString(msgobject, "msg"));
            } else {
                content.put("text", SafeJsonUtil.getString(msgobject, "content"));
            }
            // Only the two receipt notices carry a link for opening the related red packet or
            // card.
            if ("redpack_received".equals(type) || "card_received".equals(type)) {
                content.put("link", SafeJsonUtil.getString(msgobject, "link"));
            }

            msg.content = content.toJSONString();
            magMessage = new MagSystemMessage(msg);

        } else if ("msg".equals(type)) {

            // Read before the bean is built; the switch below uses it to choose body_type and
            // model class.
            int body_type = SafeJsonUtil.getInteger(msgobject, "body_type");

            Message msg = new Message();
            msg.from_user_id = SafeJsonUtil.getString(msgobject, "from_user_id");
            // A "group_id" makes this a group message: the group becomes both target and
            // conversation.
            if (msgobject.containsKey("group_id")) {
                msg.to_user_id = SafeJsonUtil.getString(msgobject, "group_id");
                msg.conversationid=msg.to_user_id;
            } else {
                msg.to_user_id = SafeJsonUtil.getString(msgobject, "to_user_id");
                // For a private message, the sender becomes the conversation id, so each side
                // files the chat under the other party.
                msg.conversationid= msg.from_user_id;
            }
            // Incoming chat messages start unread, unlike locally created ones.
            msg.isRead = false;
            msg.time_stamp = System.currentTimeMillis() + "";
            msg.msgId = SafeJsonUtil.getString(msgobject, "msg_id");
            msg.msgState = 1;
            msg.msg_typ = 1;
            // "extra" and "content" are kept as JSON text, the same form the create methods store.
            msg.extra = SafeJsonUtil.getJSONObject(msgobject, "extra").toJSONString();
            msg.content = SafeJsonUtil.getJSONObject(msgobject, "content").toJSONString();

            // Body type numbers 1 to 9 and 11 are mapped; any other number, for example 10, leaves
            // magMessage null.
            switch (body_type) {
                case 1://文本
                    msg.body_type = Message.BODY_TYPE_TEXT;

                    magMessage = new MagappTextMessage(msg);
                    break;
                case 2://艾特
                    msg.body_type = Message.BODY_TYPE_AT;

                    magMessage = new MagAtMessage(msg);
                    // The content string set above is parsed again to read the mention fields.
                    JSONObject contentobj = JSON.parseObject(msg.content);
                    boolean atme = false;
                    // When "is_at_all" is true, the scan is skipped and the message counts as
                    // mentioning the current user.
                    if (!SafeJsonUtil.getBoolean(contentobj, "is_at_all")) {
                        //是否@到当前用户
                        String at_members = SafeJsonUtil.getString(contentobj, "at_members");
                        // "at_members" was sent as a JSON string, as createAtMessage writes it, so
                        // it is parsed into an array here.
                        JSONArray atmembers = SafeJsonUtil.parseJSONArray(at_members);
                        for (int i = 0; i < atmembers.size(); i++) {
                            // Each entry is read by index as a string and compared with the
                            // logged-in user id; the first match ends the scan.
                            if (MagappChatCore.getInstance().getUserid().equals(SafeJsonUtil.getString(atmembers, i + ""))) {
                                atme = true;
                                break;
                            }
                        }
                    } else {
                        atme = true;
                    }
                    // Only mentions of the current user are recorded, so AtMessageManager holds
                    // just messages aimed at this device's user.
                    if (atme) {
                        //记录@我的消息
                        AtMessage atMessage = new AtMessage();
                        // For group messages this is the group id, so the record is tied to the
                        // group conversation.
                        atMessage.conversatid = msg.to_user_id;
                        atMessage.isRead = false;
                        atMessage.msgId = msg.msgId;
                        atMessage.to_user_id = MagappChatCore.getInstance().getUserid();
                        AtMessageManager.addMessage(atMessage);
                    }
                    break;
                case 3://图片
                    msg.body_type = Message.BODY_TYPE_IMG;
                    magMessage = new MagImageMessage(msg);
                    break;
                case 4://定位消息
                    msg.body_type = Message.BODY_TYPE_LOCATION;
                    magMessage = new MagappLocationMessage(msg);
                    break;
                case 5://音频(语音消息)
                    msg.body_type = Message.BODY_TYPE_VOICE;
                    magMessage = new MagAudioMessage(msg);
                    break;
                case 6://视频
                    msg.body_type = Message.BODY_TYPE_VIDEO;
                    magMessage = new MagVideoMessage(msg);
                    break;
                case 7://红包
                    msg.body_type = Message.BODY_TYPE_RED_PACKET;
                    magMessage = new MagappRedPacketMessage(msg);
                    break;
                case 8://卡券
                    msg.body_type = Message.BODY_TYPE_CARD;
                    magMessage = new MagappCardMessage(msg);
                    break;
                case 9://分享
                    msg.body_type = Message.BODY_TYPE_SHARE;
                    magMessage = new MagappShareMessage(msg);
                    break;
                case 11://礼物
                    msg.body_type = Message.BODY_TYPE_GIFT;
                    magMessage = new MagGiftMessage(msg);
                    break;

            }
        }

        // The caller gets the typed wrapper or null and must check for null before use.
        return magMessage;
    }

    /**
     * 创建分享消息
     */
    public MagappShareMessage createShareMessage(String type, String title, String des, String pic_url, String tag_url, String type_text, String link) {
        // The content keeps type, title, description, picture URL, target URL, type label and link
        // exactly as passed, with no checks.
        JSONObject content = new JSONObject();
        content.put("type", type);
        content.put("title", title);
        content.put("des", des);
        content.put("pic_url", pic_url);
        content.put("tag_url", tag_url);
        content.put("type_text", type_text);
        content.put("link", link);
        content.put("text", "发送了一个分享");

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_SHARE;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagappShareMessage(msg);
    }


    /**
     * The content stores absolute local file paths, so it refers to files on this device, together
     * with duration, size and dimensions as given.
     */
    public MagVideoMessage createVideoMessage(File localVideoPath, File localPicPath, int duration, int videSize, int width, int height) {
        JSONObject content = new JSONObject();
        content.put("localVideoPath", localVideoPath.getAbsolutePath());
        content.put("localPicPath", localPicPath.getAbsolutePath());
        content.put("duration", duration);
        content.put("videSize", videSize);
        content.put("width", width);
        content.put("height", height);
        content.put("text", "发送了一段视频");

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_VIDEO;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagVideoMessage(msg);
    }


    /**
     * Only the local picture path and its dimensions go into content; the shared setup below is
     * unchanged.
     */
    public MagImageMessage createImageMessage(File localPicPath, int width, int height) {
        JSONObject content = new JSONObject();
        content.put("localPicPath", localPicPath.getAbsolutePath());
        content.put("width", width);
        content.put("height", height);
        content.put("text", "发送了一张图片");


        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_IMG;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagImageMessage(msg);
    }


    /**
     * The content records the local audio file's absolute path and the duration as passed.
     */
    public MagAudioMessage createAudioMessage(File localAudioPath, int duration) {
        JSONObject content = new JSONObject();
        content.put("localAudioPath", localAudioPath.getAbsolutePath());
        content.put("duration", duration);
        content.put("text", "发送了一段语音");


        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_VOICE;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagAudioMessage(msg);
    }


    /**
     * msg_typ -7 is one of the notice values that loadMoreMessage rebuilds as MagSystemMessage, so
     * these survive a reload; body_type -100 matches none of the body type constants used there.
     */
    public MagSystemMessage createSystmeMessage(String text) {
        JSONObject content = new JSONObject();
        content.put("text", text);

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 0;
        msg.msg_typ = -7;//系统通知消息
        msg.body_type = -100;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagSystemMessage(msg);
    }


    /**
     * The sender comes from the parameter, not from the creator's fromUserId, and the message
     * starts in state 1.
     */
    public MagWelcomeMessage createWelcomeMessage(String text, String from_user_id, String name, String faceUrl) {
        JSONObject content = new JSONObject();
        content.put("text", text);
        content.put("userid", from_user_id);
        content.put("name", name);
        content.put("faceUrl", faceUrl);

        Message msg = new Message();
        msg.from_user_id = from_user_id;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 1;
        msg.msg_typ = 1;
        // loadMoreMessage has no case for this body type, so a stored welcome message is not
        // rebuilt from the database.
        msg.body_type = Message.BOSY_TYPE_WELCOME;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagWelcomeMessage(msg);
    }

    /**
     * The gift id, name, picture and description are stored as given, and the message starts in
     * state 1, not 0.
     */
    public MagGiftMessage createGiftMessage(String giftName, String giftPic, String giftid, String giftDes) {
        JSONObject content = new JSONObject();
        content.put("giftPic", giftPic);
        content.put("giftDes", giftDes);
        content.put("giftId", giftid);
        content.put("giftName", giftName);
        content.put("text", "发送了一个礼物");

        Message msg = new Message();
        msg.from_user_id = fromUserId;
        msg.to_user_id = toUserId;
        msg.isRead = true;
        msg.time_stamp = System.currentTimeMillis() + "";
        if (mConversationType == 2) {
            msg.msgId = "MAGAPPGROUP" + toUserId + "#" + msg.time_stamp;
        } else {
            msg.msgId = toUserId + "#" + msg.time_stamp;
        }
        msg.msgState = 1;
        msg.msg_typ = 1;
        msg.body_type = Message.BODY_TYPE_GIFT;
        msg.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());
        msg.content = content.toJSONString();
        return new MagGiftMessage(msg);
    }


}
