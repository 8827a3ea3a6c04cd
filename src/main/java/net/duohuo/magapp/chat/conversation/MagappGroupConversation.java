/*
 * Sends messages into a group chat and reads the current user's @-mentions in that group.
 * sendMessage builds a sendMsgToGroup payload with the conversation id as group_id. Plain bodies
 * are sent at once through onSend and the timer. Video, image and voice messages are added to the
 * conversation and handed to UploadHelper. sendMedia builds the same payload and sends it without
 * adding the message again.
 */
package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.AtMessageManager;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

public class MagappGroupConversation extends MagappChatConversation {

	public MagappGroupConversation(String myUserid, Conversation conversation) {
		super(myUserid, conversation);
	}

	/**
	 * Runs the same query as getUnreadAtMessage and is true when it returns at least one record.
	 */
	public boolean hasAtMessage() {
		List<AtMessage> messages = AtMessageManager.quaryAtMessage(myUserid,
				this.getConversation().conversationId);
		return messages.size() > 0;
	}

	public List<AtMessage> getUnreadAtMessage() {
		List<AtMessage> messages = AtMessageManager.quaryAtMessage(myUserid,
				this.getConversation().conversationId);
		return messages;
	}

	/**
	 * Handled @-mentions are deleted rather than flagged.
	 */
	public void reMarkAtMessage(AtMessage message) {
		AtMessageManager.deleteMessage(message);
	}

	@Override
	public void sendMessage(MagappMessage message, OnSendCallback callback) {
		try {
			JSONObject sendJson = new JSONObject();
			sendJson.put("method", "sendMsgToGroup");
			sendJson.put("msg_id", message.getMsgId());
			sendJson.put("content", message.getContent().toJSONString());
			sendJson.put("group_id", mConversation.conversationId);
			sendJson.put("from_user_id", this.getMyUserid());
			sendJson.put("time_stamp", message.getTimeStamp());
			sendJson.put("msg_type", message.getMessageType());
			sendJson.put("body_type", message.getBodyType());
			sendJson.put("ext", message.getExtra());
			// JSONObject is a map, so this put replaces the msg_type set above with tribe_notice
			// for system messages.
			if (message instanceof MagSystemMessage) {
				sendJson.put("msg_type", "tribe_notice");
			}
			// Each branch casts to the subclass that matches the body type; a mismatched object
			// throws into the catch below.
			if (message.getBodyType() == Message.BODY_TYPE_VIDEO || message.getBodyType() == Message.BODY_TYPE_IMG
					|| message.getBodyType() == Message.BODY_TYPE_VOICE) {
				if (message.getBodyType() == Message.BODY_TYPE_VIDEO) {
					this.addMessage(message);
					UploadHelper.UploadVideo(this, (MagVideoMessage) message);
				} else if (message.getBodyType() == Message.BODY_TYPE_IMG) {
					this.addMessage(message);
					UploadHelper.UploadImage(this, (MagImageMessage) message);
				} else if (message.getBodyType() == Message.BODY_TYPE_VOICE) {
					this.addMessage(message);
					UploadHelper.UploadAudio(this, (MagAudioMessage) message);
				}
			} else {
				// The payload is attached before onSend; the message is added to the conversation
				// only after the timer.
				message.setSendJson(sendJson);
				this.onSend(message);
				this.addMessageToTimer(message);
				this.addMessage(message);
			}
			// Success means only that no step above threw; for media this is right after the
			// upload is handed off.
			if (callback != null) {
				callback.onSucess();
			}
		} catch (Exception e) {
			if (callback != null) {
				callback.onFail();
			}
		}
	}

	@Override
	public void sendMedia(MagappMessage message) {
		JSONObject sendJson = new JSONObject();
		sendJson.put("method", "sendMsgToGroup");
		sendJson.put("msg_id", message.getMsgId());
		sendJson.put("content", message.getContent().toJSONString());
		sendJson.put("group_id", mConversation.conversationId);
		sendJson.put("from_user_id", this.getMyUserid());
		sendJson.put("time_stamp", message.getTimeStamp());
		sendJson.put("msg_type", message.getMessageType());
		sendJson.put("body_type", message.getBodyType());
		sendJson.put("ext", message.getExtra());
		message.setSendJson(sendJson);
		this.onSend(message);
		this.addMessageToTimer(message);
	}

}
