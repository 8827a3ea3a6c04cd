/*
 * Sends messages in a one-to-one chat using a sendMsgToUser payload whose to_user_id is the
 * conversation id. Plain bodies are sent at once: the payload is attached, onSend runs, and the
 * message goes to the timer and into the conversation. Video, image and voice messages are added
 * to the conversation and handed to UploadHelper with this conversation. sendMedia builds the same
 * payload and sends it without adding the message again.
 */
package net.duohuo.magapp.chat.conversation;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

public class MagappP2PConversation extends MagappChatConversation {

	public MagappP2PConversation(String myUserid, Conversation conversation) {
		super(myUserid, conversation);
	}

	@Override
	public void sendMessage(final MagappMessage message, OnSendCallback callback) {
		try {
			JSONObject sendJson = new JSONObject();
			sendJson.put("method", "sendMsgToUser");
			sendJson.put("msg_id", message.getMsgId());
			sendJson.put("content", message.getContent().toJSONString());
			// The conversation id doubles as the recipient's user id.
			sendJson.put("to_user_id", mConversation.conversationId);
			sendJson.put("from_user_id", this.getMyUserid());
			sendJson.put("time_stamp", message.getTimeStamp());
			sendJson.put("msg_type", message.getMessageType());
			sendJson.put("body_type", message.getBodyType());
			sendJson.put("ext", message.getExtra());
			// Media body types (6 video, 3 image, 5 audio) are stored locally before upload; the
			// payload is rebuilt later by sendMedia, so sendJson goes unused here.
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
				// The payload must be attached before onSend; the message joins the conversation
				// only after it is registered with the timer.
				message.setSendJson(sendJson);
				this.onSend(message);
				this.addMessageToTimer(message);
				this.addMessage(message);
			}
			// Fires whenever no step above threw, so for media it comes right after the upload is
			// handed off.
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
		sendJson.put("method", "sendMsgToUser");
		sendJson.put("msg_id", message.getMsgId());
		sendJson.put("content", message.getContent().toJSONString());
		sendJson.put("to_user_id", mConversation.conversationId);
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
