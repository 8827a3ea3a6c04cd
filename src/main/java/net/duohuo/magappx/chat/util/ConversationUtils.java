/*
 * Builds the one-line preview for a conversation's last message: an optional sender prefix, then
 * the text or a bracketed placeholder chosen by body type. The sender name comes from the contact
 * cache. If the contact is not cached, the raw user id is shown and a fetch is started; when it
 * succeeds, the adapter is refreshed so the name can appear on a later call.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ConversationUtils {
	//最近会话获取聊天信息。
	public static String getMessageType(MagappMessage message, String target, final BaseAdapter adapter,Context context) {
		String str = "";
		// The prefix is added only when target is non-empty and the message has a sender id;
		// otherwise the preview is the bare content.
		if(!TextUtils.isEmpty(target) && message.getFromUserId()!=null) {
			Contact c = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), 1);
			if(c!=null) {
				str = c.showName +"：";
			}else {
				str = message.getFromUserId() +"：";
				// On success the list redraws and calls back into this method with the contact now
				// cached; with a null adapter nothing is refreshed.
				MagappChatCore.getInstance().getContactManager().fetchContact(message.getFromUserId(), 1,new ContactManager.FetchContactCallback() {

					@Override
					public void onSuccess() {
						if(adapter!=null) {
							adapter.notifyDataSetChanged();
						}

					}

					@Override
					public void onFailure() {

					}
				});
			}
		}
		UserPreference userPreference = Ioc.get(UserPreference.class);
		int bodyType = message.getBodyType();
		switch (bodyType) {
			case Message.BODY_TYPE_TEXT:
				// Both the text and the AT body types are cast to MagappTextMessage and show their
				// text.
				return str + ((MagappTextMessage) message).getText();
			case Message.BODY_TYPE_IMG:
				return str + "[图片]";
			case Message.BODY_TYPE_AT:
				return str + ((MagappTextMessage) message).getText();
			case Message.BODY_TYPE_VOICE:
				return str + "[语音]";
			case Message.BODY_TYPE_VIDEO:
				return str + "[视频]";
			case -8:
			case -3:
			case -6:
			case -5:
				// These four codes all share one branch that reads MagSystemMessage text after the
				// same prefix.
				return str + ((MagSystemMessage) message).getText();
			case Message.BODY_TYPE_RED_PACKET:
				return str + "[红包]";
			case Message.BODY_TYPE_LOCATION:
				return str + "[位置]";
			case Message.BODY_TYPE_CARD:
				return str + "[卡片]";
			case Message.BODY_TYPE_SHARE:
				return str + "[分享]";
			case Message.BODY_TYPE_GIFT:
				return str + "["+((MagGiftMessage)message).getGiftName()+"]";
			default:
				break;
		}
		// Any body type not listed gives an empty string, so the sender prefix is dropped as well.
		return "";
	}
}
