/*
 * Wraps a Message bean as a chat message, and its getters and setters read and write the bean's
 * fields directly, so every change lands on the shared bean object. Only the outgoing JSON payload
 * and the sending flag are kept on the wrapper itself. Content and extra are stored on the bean as
 * JSON strings and parsed on each read. addExtra also saves the whole message through
 * MessageManager right after changing it.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.MessageManager;

public class MagappMessage  {

    /**
     * 发送内容
     */
    JSONObject sendJson;

    /**
     * Held on the wrapper, not the bean, and starts false for every new wrapper.
     */
    boolean isOnSending = false;

    /**
     * 消息bean   消息体
     */
    Message msgBean;

    /**
     * The bean must not be null, since every field accessor below dereferences it.
     */
    public MagappMessage(Message msgBean) {
        this.msgBean = msgBean;
    }

    /**
     * 设置发送内容
     * @param obj
     */
    public void setSendJson(JSONObject obj) {
        sendJson = obj;
    }

    /**
     * 获取发送内容
     * @return
     */
    public JSONObject getSendJson() {
        return sendJson;
    }

    public boolean isOnSending() {
        return this.isOnSending;
    }

    /**
     * 设置是否正在发送
     * @param isOnSending
     */
    public void setOnSending(boolean isOnSending) {
        this.isOnSending = isOnSending;
    }

    /**
     * 消息类型
     * @return
     */
    public int getMessageType() {
        return msgBean.msg_typ;
    }

    public void setMessageType (int msgType) {
        msgBean.msg_typ = msgType;
    }

    /**
     * 获取消息内容
     * @return
     */
    public JSONObject getContent() {
        // Parses the stored string on every call, so the returned object is a fresh copy, and
        // edits to it reach the bean only through setContent.
        return JSON.parseObject(msgBean.content);
    }

    /**
     * 设置消息内容
     * @param obj
     */
    public void setContent(JSONObject obj) {
        // The object is serialized at once, so later edits to obj are not seen, and obj must not
        // be null.
        msgBean.content = obj.toJSONString();
    }

    /**
     * 获取用户接收者
     * @return
     */
    public String getToUserId() {
        return msgBean.to_user_id;
    }

    /**
     * 设置消息接收者
     * @param userId
     */
    public void setToUserId(String userId) {
        msgBean.to_user_id = userId;
    }

    /**
     * 获取消息发送者
     * @return
     */
    public String getFromUserId() {
        return msgBean.from_user_id;
    }

    /**
     * 设置消息发送者
     * @param userId
     */
    public void setFromUserId(String userId) {
        msgBean.from_user_id = userId;
    }

    /**
     * 获取消息时间戳
     * @return
     */
    public String getTimeStamp() {
        return msgBean.time_stamp;
    }

    /**
     * 设置消息时间戳
     * @param date
     */
    public void setTimeStamp(String date) {
        msgBean.time_stamp = date;
    }

    /**
     * 消息是否已读
     * @return
     */
    public boolean isRead() {
        return msgBean.isRead;
    }

    public void setRead(boolean isRead) {
        msgBean.isRead = isRead;
    }

    /**
     * 获取消息id
     * @return
     */
    public String getMsgId() {
        return msgBean.msgId;
    }

    /**
     * 设置消息id
     * @param id
     */
    public void setMsgId(String id) {
        msgBean.msgId = id;
    }

    /**
     * 消息发送状态
     * 0、处于发送状态    未发送
     * 1、发送成功
     * -1、发送失败
     * @return
     */
    public int getMsgState() {
        return msgBean.msgState;
    }

    public void setMsgState(int state) {
        msgBean.msgState = state;
    }

    public Message getMessageBean() {
        return msgBean;
    }

    /**
     * 设置消息bean
     * @param bean
     */
    public void setMessageBean(Message bean) {
        // Replaces the backing bean, so all later accessors, including the save in addExtra, work
        // on the new bean.
        msgBean = bean;
    }


    /**
     * 消息配图类型
     * @return
     */
    public int getBodyType() {
        return msgBean.body_type;
    }

    public void setBodyType(int bodyType) {
        msgBean.body_type = bodyType;
    }

    /**
     * 获取对话id
     * @return
     */
    public String getConversationId() {
        return msgBean.conversationid;
    }

    /**
     * 获取消息扩张字段
     * @return
     */
    public String getExtra() {
        return msgBean.extra;
    }

    /**
     * 添加多媒体消息扩张字段
     * @param id
     */
    public void addExtra(String id, String value) {
        // Reads the current extra string, adds or overwrites the key, and writes the whole object
        // back as a string; for example, extra {"a":"1"} with addExtra("b","2") ends up holding
        // both a and b.
        JSONObject extraObj = SafeJsonUtil.parseJSONObject(getExtra());
        extraObj.put(id, value);
        msgBean.extra = extraObj.toJSONString();
        // Every call saves the message to the database under the current user and this
        // conversation, so adding several extras means several writes.
        MessageManager.saveMessageToDb(MagappChatCore.getInstance().getUserid(), getConversationId(), this);
    }


    /**
     * 获取消息扩张字段值
     * @return
     */
    public String getExtraValue(String id) {
        JSONObject extraObj = SafeJsonUtil.parseJSONObject(getExtra());
        // Read-only counterpart of addExtra that saves nothing.
        return SafeJsonUtil.getString(extraObj, id);
    }
}
