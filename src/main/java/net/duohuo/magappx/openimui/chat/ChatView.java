/*
 * Runs one chat screen on top of a MagappChatConversation. onCreate decides whether the chat is a
 * group, opens or creates the conversation, and hands its message list to ChatMsgAdapter; from
 * then on, conversation listeners drive list refreshes, the new-message counter and the mention
 * banner. Input arrives through onClick and onItemClick, and picker screens return through
 * onActivityResult. Every outgoing message is built by the conversation's MessageCreater and
 * passed to send. atAll and atMembers collect mentions between picks and the next text send.
 * onDestroy detaches the listeners and stops voice playback.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappGroupConversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.fragment.ConversationFragment;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

/**
 * Chat with a user (id, without the chat prefix) or, with "group" true or "type" 2, in a group
 * (id is the group's chat id). Sends text (with @ mentions in groups), faces, voice, pictures,
 * videos, locations, red packets, cards and gifts; older messages load on pulling down. A group
 * shows its announcement and tells of messages that mention the user.
 */
@SchemeName("chat")
public class ChatView extends MagBaseActivity {

    /**
     * Request codes for the pickers; onActivityResult dispatches on them, so each value must stay
     * distinct.
     */
    static final int REQUEST_PIC = 1;
    static final int REQUEST_VIDEO = 2;
    static final int REQUEST_LOCATION = 3;
    static final int REQUEST_RED_PACKET = 5;
    static final int REQUEST_AT = 7;
    static final int REQUEST_CARD = 8;

    ImageView chatBottomVoice;
    MsgEditText chatInputFrame;
    ImageView chatMore;
    TextView chatBottomSend;
    RecyclerView chatMainRecyclerView;
    ImageView chatFace;
    AudioRecorderButton chatBtnRecorder;
    ImageView chatBottomType;
    GridView menuGv;
    View gvLl;
    SwipeRefreshLayout chatMainRefresh;
    LinearLayout activityChat;
    LinearLayout chatLlBottom;
    LinearLayout rootLayout;
    FaceLayout facelayout;
    ImageView groupAnnouncementClose;
    TextView groupAnnouncementContent;
    LinearLayout groupAnnouncementLayout;
    TextView chatMessageTv;
    LinearLayout chatMessage;
    View titleMore;
    View atMsgView;
    TextView atUser;
    View sendGoodsLayut;
    View sendGoodsV;

    @Extra
    String id;

    @Extra
    String name;

    @Extra
    String type;

    /**
     * Decides the conversation id form, the menu set, what the title button opens, and whether
     * typing '@' opens the member picker.
     */
    boolean group;

    /**
     * Starts false and is set only when the group info reply succeeds; until then the member
     * picker is opened with false.
     */
    boolean isManager;

    MagappChatConversation conversation;

    ChatMsgAdapter adapter;

    /**
     * One player per screen, exposed through getPlayerManager and stopped in onDestroy.
     */
    PlayerManager playerManager = new PlayerManager();

    /**
     * Labels of the bottom grid. onItemClick maps a grid position back through this array, so the
     * order here is the order shown.
     */
    String[] menus;

    /**
     * Mention state gathered from the member picker; the next text send uses it and then resets
     * both fields.
     */
    boolean atAll;

    List<String> atMembers = new ArrayList<>();

    /**
     * Counts messages that arrived while the list was scrolled up; scrollToLast sets it back to
     * zero.
     */
    int newMessageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_view);
        // Either the boolean "group" extra or a type of "2" makes this a group chat.
        group = getIntent().getBooleanExtra("group", false) || "2".equals(type);
        setTitle(name);
        // The recorder, keyboard button, send button, menu grid, announcement and mention banner
        // all start hidden; later input or replies show them.
        for (View view : new View[]{chatBtnRecorder, chatBottomType, chatBottomSend, gvLl, groupAnnouncementLayout, atMsgView}) {
            view.setVisibility(View.GONE);
        }
        // Chat login is requested before the conversation is created and loaded.
        ConversationFragment.loginChat();
        // Single chats prefix the user id with the account's user prefix, while a group id is used
        // as given. The conversation type passed next is 2 for a group and 1 otherwise.
        String conversationId = group ? id : MagappChatAccount.user_prefix + id;
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(conversationId, group ? 2 : 1);
        // The adapter receives the conversation's own list rather than a copy made here, but each
        // change still needs notifyDataSetChanged.
        adapter = new ChatMsgAdapter(this, conversation.getMessageList(), conversationId, group);
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        conversation.setOnMessageListener(new MagappChatConversation.OnMessageListener() {
            @Override
            public void onMessageChange() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked before the refresh: if the list could not scroll further down,
                        // the user was at the end and is kept there; otherwise the scroll position
                        // is left alone.
                        boolean atBottom = !chatMainRecyclerView.canScrollVertically(1);
                        adapter.notifyDataSetChanged();
                        if (atBottom) {
                            scrollToLast();
                        }
                    }
                });
            }
        });
        conversation.addOnNewMessageListener(onNewMessageListener);
        // Loads the latest 20 messages, marks everything read, and then jumps to the end.
        conversation.loadMessage(20, null);
        conversation.remarkAllRead();
        scrollToLast();
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks for 20 older messages, and the spinner stops only when
                // onLoadSuccess is called.
                conversation.loadMoreMessage(20, new MagappChatConversation.OnloadMoreMessageListener() {
                    @Override
                    public void onLoadSuccess(int loadedNum) {
                        chatMainRefresh.setRefreshing(false);
                    }
                });
            }
        });
        facelayout.bindContentView(chatInputFrame);
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button replaces the more button whenever the input holds any text.
                chatBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                // A change of exactly one character that is '@' counts as typing it; pasting a
                // longer text containing '@' does not open the picker.
                if (group && count == 1 && s.charAt(start) == '@') {
                    UrlSchemeProxy.groupMemberListActivity(getActivity()).group_id(id).isManager(isManager).goForResult(REQUEST_AT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chatBtnRecorder.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // Recording length is rounded to whole seconds; for example, 2.5 s becomes 3.
                send(creater().createAudioMessage(new File(filePath), Math.round(seconds)));
            }
        });
        // Group chats get the same menu minus the last entry, the gift, which goes to a single
        // chat partner's id.
        menus = group ? new String[]{"图片", "视频", "位置", "红包", "卡券"} : new String[]{"图片", "视频", "位置", "红包", "卡券", "礼物"};
        menuGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, menus));
        titleMore.setVisibility(View.VISIBLE);
        ((ImageView) titleMore).setImageResource(R.drawable.navi_icon_detail);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group) {
                    // Both targets receive the raw id, without the chat user prefix.
                    UrlSchemeProxy.groupDetail(getActivity()).group_id(id).go();
                } else {
                    UrlSchemeProxy.userHome(getActivity()).userId(id).go();
                }
            }
        });
        // The goods bar appears only when a "goods" extra was passed; sendGoods hides it again.
        sendGoodsLayut.setVisibility(getIntent().hasExtra("goods") ? View.VISIBLE : View.GONE);
        if (group) {
            loadGroupInfo();
        }
    }

    MagappChatConversation.OnNewMessageListener onNewMessageListener = new MagappChatConversation.OnNewMessageListener() {
        @Override
        public void onComing(MagappMessage msg) {
            // Each arriving message marks the conversation read at once.
            conversation.remarkAllRead();
            // Counted only while the user is scrolled up; at the end of the list, onMessageChange
            // keeps them there instead.
            if (chatMainRecyclerView.canScrollVertically(1)) {
                newMessageCount++;
                chatMessage.setVisibility(View.VISIBLE);
                chatMessageTv.setText(newMessageCount + "条新消息");
            }
            // The mention banner is rechecked on every arrival.
            showAtMessage();
        }
    };

    /**
     * The group's announcement and whether the user manages the group.
     */
    void loadGroupInfo() {
        Net net = Net.url(API.Chat.groupContent);
        net.param("groupid", id);
        net.showProgress(false);
        // A failed reply is ignored, leaving the announcement hidden and isManager false.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                isManager = data.getBooleanValue("is_manager");
                // Passes the manager flag and the group id to the adapter.
                adapter.setGroupInfor(isManager, id);
                String announcement = data.getString("announcement");
                groupAnnouncementLayout.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
                groupAnnouncementContent.setText(announcement);
            }
        });
        // Runs right after the request is sent, not when it replies, so the banner reflects
        // mentions the conversation already holds.
        showAtMessage();
    }

    void showAtMessage() {
        if (group) {
            // Only reached for groups, where the conversation is cast to MagappGroupConversation.
            boolean hasAt = ((MagappGroupConversation) conversation).hasAtMessage();
            atMsgView.setVisibility(hasAt ? View.VISIBLE : View.GONE);
            atUser.setText("有人@了你");
        }
    }

    MessageCreater creater() {
        return conversation.getMessageCreater();
    }

    void send(MagappMessage message) {
        conversation.sendMessage(message, null);
        // Scrolling after every send brings the new message into view and also clears the
        // new-message counter.
        scrollToLast();
    }

    void scrollToLast() {
        // Guarded so an empty list is never asked to scroll to position -1.
        if (adapter.getItemCount() > 0) {
            chatMainRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        newMessageCount = 0;
        chatMessage.setVisibility(View.GONE);
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public void onClick(View v) {
        // The voice and keyboard buttons flip the same state. Voice shows the recorder and the
        // keyboard button; the keyboard button restores the text box. Either way, the face panel,
        // the menu grid and the soft keyboard close.
        if (v == chatBottomVoice || v == chatBottomType) {
            boolean voice = v == chatBottomVoice;
            chatBtnRecorder.setVisibility(voice ? View.VISIBLE : View.GONE);
            chatInputFrame.setVisibility(voice ? View.GONE : View.VISIBLE);
            chatBottomVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
            chatBottomType.setVisibility(voice ? View.VISIBLE : View.GONE);
            facelayout.hide();
            gvLl.setVisibility(View.GONE);
            IUtil.hideSoftInput(chatInputFrame);
        } else if (v == chatMore) {
            facelayout.hide();
            IUtil.hideSoftInput(chatInputFrame);
            // Toggles the menu grid after closing the face panel and the keyboard.
            gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == chatFace) {
            gvLl.setVisibility(View.GONE);
            // Toggles the face panel, hiding the keyboard before opening it.
            if (facelayout.isShow()) {
                facelayout.hide();
            } else {
                IUtil.hideSoftInput(chatInputFrame);
                facelayout.show();
            }
        } else if (v == chatBottomSend) {
            String text = chatInputFrame.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // An @ message is built if any mention was picked, even if its name was later deleted
            // from the text; otherwise the text is sent plain.
            send(atAll || !atMembers.isEmpty() ? creater().createAtMessage(text, atAll, atMembers) : creater().createTextMessage(text));
            atAll = false;
            // Replaced with a new list instead of being cleared, so the list already passed to
            // createAtMessage is left unchanged.
            atMembers = new ArrayList<>();
            chatInputFrame.setText("");
        }
    }

    public void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        // Matched by label rather than position, so the group menu's missing gift needs no special
        // case; any unlisted label falls through to the gift action.
        String menu = menus[position];
        if ("图片".equals(menu)) {
            startActivityForResult(new Intent(this, PicPickAlbumActivity.class), REQUEST_PIC);
        } else if ("视频".equals(menu)) {
            startActivityForResult(new Intent(this, VideoRecordActivity.class), REQUEST_VIDEO);
        } else if ("位置".equals(menu)) {
            startActivityForResult(new Intent(this, ChatMapActivity.class), REQUEST_LOCATION);
        } else if ("红包".equals(menu)) {
            // The red packet type is "1" for groups and "2" for single chats.
            startActivityForResult(new Intent(this, RedPackSendActivity.class).putExtra("type", group ? "1" : "2"), REQUEST_RED_PACKET);
        } else if ("卡券".equals(menu)) {
            UrlSchemeProxy.cardwallet(this).type("select").from(group ? "group" : "single").goForResult(REQUEST_CARD);
        } else {
            setGiftAction();
        }
    }

    /**
     * Gives the chat partner a gift and tells of it in the chat.
     */
    public void setGiftAction() {
        // The gift goes to the chat partner's id; only the single-chat menu reaches this.
        GiftPopWindow giftPopWindow = new GiftPopWindow(this, id, "", 1);
        giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
            @Override
            public void onUserGivingGiftListener(JSONObject object) {
                // The popularity value follows the "人气+" prefix; for example, a gift_renqi of 10
                // reads 人气+10.
                send(creater().createGiftMessage(object.getString("gift_name"), object.getString("gift_pic"), object.getString("gift_id"), "人气+" + object.getString("gift_renqi")));
            }

            @Override
            public void onGivingGiftListener(JSONObject object) {
            }
        });
        giftPopWindow.show(this);
    }

    public void onCloseClick() {
        // Only hides the banner view; nothing else is changed.
        groupAnnouncementLayout.setVisibility(View.GONE);
    }

    public void onLayoutClick() {
        UrlSchemeProxy.groupAnnouncement(this).group_id(id).go();
    }

    public void unReadMsgClick(View view) {
        scrollToLast();
    }

    /**
     * Goes to the first unread message that mentions the user and marks them all seen.
     */
    public void atMsgClick() {
        MagappGroupConversation groupConversation = (MagappGroupConversation) conversation;
        List<AtMessage> atMessages = groupConversation.getUnreadAtMessage();
        List<MagappMessage> messages = conversation.getMessageList();
        // Looks for the first entry of the unread mention list among the loaded messages. If that
        // message is not loaded, the list does not move.
        for (int i = 0; i < messages.size() && !atMessages.isEmpty(); i++) {
            if (atMessages.get(0).msgId.equals(messages.get(i).getMsgId())) {
                chatMainRecyclerView.scrollToPosition(i);
                break;
            }
        }
        // Every unread mention is marked seen, not just the one scrolled to.
        for (AtMessage atMessage : atMessages) {
            groupConversation.reMarkAtMessage(atMessage);
        }
        atMsgView.setVisibility(View.GONE);
    }

    /**
     * Sends the goods given as JSON in the "goods" extra (title, des, pic_url, link) as a share.
     */
    public void sendGoods(View view) {
        JSONObject goods = JSON.parseObject(getIntent().getStringExtra("goods"));
        // Sent as share type "1", with an empty fifth argument and the label "商品".
        send(creater().createShareMessage("1", goods.getString("title"), goods.getString("des"), goods.getString("pic_url"), "", "商品", goods.getString("link")));
        sendGoodsLayut.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed for every result, including a cancel.
        adapter.notifyDataSetChanged();
        // Cancelled results and results with no data stop here.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PIC) {
            // The picker returns a JSON array of file paths. Each path becomes its own image
            // message, with its size read from the file header.
            JSONArray paths = JSONArray.parseArray(data.getStringExtra("result"));
            for (int i = 0; i < paths.size(); i++) {
                BitmapFactory.Options options = bounds(paths.getString(i));
                send(creater().createImageMessage(new File(paths.getString(i)), options.outWidth, options.outHeight));
            }
        } else if (requestCode == REQUEST_VIDEO) {
            File video = new File(data.getStringExtra("video"));
            BitmapFactory.Options options = bounds(data.getStringExtra("photo"));
            // The duration arrives as a string and is parsed as an int; the cover photo supplies
            // the width and height.
            send(creater().createVideoMessage(video, new File(data.getStringExtra("photo")), Integer.parseInt(data.getStringExtra("duration")), (int) video.length(), options.outWidth, options.outHeight));
        } else if (requestCode == REQUEST_LOCATION) {
            // Missing coordinates fall back to 0.
            send(creater().createLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), data.getStringExtra("addressTitle"), data.getStringExtra("address")));
        } else if (requestCode == REQUEST_RED_PACKET) {
            JSONObject packet = JSON.parseObject(data.getStringExtra("readPack"));
            send(creater().createRedPacketMessage(packet.getString("id"), packet.getString("des"), packet.getString("link"), packet.getString("key"), packet.getString("type_text")));
        } else if (requestCode == REQUEST_CARD) {
            JSONObject card = JSON.parseObject(data.getStringExtra("cardinfor"));
            send(creater().createCardMessage(card.getString("id"), card.getString("des"), card.getString("link"), card.getIntValue("num"), card.getString("type_text")));
        } else if (requestCode == REQUEST_AT) {
            // Once "all" is picked, atAll stays true until the next send.
            atAll = atAll || data.getBooleanExtra("all", false);
            // A single member is stored with the chat user prefix, in the same form as single-chat
            // conversation ids.
            if (!data.hasExtra("all")) {
                atMembers.add(MagappChatAccount.user_prefix + data.getStringExtra("user_id"));
            }
            // Appends the picked name, or 所有人 for everyone, plus a space after the '@' that was
            // already typed.
            chatInputFrame.append((data.hasExtra("all") ? "所有人" : data.getStringExtra("name")) + " ");
        }
    }

    /**
     * Decodes only the image header: with inJustDecodeBounds no bitmap is allocated, and outWidth
     * and outHeight are filled in, or set to -1 if decoding fails.
     */
    static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are detached so the conversation stops calling into this destroyed
        // screen.
        conversation.clearOnMessageListener();
        conversation.removeOnNewMessageListener(onNewMessageListener);
        playerManager.stop();
    }

    /**
     * Plays one voice message at a time.
     */
    public static class PlayerManager {

        MediaPlayer player;

        public void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
            // Any clip that is playing is released before a new one starts.
            stop();
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.setOnCompletionListener(onCompletionListener);
                // prepare is synchronous; a failure at any step releases the player and leaves it
                // null.
                player.prepare();
                player.start();
            } catch (Exception e) {
                stop();
            }
        }

        void stop() {
            if (player != null) {
                // Nulled after release so stop can safely be called again.
                player.release();
                player = null;
            }
        }
    }
}
