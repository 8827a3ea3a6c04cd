/*
 * Turns raw socket frames into work on the main thread. onMessage runs on the socket thread. It
 * parses each frame and posts a Handler message coded by what. For chat and notice frames it also
 * sends a receipt back at once through MagappChatCore. The main-looper Handler then does one of
 * four things: fires the login callback, tells connect listeners about an account conflict, files
 * content into conversations of the shared MagappConversationManager, or marks sent messages as
 * acknowledged. Callbacks and listener lists are read from MagappChatCore.getInstance(), not from
 * the account that owns this dispatcher.
 */
package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.ReceiptMessage;

public class MessageDispatcher {

    /**
     * LOGIN_SUCCESS, MESSAGE_CONTENT, MESSAGE_RECEIPT and CANNOT_CONNECT are only used locally as
     * what values. USER_Error and ACCOUNT_CONFLICT are compared with the code field of error
     * frames, then reused as what values and callback error codes.
     */
    public static final int LOGIN_SUCCESS = 0;
    public static final int MESSAGE_CONTENT = 1;
    public static final int MESSAGE_RECEIPT = 2;
    public static final int CANNOT_CONNECT = -1;
    public static final int USER_Error = 10010;
    public static final int ACCOUNT_CONFLICT = 10011;

    /**
     * Bound to the main looper, so every callback and listener below runs on the UI thread,
     * whichever thread posted the message. An exception inside a branch ends handling of that one
     * message only.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Success leaves the callback set. The two error branches below clear it after
                // calling it, so each error is reported once.
                if (msg.what == LOGIN_SUCCESS) {
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onSuccess();
                    }
                } else if (msg.what == USER_Error) {
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(USER_Error, "用户名密码错误！");
                        MagappChatCore.getInstance().loginStateCallback = null;
                    }
                } else if (msg.what == CANNOT_CONNECT) {
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(CANNOT_CONNECT, "没有网络或域名不对无法连接");
                        MagappChatCore.getInstance().loginStateCallback = null;
                    }
                } else if (msg.what == ACCOUNT_CONFLICT) {
                    // Every registered connect listener hears of the conflict. onMessage had
                    // already cleared the core account before posting this.
                    for (int i = 0; i < MagappChatCore.getInstance().connectListenerList.size(); i++) {
                        MagappChatCore.getInstance().connectListenerList.get(i).onDisconnet(ACCOUNT_CONFLICT, "你的用户已在其他地方登录");
                    }
                } else if (msg.what == MESSAGE_CONTENT) {
                    // Stays empty for types without a branch here, such as "blocks". Such
                    // frames are then not stored in any conversation.
                    String conversationId = "";
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    String msgType = SafeJsonUtil.getString(jsonObject, "msg_type");
                    if ("msg".equals(msgType)) { //添加到会话的消息
                        if (jsonObject.containsKey("ext")) {
                            // ext arrives as a JSON string and is parsed again to read the
                            // sender's name and avatar for the contact cache.
                            JSONObject ext = SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(jsonObject, "ext"));
                            MagappChatCore.getInstance().getContactManager().updateContact(SafeJsonUtil.getString(jsonObject, "from_user_id"), 1, SafeJsonUtil.getString(ext, "user_name"), SafeJsonUtil.getString(ext, "user_head"));
                        }

                        // For example, a msg frame with group_id g1 and from_user_id u5 is filed
                        // under g1; without group_id it is filed under u5.
                        if (jsonObject.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                        } else {
                            conversationId = SafeJsonUtil.getString(jsonObject, "from_user_id");
                        }
                    } else if ("user_black".equals(msgType)) {
                        // Blacklist notices are filed under the target user's conversation, not
                        // the sender's.
                        conversationId = SafeJsonUtil.getString(jsonObject, "to_user_id");
                    } else if ("group_user_black".equals(msgType) || "group_close".equals(msgType) || "tribe_notice".equals(msgType)) {
                        conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                    } else if ("group_user_remove".equals(msgType)) {
                        conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                    } else if ("user_close".equals(msgType)) {
                        if (jsonObject.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                        } else {
                            conversationId = SafeJsonUtil.getString(jsonObject, "to_user_id");
                        }
                    } else if ("card_received".equals(msgType)) {
                        if (jsonObject.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                        } else {
                            conversationId = SafeJsonUtil.getString(jsonObject, "from_user_id");
                        }
                    } else if ("redpack_received".equals(msgType)) {
                        if (jsonObject.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(jsonObject, "group_id");
                        } else {
                            conversationId = SafeJsonUtil.getString(jsonObject, "from_user_id");
                        }
                    }
                    if ("".equals(conversationId)) {
                        return;
                    }
                    // conversation type: 2 for group, 1 for single
                    MagappChatConversation conversation = mConversationManager.createConversatinIfNotExist(conversationId, jsonObject.containsKey("group_id") ? 2 : 1);

                    // Resolution runs after the conversation lookup, so an unresolvable frame can
                    // still create a conversation. It then adds no message and notifies no
                    // listener.
                    MagappMessage magappMessage = MessageCreater.resolveMessage(jsonObject);
                    if (magappMessage == null) {
                        return;
                    }
                    conversation.addMessage(magappMessage);

                    // Coming listeners fire for every stored message. The push listeners below
                    // fire only when the conversation reports isNotice.
                    List<MagappChatAccount.MessageComingListener> listeners = MagappChatCore.getInstance().messageComingListeners;
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onComing();
                        }
                    }

                    if (conversation.isNotice()) {
                        // group_id presence decides between group and P2P push listeners, the same
                        // test that chose the conversation type.
                        if (jsonObject.containsKey("group_id")) {
                            List<MagappChatAccount.GroupPushListener> groupPushListeners = MagappChatCore.getInstance().groupPushListeners;
                            for (int i = 0; i < groupPushListeners.size(); i++) {
                                groupPushListeners.get(i).onPushMessage(conversation, magappMessage);
                            }
                        } else {
                            List<MagappChatAccount.P2PPushListener> p2PPushListeners = MagappChatCore.getInstance().p2PPushListeners;
                            for (int i = 0; i < p2PPushListeners.size(); i++) {
                                p2PPushListeners.get(i).onPushMessage(conversation, magappMessage);
                            }

                        }
                    }

                } else if (msg.what == MESSAGE_RECEIPT) {
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    String msgId = SafeJsonUtil.getString(jsonObject, "msg_id");
                    // The conversation id is the part of msg_id before the first '#'. For example,
                    // MAGAPPGROUP42#abc updates group 42 and u7#xyz updates single chat u7. A
                    // msg_id with no '#' makes substring throw, and the catch below drops that
                    // receipt.
                    String conversationId = msgId.substring(0, msgId.indexOf("#"));
                    if (conversationId.startsWith("MAGAPPGROUP")) {
                        String realName = conversationId.substring("MAGAPPGROUP".length(), conversationId.length());
                        mConversationManager.createConversatinIfNotExist(realName, 2).updateMessageForReceipt(msgId);
                    } else {
                        mConversationManager.createConversatinIfNotExist(conversationId, 1).updateMessageForReceipt(msgId);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    MagappConversationManager mConversationManager;

    /**
     * The manager is shared with the owning account, so conversations created here are the same
     * ones it exposes through getConversationService.
     */
    public MessageDispatcher(MagappConversationManager conversationManager) {
        this.mConversationManager = conversationManager;
    }

    /**
     * Called from onOpen on the socket thread; posting moves the callback onto the main thread.
     */
    public void loginSuccess() {
        Message msg = new Message();
        msg.what = LOGIN_SUCCESS;
        handler.sendMessage(msg);
    }

    /**
     * Used for any close that happens while the account still holds a login callback.
     */
    public void loginError() {
        Message msg = new Message();
        msg.what = CANNOT_CONNECT;
        handler.sendMessage(msg);
    }

    public void onMessage(String message) {
        // Runs on the socket client's thread, as the log line shows.
        final JSONObject jsonObject = SafeJsonUtil.parseJSONObject(message);
        LogUtil.i("chat", Thread.currentThread().getName());
        // Frames without msg_type are ignored. The checks below are separate ifs, but each
        // compares the same msg_type against different strings, so at most one matches.
        if (jsonObject.containsKey("msg_type")) {
            if ("error".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))) {

                // Both account errors clear the core credentials before posting, so the
                // timer-driven reconnect finds no credentials and stops.
                if (USER_Error == SafeJsonUtil.getInteger(jsonObject, "code")) {
                    MagappChatCore.getInstance().clearAccount();
                    Message msg = new Message();
                    msg.what = USER_Error;
                    handler.sendMessage(msg);
                }

                if (ACCOUNT_CONFLICT == SafeJsonUtil.getInteger(jsonObject, "code")) {
                    MagappChatCore.getInstance().clearAccount();
                    Message msg = new Message();
                    msg.what = ACCOUNT_CONFLICT;
                    handler.sendMessage(msg);
                }
            }

            if ("receipt".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))) {
                try {
                    Message msg = new Message();
                    msg.what = MESSAGE_RECEIPT;
                    msg.obj = jsonObject;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
            if ("msg".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))) {
                Message msg = new Message();
                msg.what = MESSAGE_CONTENT;
                msg.obj = jsonObject;
                handler.sendMessage(msg);

                // The receipt goes out right after posting, before the Handler stores the message,
                // so it is sent even if that frame is later dropped. It travels through send,
                // which queues it and reconnects if the socket is down.
                JSONObject receiptJson = new JSONObject();
                receiptJson.put("method", "receipt");
                receiptJson.put("msg_id", SafeJsonUtil.getString(jsonObject, "msg_id"));
                ReceiptMessage receiptMessage = new ReceiptMessage();
                receiptMessage.setSendJson(receiptJson);
                MagappChatCore.getInstance().send(receiptMessage);

            }

            // Types without an id branch in the Handler, such as "blocks", are acknowledged here
            // and then dropped there.
            if ("group_user_black".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "user_close".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "user_black".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "group_close".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "card_received".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "redpack_received".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "tribe_notice".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "blocks".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))
                    || "group_user_remove".equals(SafeJsonUtil.getString(jsonObject, "msg_type"))) {
                Message msg = new Message();
                msg.what = MESSAGE_CONTENT;
                msg.obj = jsonObject;
                handler.sendMessage(msg);

                // Notice frames are acknowledged the same way as chat frames.
                JSONObject receiptJson = new JSONObject();
                receiptJson.put("method", "receipt");
                receiptJson.put("msg_id", SafeJsonUtil.getString(jsonObject, "msg_id"));
                ReceiptMessage receiptMessage = new ReceiptMessage();
                receiptMessage.setSendJson(receiptJson);
                MagappChatCore.getInstance().send(receiptMessage);

            }

        }
    }
}
