/*
 * Shows a two-button dialog titled with the share's title. Only the positive button builds a share
 * message from the Share's fields and sends it through the given conversation. Success toasts,
 * fires the shareChat event on the EventBus from Ioc, then calls the optional callback. Failure
 * only toasts.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.API;

/**
 * Asks whether to send a share into a chat; once sent as a share message it fires "shareChat"
 * and tells the send callback.
 */
public class ShareToChatPopWindow {

    /**
     * Told only after a successful send, never on failure.
     */
    public interface SendShareCallback {
        void sendSucess();
    }

    Context context;

    Share share;

    MagappChatConversation conversation;

    SendShareCallback mSendShareCallback;

    public ShareToChatPopWindow(Context context, Share share, MagappChatConversation conversation) {
        this.context = context;
        this.share = share;
        this.conversation = conversation;
    }

    public void setmSendShareCallback(SendShareCallback mSendShareCallback) {
        this.mSendShareCallback = mSendShareCallback;
    }

    public void show(Activity activity) {
        Ioc.get(IDialog.class).showDialog(activity, "发送给好友", share.title, "取消", "发送", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Cancel and any other button send nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    send();
                }
            }
        });
    }

    void send() {
        // Arguments follow createShareMessage's order: kind, title, description, picture, cover,
        // label, then the chat link. ShareDynamicPopWindow fills that link before opening the
        // contact list.
        conversation.sendMessage(conversation.getMessageCreater().createShareMessage(share.shareType, share.title, share.description,
                share.pic, share.coverPicUrl, share.typeText, share.toChatUrl), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                Collect.showToast(context, "分享成功");
                // Fired on every successful send, whether or not a callback is set.
                Ioc.get(EventBus.class).fireEvent(API.Event.shareChat);
                if (mSendShareCallback != null) {
                    mSendShareCallback.sendSucess();
                }
            }

            @Override
            public void onFail() {
                Collect.showToast(context, "分享失败");
            }
        });
    }
}
