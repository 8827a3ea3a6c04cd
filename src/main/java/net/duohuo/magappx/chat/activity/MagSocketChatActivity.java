/*
 * Drives one conversation of the chat core. onCreate fetches or creates the conversation for the
 * "id" and "type" extras, binds the list view to it and marks all its messages read. Every send
 * goes through the conversation's message creator and sendMessage, and onDestroy clears the
 * conversation's message listener.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.view.MagChatListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

/**
 * Manual chat screen for one conversation of the chat core (extras "id" and "type"): sends text,
 * @all, share, picture and video messages, switches notices and loads older messages.
 */
public class MagSocketChatActivity extends MagBaseActivity {

    /**
     * Request codes that separate the album result from the video recorder result in
     * onActivityResult.
     */
    static final int REQUEST_IMAGE = 1;
    static final int REQUEST_VIDEO = 2;

    EditText etInputV;

    MagChatListView listV;

    /**
     * Set in onCreate; every other method reads it.
     */
    MagappChatConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_socket_chat_activity);
        // type defaults to 1 when the extra is missing.
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 1));
        setTitle(conversation.getConversation().conversationId);
        listV.setConversation(conversation);
        conversation.remarkAllRead();
    }

    void send(MagappMessage message) {
        // No callback is passed, so the outcome of a send is not handled here.
        conversation.sendMessage(message, null);
    }

    public void sendMessage() {
        send(conversation.getMessageCreater().createTextMessage(etInputV.getText().toString()));
        // The input is cleared right after the send is requested.
        etInputV.setText("");
    }

    public void onAtMessage() {
        send(conversation.getMessageCreater().createAtMessage(etInputV.getText().toString(), true, new ArrayList<String>()));
        etInputV.setText("");
    }

    public void shareClick() {
        String text = etInputV.getText().toString();
        // The typed text fills several fields of the share message at once, with empty strings for
        // the rest.
        send(conversation.getMessageCreater().createShareMessage("1", text, text, "", "", "分享", text));
    }

    public void onImage() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    public void onVideo() {
        startActivityForResult(new Intent(this, VideoRecordActivity.class), REQUEST_VIDEO);
    }

    /**
     * Flips the notice setting through the conversation manager, then reads isNotice again, so the
     * toast reports the state after the change.
     */
    public void onNotify() {
        MagappConversationManager manager = (MagappConversationManager) MagappChatCore.getInstance().getConversationService();
        if (conversation.isNotice()) {
            manager.clearNotice(conversation);
        } else {
            manager.setNotice(conversation);
        }
        showToast(conversation.isNotice() ? "消息提醒已开启" : "消息提醒已关闭");
    }

    public void onrefreshOk() {
        // Asks the conversation for 20 more messages, with no callback.
        conversation.loadMoreMessage(20, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped before the request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            String path = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
            // decoding pixels, so the image size can go with the message cheaply.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            send(conversation.getMessageCreater().createImageMessage(new File(path), options.outWidth, options.outHeight));
        } else if (requestCode == REQUEST_VIDEO) {
            // The recorder returns the video path, its cover photo path and the duration as a
            // string. The cover's size is read the same bounds-only way, and the video's file
            // length is cast to int.
            File video = new File(data.getStringExtra("video"));
            String photo = data.getStringExtra("photo");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo, options);
            send(conversation.getMessageCreater().createVideoMessage(video, new File(photo), Integer.parseInt(data.getStringExtra("duration")), (int) video.length(), options.outWidth, options.outHeight));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the conversation's message listener when the screen goes away.
        conversation.clearOnMessageListener();
    }
}
