/*
 * Renders a chat conversation in a RecyclerView by mapping each MagappMessage in a shared list to
 * a view type, a ButterKnife-bound holder and a filled-in row. getItemViewType picks the type from
 * the message class and its message or body type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder compares the sender id with the logged-in user's prefixed id to show the
 * own-side or the other-side half of the row. Sender names and avatars come from the contact
 * cache. On a miss, an asynchronous fetch refreshes the whole list when it succeeds. Taps go
 * through shared listeners of a ChatViewOnItemClickManager, which read the row from a position
 * tag, and through optional resend and head-long-click listeners set from outside. Links in text
 * are replaced by spans without underlines that open through UrlScheme.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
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
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * The message list is held by reference and every lookup by position reads it directly. Callers
 * that change it must notify the adapter before the RecyclerView asks for that position again.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Context for inflating layouts, reading resources, starting the dialer and
     * getting the clipboard. It is also the host handed to the click manager and to ActionSheet.
     */
    private ChatView context;
    private List<MagappMessage> mList;
    /**
     * Created once in the constructor with this adapter. Its listener fields are attached to
     * avatars, images, videos, voice bubbles, cards, red packets, gifts and notices on every bind.
     */
    ChatViewOnItemClickManager clickManager;
    /**
     * Stores the list by reference and the chat flags, then builds the click manager. isGroup,
     * which controls sender names and head long-clicks, is only assigned here.
     */
    public ChatMsgAdapter(ChatView context,
                          List<MagappMessage> mList, String chatId, boolean isGroup){
        this.context = context;
        this.mList = mList;
        this.chatId = chatId;
        this.isGroup = isGroup;
        clickManager = new ChatViewOnItemClickManager(context,ChatMsgAdapter.this);
    }

    /**
     * Forwards the group state and name to the click manager only. The adapter's own isGroup keeps
     * the value passed to the constructor.
     */
    public void setGroupInfor(boolean isGroup,String groupName){
        clickManager.setGroupInfor(isGroup,groupName);
    }

    /**
     * Returns the adapter's own list, not a copy. Any change made through it needs a notify call
     * before the RecyclerView sees it.
     */
    public List<MagappMessage> getMessageList(){
        return mList;
    }

    /**
     * Returned for messages that match no rule. onCreateViewHolder gives it an empty placeholder
     * and onBindViewHolder returns at once for it.
     */
    public final static int Type_unknown = -99;

    /**
     * View type ids returned by getItemViewType and switched on when creating and binding holders.
     * TYPE_RESEND is also passed as the vID of the resend tap on the failed-send icon.
     */
    public final static int TYPE_MSG = 0;
    public final static int TYPE_PIC = 1;
    public final static int TYPE_AUDIO = 2;
    public final static int TYPE_LOCATION = 3;
    public final static int TYPE_RESEND = 4;
    public final static int TYPE_NOTICE = 5;
    public static final int TYPE_ANNOUNCEMENT = 6; // 公告
    public final static int TYPE_REDPACKET = 7;
    public final static int TYPE_REDPACKET_NOTICE = 8;
    public final static int TYPE_AVATAR_OTHER_CLICK = 9;
    public final static int TYPE_TICKET = 10;
    public final static int TYPE_BLACK_NOTICE = 11;
    public final static int TYPE_AUDIO_ME = 12;
    public final static int TYPE_AUDIO_OTHER = 13;
    public final static int TYPE_AVATAR_ME_CLICK = 14;
    public final static int Type_black = 15;

    public final static int Type_WELCOME = 16;
    public final static int Type_SHARE = 17;
    public final static int TYPE_VIDEO = 18;
    public final static int TYPE_GIFT = 19;
    /**
     * Has the same value as TYPE_AUDIO_OTHER, so the two can never both be case labels in one
     * switch, and a test against either one also matches the other.
     */
    public final static int TYPE_TICKET_TIPS = 13;




    private String chatId;
    /**
     * When true, other-side rows show the sender's name above the bubble and their avatar gets a
     * long-click handler.
     */
    boolean isGroup;
    /**
     * Optional. If it is null when a row is bound, setOnClickListener attaches nothing to that
     * row's failed-send icon.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Optional. If it is null when a row is bound, the other-side avatar gets no long-click
     * handler.
     */
    private HeadLongClickListener headLongClickListener;

    /**
     * Receives resend taps. The adapter always passes null for headView and v, so only view,
     * position and vID carry data.
     */
    public static interface OnItemClickListener{
        void onItemClick(View view, ImageView headView, View v, int position, int vID);
    }
    /**
     * Re-read from Ioc at the start of every bind. It supplies the user's id, head image and name
     * to the bind branches.
     */
    UserPreference preference;

    /**
     * System messages are told apart by message type and all others by body type, with the welcome
     * body checked before the switch. A system message matching none of the four tests, or a body
     * type not listed, falls through to Type_unknown and renders as an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        MagappMessage msg = mList.get(position);
        if(msg instanceof  MagSystemMessage){
            // 系统消息按消息类型区分
            if(msg.getMessageType() == Message.TRIBE_NOTICE){
                return TYPE_ANNOUNCEMENT;
            }
            if(msg.getMessageType() == Message.CARD_RECEIVED){
                return TYPE_TICKET_TIPS;
            }
            if(msg.getMessageType() == Message.REDPACK_RECEIVED){
                return TYPE_REDPACKET_NOTICE;
            }
            // Group blacklist, group removal and user blacklist notices all share the same centred
            // notice row.
            if(msg.getMessageType() == Message.GROUP_USER_BLACK || msg.getMessageType() == Message.GROUP_USER_Remove  || msg.getMessageType() == Message.USER_BLACK){
                return TYPE_BLACK_NOTICE;
            }
        }else {
            // 普通消息按消息体类型区分
            int type = msg.getBodyType();
            // Checked apart from the switch. Its row reuses the plain text layout and MsgHolder.
            if(type == Message.BOSY_TYPE_WELCOME){
                return Type_WELCOME;
            }

            switch (type) {
                case Message.BODY_TYPE_TEXT:
                case Message.BODY_TYPE_AT:
                    return TYPE_MSG;
                case Message.BODY_TYPE_IMG:
                    return TYPE_PIC;
                case Message.BODY_TYPE_VOICE:
                    return TYPE_AUDIO;
                case Message.BODY_TYPE_VIDEO:
                    return TYPE_VIDEO;
                case Message.BODY_TYPE_LOCATION:
                    return TYPE_LOCATION;
                case Message.BODY_TYPE_RED_PACKET:
                    return TYPE_REDPACKET;
                case Message.BODY_TYPE_CARD:
                    return TYPE_TICKET;
                // Body type 10 shares the centred notice layout with the system types -2, -3 and
                // -8. That case reads the text only from a system or text message entry.
                case Message.BODY_TYPE_SYSTEM:
                    return TYPE_BLACK_NOTICE;
                case Message.BODY_TYPE_SHARE:
                    return Type_SHARE;
                case Message.BODY_TYPE_GIFT:
                    return TYPE_GIFT;
            }

        }
        return Type_unknown;

    }
    /**
     * Each layout is inflated without being attached to the parent, leaving that to the
     * RecyclerView. Several notice types share item_chat_red_packet_notice with a NoticeHolder.
     * Any id not listed, including Type_unknown, gets the announcement layout in an EmptyHolder,
     * so the returned holder is never null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MSG:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_msg, parent, false);
                holder = new MsgHolder(view);
                break;
            case TYPE_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_pic, parent, false);
                holder = new PicHolder(view);
                break;
            case TYPE_AUDIO:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_audio, parent, false);
                holder = new AudioHolder(view);
                break;
            case TYPE_LOCATION:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_location, parent, false);
                holder = new LocationHolder(view);
                break;
            case TYPE_NOTICE:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new NoticeHolder(view);
                break;
            case TYPE_REDPACKET:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_redpacket, parent, false);
                holder = new RedPacketHolder(view);
                break;

            case TYPE_ANNOUNCEMENT:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_announcement, parent, false);
                holder = new EmptyHolder(view);
                break;

            // Same layout as the notice rows, but wrapped in a RedPacketNoticeHolder whose text
            // field is used by the red-packet notice branch.
            case TYPE_REDPACKET_NOTICE:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new RedPacketNoticeHolder(view);
                break;

            case TYPE_TICKET:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_ticket, parent, false);
                holder = new TicketHolder(view);
                break;

            case TYPE_BLACK_NOTICE:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new NoticeHolder(view);
                break;

            case Type_black:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new NoticeHolder(view);
                break;

            case TYPE_TICKET_TIPS:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false);
                holder = new NoticeHolder(view);
                break;

            case Type_WELCOME:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_msg, parent, false);
                holder = new MsgHolder(view);
                break;
            case Type_SHARE:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_share, parent, false);
                holder = new ShareHolder(view);
                break;

            case TYPE_VIDEO:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_video, parent, false);
                holder = new VideoHolder(view);
                break;

            case TYPE_GIFT:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_gift, parent, false);
                holder = new GiftHolder(view);
                break;

            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_announcement, parent, false);
                holder = new EmptyHolder(view);
        }
        return holder;
    }



    /**
     * Works in three stages: return early for unknown rows, look up the sender's name and avatar
     * when someone else sent the message, then fill the branch for the row's view type. Each
     * two-sided branch sets the visibility of both halves, because a recycled holder may still
     * show the half chosen for its previous message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Unknown rows hold an EmptyHolder with nothing to fill.
        if(Type_unknown == getItemViewType(position)){
            return;
        }

        preference = Ioc.get(UserPreference.class);
        // Empty strings stay in place when the user sent the message, the contact is not cached
        // yet, or the lookup throws.
        String name = "";
        String head = "";
        final MagappMessage msg = mList.get(position);
        // The user's chat id is the account prefix plus the stored user id. A message counts as
        // the user's own only when its fromUserId equals this string exactly.
        String developerId = MagappChatAccount.user_prefix + preference.getUserId();

        try {
            // Card-received notices get view type 13, the value of TYPE_AUDIO_OTHER, so those rows
            // skip this contact lookup.
            if(TYPE_AUDIO_OTHER != getItemViewType(position)) {
                if (!developerId.equals(msg.getFromUserId())) {
                    // A cached contact supplies the display name and avatar at once.
                    Contact contact = MagappChatCore.getInstance().getContactManager().getContact(msg.getFromUserId(), 1);
                    if (contact != null) {
                        name = contact.showName;
                        head = contact.head;
                    } else {
                        // On a cache miss the row is bound with an empty name and head. A
                        // successful fetch rebinds the whole list, which repeats this lookup for
                        // every visible row; a failed fetch changes nothing.
                        MagappChatCore.getInstance().getContactManager().fetchContact(msg.getFromUserId(), 1, new ContactManager.FetchContactCallback() {
                            @Override
                            public void onSuccess() {
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                }
            }
        }catch (Exception e){}

        // Each branch casts the holder and the message to the classes tied to its view type. If
        // getItemViewType and onCreateViewHolder ever disagree for a type, the cast throws
        // ClassCastException here.
        switch (getItemViewType(position)) {
            case TYPE_MSG:
                final MsgHolder msgHolder = (MsgHolder) holder;
                MagappTextMessage msgMessage = (MagappTextMessage)mList.get(position);
                showTime(msgMessage, msgHolder.chatTimeTv, position, msgHolder.chatTime);
                if (developerId.equals(msgMessage.getFromUserId())){
                    hideView(msgHolder.chatMsgOtherLl);
                    showView(msgHolder.chatMsgMeLl);
                    // Face codes are parsed first, and links are then added on top of the parsed
                    // text.
                    CharSequence charSequence = TextFaceUtil.chatParseFaceLink(msgMessage.getText());
                    msgHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // 设置内容到TextView
                    msgHolder.chatTvMe.setText(charSequence);
                    // Web URLs are linked first. The second pass links any scheme-like text
                    // followed by :// and non-whitespace, passing the app's own scheme string as
                    // the scheme argument, so custom-scheme links become tappable too.
                    Linkify.addLinks(msgHolder.chatTvMe, Linkify.WEB_URLS);
                    String uri = context.getResources().getString(R.string.app_code)+"://";
                    Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(msgHolder.chatTvMe, pattern, uri);
                    // Swaps the URLSpans that Linkify just added for URLSpanNoUnderline, which
                    // hides the underline and opens taps through UrlScheme.
                    stripUnderlines(msgHolder.chatTvMe);
                    // The failed-send icon is shown only when msgState is -1; every other state
                    // hides it.
                    msgHolder.msgState.setVisibility(msgMessage.getMsgState()!=-1?View.GONE:View.VISIBLE);
                }else {
                    // In group chats the sender's name appears above the bubble, and a long press
                    // on their avatar reports the name and id to the head listener.
                    if(isGroup){
                        showView(msgHolder.chatOtherName);
                        msgHolder.chatOtherName.setText(name);
                        setOnLongClickListener(msgHolder.chatAvatarOther,name,msgMessage.getFromUserId());
                    } else {
                        hideView(msgHolder.chatOtherName);
                    }
                    showView(msgHolder.chatMsgOtherLl);
                    hideView(msgHolder.chatMsgMeLl);
                    msgHolder.chatAvatarOther.setImageURI(head);
                    CharSequence charSequence = TextFaceUtil.chatParseFaceLink(msgMessage.getText());
                    // 设置内容到TextView
                    msgHolder.chatTvOther.setText(charSequence);
                    Linkify.addLinks(msgHolder.chatTvOther, Linkify.WEB_URLS);
                    String uri = context.getResources().getString(R.string.app_code)+"://";
                    Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(msgHolder.chatTvOther, pattern, uri);
                    stripUnderlines(msgHolder.chatTvOther);
                }
                // Wired whichever side the row shows. It is installed only when an item listener
                // has been set.
                setOnClickListener(msgHolder.msgState, position, TYPE_RESEND);
                // The other-side avatar carries its position as a tag so the shared manager
                // listener can tell rows apart. The own avatar gets a listener but no tag.
                msgHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                msgHolder.chatAvatarOther.setTag(position);
                msgHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_PIC:
                final PicHolder picHolder = (PicHolder) holder;
                MagImageMessage picMessage = (MagImageMessage) mList.get(position);
                showTime(picMessage, picHolder.chatTimeTv, position, picHolder.chatTime);

                if (developerId.equals(picMessage.getFromUserId())) {
                    showView(picHolder.chatPicMeLl);
                    hideView(picHolder.chatPicOtherLl);
                    picHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // Aspect ratio is width over height; for example 800x600 gives 1.333.
                    // Landscape images, where width exceeds height, load at 160dp and all others,
                    // squares included, at 120dp.
                    float retio = (float) picMessage.getPicWidth() / (float) picMessage.getPicHight();
                    String picurl = picMessage.getLocalPicPath();
                    File file = new File(picMessage.getLocalPicPath());
                    // Own images prefer the local file while it still exists on disk and fall back
                    // to the remote path otherwise.
                    if(file.exists()){
                        picurl = picMessage.getLocalPicPath();
                    }else {
                        picurl = picMessage.getRemotePicPath();
                    }
                    if (picMessage.getPicWidth() > picMessage.getPicHight()) {
                        FrescoUtils.loadNetImage(picHolder.chatPicMe, picurl, DimenUtils.dip2px(context, 160), retio);
                    } else {
                        FrescoUtils.loadNetImage(picHolder.chatPicMe, picurl, DimenUtils.dip2px(context, 120), retio);
                    }
                    picHolder.msgState.setVisibility(picMessage.getMsgState()!= -1?View.GONE:View.VISIBLE);
                } else {
                    if(isGroup){
                        showView(picHolder.chatOtherName);
                        picHolder.chatOtherName.setText(name);
                        setOnLongClickListener(picHolder.chatAvatarOther,name,picMessage.getFromUserId());
                    } else {
                        hideView(picHolder.chatOtherName);
                    }
                    // Images from others are only ever loaded from the remote path.
                    float retio = (float) picMessage.getPicWidth() / (float) picMessage.getPicHight();
                    showView(picHolder.chatPicOtherLl);
                    hideView(picHolder.chatPicMeLl);
                    picHolder.chatAvatarOther.setImageURI(head);
                    if (picMessage.getPicWidth() > picMessage.getPicHight()) {
                        FrescoUtils.loadNetImage(picHolder.chatPicOther, picMessage.getRemotePicPath(), DimenUtils.dip2px(context, 160), retio);
                    } else {
                        FrescoUtils.loadNetImage(picHolder.chatPicOther, picMessage.getRemotePicPath(), DimenUtils.dip2px(context, 120), retio);
                    }
                }

                // Both image views share the same listener and position tag, since only one side
                // is visible in a given row.
                picHolder.chatPicMe.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicMe.setTag(position);
                picHolder.chatPicOther.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicOther.setTag(position);

                setOnClickListener(picHolder.msgState, position, TYPE_RESEND);
                picHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                picHolder.chatAvatarOther.setTag(position);
                picHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_VIDEO:
                final VideoHolder videoHolder = (VideoHolder) holder;
                MagVideoMessage videoMessage = (MagVideoMessage)mList.get(position);
                showTime(videoMessage, videoHolder.chatTimeTv, position, videoHolder.chatTime);
                if(developerId.equals(videoMessage.getFromUserId())){
                    showView(videoHolder.chatPicMeLl);
                    hideView(videoHolder.chatPicOtherLl);
                    videoHolder.chatAvatarMe.setImageURI(preference.getHead());
                    String uri = videoMessage.getLocalPicPath();
                    // Like own images, own video thumbnails use the local file when it exists and
                    // the remote path otherwise.
                    if(new File(videoMessage.getLocalPicPath()).exists()){
                        uri = videoMessage.getLocalPicPath();
                    }else {
                        uri = videoMessage.getRemotePicPath();
                    }
                    // A zero width or height skips the ratio and loads a square thumbnail at
                    // 120dp, so there is no division by zero. For example, 1280x720 gives a ratio
                    // of 1.778 and the 160dp landscape size.
                    if(videoMessage.getPicHight() != 0 && videoMessage.getPicWidth() != 0){
                        float retio = (float) videoMessage.getPicWidth() / (float) videoMessage.getPicHight();
                        if (videoMessage.getPicWidth() > videoMessage.getPicHight()) {
                            FrescoUtils.loadNetImage(videoHolder.chatPicMe, uri, DimenUtils.dip2px(context, 160), retio);
                        } else {
                            FrescoUtils.loadNetImage(videoHolder.chatPicMe, uri, DimenUtils.dip2px(context, 120), retio);
                        }
                    }else {
                        FrescoUtils.loadNetImage(videoHolder.chatPicMe,uri,DimenUtils.dip2px(context,120), 1.0F);
                    }
                    videoHolder.msgState.setVisibility(videoMessage.getMsgState()!= -1?View.GONE:View.VISIBLE);
                }else {
                    if(isGroup){
                        showView(videoHolder.chatOtherName);
                        videoHolder.chatOtherName.setText(name);
                        setOnLongClickListener(videoHolder.chatAvatarOther,name,videoMessage.getFromUserId());
                    } else {
                        hideView(videoHolder.chatOtherName);
                    }
                    showView(videoHolder.chatPicOtherLl);
                    hideView(videoHolder.chatPicMeLl);
                    videoHolder.chatAvatarOther.setImageURI(head);
                    if (videoMessage.getPicHight() != 0 && videoMessage.getPicWidth() != 0) {
                        float retio = (float) videoMessage.getPicWidth() / (float) videoMessage.getPicHight();
                        if (videoMessage.getPicWidth() > videoMessage.getPicHight()) {
                            FrescoUtils.loadNetImage(videoHolder.chatPicOther, videoMessage.getRemotePicPath(), DimenUtils.dip2px(context, 160), retio);
                        } else {
                            FrescoUtils.loadNetImage(videoHolder.chatPicOther, videoMessage.getRemotePicPath(), DimenUtils.dip2px(context, 120), retio);
                        }
                    } else {
                        FrescoUtils.loadNetImage(videoHolder.chatPicOther, videoMessage.getRemotePicPath(), DimenUtils.dip2px(context, 120), 1.0F);
                    }
                }

                // Thumbnails on both sides open through videoClick and carry the row position as
                // their tag.
                videoHolder.chatPicMe.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicMe.setTag(position);
                videoHolder.chatPicOther.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicOther.setTag(position);

                videoHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                videoHolder.chatAvatarOther.setTag(position);
                videoHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(videoHolder.msgState, position, TYPE_RESEND);

                break;
            case TYPE_AUDIO:
                final AudioHolder audioHolder = (AudioHolder) holder;
                MagAudioMessage audioMessage = (MagAudioMessage) mList.get(position);
                showTime(audioMessage, audioHolder.chatTimeTv, position, audioHolder.chatTime);
                // Own voice rows take their length label and bubble width from the duration. The
                // other side does the same and also shows or hides the circle indicator.
                if (developerId.equals(audioMessage.getFromUserId())) {
                    showView(audioHolder.chatAudioMeLl);
                    hideView(audioHolder.chatAudioOtherLl);
                    audioHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // The duration is truncated to whole seconds. So 3.9 shows as 3'' and
                    // setLayoutParams makes the bubble 69dp wide.
                    int len = (int) audioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthMe.setText(len + "''");
                    setLayoutParams(audioHolder.chatVoiceMe, len);
                    // The drawable belongs to the recycled ImageView, so on every bind it is
                    // started or stopped to match isPlaying. Without this, a row could keep
                    // animating after its holder moved to a different message.
                    AnimationDrawable Ani = (AnimationDrawable) audioHolder.chatVoicePlayMeAni.getDrawable();
                    if (audioMessage.isPlaying()) {
                        clickManager.playVoiceAnimation(Ani);
                    } else {
                        Ani.stop();
                    }
                    audioHolder.msgState.setVisibility(audioMessage.getMsgState()!= -1?View.GONE:View.VISIBLE);
                } else {
                    if(isGroup){
                        showView(audioHolder.chatOtherName);
                        audioHolder.chatOtherName.setText(name);
                        setOnLongClickListener(audioHolder.chatAvatarOther,name,audioMessage.getFromUserId());
                    } else {
                        hideView(audioHolder.chatOtherName);
                    }
                    showView(audioHolder.chatAudioOtherLl);
                    hideView(audioHolder.chatAudioMeLl);
                    audioHolder.chatAvatarOther.setImageURI(head);
                    // The circle is visible while the message has no non-empty "hassee" extra
                    // value, and hidden once that extra is set.
                    audioHolder.chatVoiceCircle.setVisibility(!TextUtils.isEmpty (audioMessage .getExtraValue ("hassee" ))?View.GONE:View.VISIBLE);
                    int len = (int) audioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthOther.setText(len + "''");
                    setLayoutParams(audioHolder.chatVoiceOther, len);
                    AnimationDrawable Ani = (AnimationDrawable) audioHolder.chatVoicePlayOtherAni.getDrawable();
                    if (audioMessage.isPlaying()) {//如果我在播放动画，那么动画效果就是播放效果
                        clickManager.playVoiceAnimation(Ani);
                    } else {
                        Ani.stop();
                    }
                }
                setOnClickListener(audioHolder.msgState, position, TYPE_RESEND);
                audioHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                audioHolder.chatAvatarOther.setTag(position);
                audioHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                // Own and other voice bubbles get separate listeners from the click manager, and
                // each carries the position tag.
                audioHolder.chatVoiceMe.setOnClickListener(clickManager.myViceClick);
                audioHolder.chatVoiceMe.setTag(position);
                audioHolder.chatVoiceOther.setOnClickListener(clickManager.otherViceClick);
                audioHolder.chatVoiceOther.setTag(position);
                break;
            case TYPE_LOCATION:
                final LocationHolder locationHolder = (LocationHolder) holder;
                MagappLocationMessage locationMessage = (MagappLocationMessage) mList.get(position);
                showTime(locationMessage, locationHolder.chatTimeTv, position, locationHolder.chatTime);
                if (developerId.equals(locationMessage.getFromUserId())) {
                    showView(locationHolder.chatLocationMeLl);
                    hideView(locationHolder.chatLocationOtherLl);
                    locationHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // Location rows show the address and place name as text over a fixed drawable,
                    // not a rendered map image.
                    locationHolder.chatMapLocationMe.setText(locationMessage.getDetailAddress());
                    locationHolder.chatMapTitleMe.setText(locationMessage.getLocationName());
                    FrescoUtils.loadResPic(context, locationHolder.chatMapMe, R.drawable.map_location);
                    locationHolder.msgState.setVisibility(locationMessage.getMsgState()!= -1?View.GONE:View.VISIBLE);
                } else {
                    if(isGroup){
                        showView(locationHolder.chatOtherName);
                        locationHolder.chatOtherName.setText(name);
                        setOnLongClickListener(locationHolder.chatAvatarOther,name,locationMessage.getFromUserId());
                    } else {
                        hideView(locationHolder.chatOtherName);
                    }
                    showView(locationHolder.chatLocationOtherLl);
                    hideView(locationHolder.chatLocationMeLl);
                    locationHolder.chatAvatarOther.setImageURI(head);
                    locationHolder.chatMapLocationOther.setText(locationMessage.getDetailAddress());
                    locationHolder.chatMapTitleOther.setText(locationMessage.getLocationName());
                    FrescoUtils.loadResPic(context, locationHolder.chatMapOther, R.drawable.map_location);
                }

                // The whole bubble on either side opens the location through localClick.
                locationHolder.chatLlMe.setOnClickListener(clickManager.localClick);
                locationHolder.chatLlMe.setTag(position);
                locationHolder.chatLlOther.setOnClickListener(clickManager.localClick);
                locationHolder.chatLlOther.setTag(position);
                locationHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                locationHolder.chatAvatarOther.setTag(position);
                locationHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(locationHolder.msgState, position, TYPE_RESEND);
                break;
            case TYPE_REDPACKET:
                RedPacketHolder redPacketHolder = (RedPacketHolder) holder;
                MagappRedPacketMessage redPacketMessage = (MagappRedPacketMessage)mList.get(position);
                showTime(redPacketMessage, redPacketHolder.chatTimeTv, position, redPacketHolder.chatTime);
                if (developerId.equals(redPacketMessage.getFromUserId())){
                    showView(redPacketHolder.chatRedPacketMeLl);
                    hideView(redPacketHolder.chatRedPacketOtherLl);
                    redPacketHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // Description and type text come straight from the message. The failed-send
                    // icon on this holder is itemMsgState.
                    redPacketHolder.chatRedPacketTitleMe.setText(redPacketMessage.getDes());
                    redPacketHolder.chatRedPacketTypeMe.setText(redPacketMessage.getTypeText());
                    redPacketHolder.itemMsgState.setVisibility(redPacketMessage.getMsgState()!=-1?View.GONE:View.VISIBLE);
                }else {
                    if(isGroup){
                        showView(redPacketHolder.chatOtherName);
                        redPacketHolder.chatOtherName.setText(name);
                        setOnLongClickListener(redPacketHolder.chatAvatarOther,name,redPacketMessage.getFromUserId());
                    } else {
                        hideView(redPacketHolder.chatOtherName);
                    }
                    showView(redPacketHolder.chatRedPacketOtherLl);
                    hideView(redPacketHolder.chatRedPacketMeLl);
                    redPacketHolder.chatAvatarOther.setImageURI(head);
                    redPacketHolder.chatRedPacketTitleOther.setText(redPacketMessage.getDes());
                    redPacketHolder.chatRedPacketTypeOther.setText(redPacketMessage.getTypeText());
                }
                // Taps are taken on the coloured containers, so the whole half-row is the target
                // on either side.
                redPacketHolder.chatRedPacketOtherLl.setOnClickListener(clickManager.redPackClick);
                redPacketHolder.chatRedPacketOtherLl.setTag(position);
                redPacketHolder.chatRedPacketMeLl.setOnClickListener(clickManager.redPackClick);
                redPacketHolder.chatRedPacketMeLl.setTag(position);

                setOnClickListener(redPacketHolder.itemMsgState, position, TYPE_RESEND);
                redPacketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                redPacketHolder.chatAvatarOther.setTag(position);
                redPacketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_TICKET:
                TicketHolder ticketHolder = (TicketHolder)holder;
                MagappCardMessage cardMessage = (MagappCardMessage)mList.get(position);
                showTime(cardMessage, ticketHolder.chatTimeTv, position, ticketHolder.chatTime);
                if(developerId.equals(cardMessage.getFromUserId())){
                    showView(ticketHolder.chatTicketMeLl);
                    hideView(ticketHolder.chatTicketOtherLl);
                    // Card rows fill the same title and type fields as red packets, but on
                    // card-specific views.
                    ticketHolder.chatTicketTitleMe.setText(cardMessage.getDes());
                    ticketHolder.chatTicketTypeMe.setText(cardMessage.getTypeText());
                    ticketHolder.chatAvatarMe.setImageURI(preference.getHead());
                    ticketHolder.itemMsgState.setVisibility(cardMessage.getMsgState()!= -1?View.GONE:View.VISIBLE);
                }else {
                    if(isGroup){
                        showView(ticketHolder.chatOtherName);
                        ticketHolder.chatOtherName.setText(name);
                        setOnLongClickListener(ticketHolder.chatAvatarOther,name,cardMessage.getFromUserId());
                    } else {
                        hideView(ticketHolder.chatOtherName);
                    }
                    showView(ticketHolder.chatTicketOtherLl);
                    hideView(ticketHolder.chatTicketMeLl);
                    ticketHolder.chatTicketTypeOther.setText(cardMessage.getTypeText());
                    ticketHolder.chatTicketTitleOther.setText(cardMessage.getDes());
                    ticketHolder.chatAvatarOther.setImageURI(head);
                }
                // Card taps go through the chatLl containers to cardClick, with the position tag
                // set on both sides.
                ticketHolder.chatLlMe.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlMe.setTag(position);
                ticketHolder.chatLlOther.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlOther.setTag(position);
                ticketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                ticketHolder.chatAvatarOther.setTag(position);
                ticketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(ticketHolder.itemMsgState, position, TYPE_RESEND);
                break;
            case TYPE_TICKET_TIPS:
                NoticeHolder ticketNoticeHolder = (NoticeHolder)holder;
                // Card-received notices are system messages shown as centred text. Tapping the
                // text calls onTipClick, which reads the position from the tag.
                MagSystemMessage ticketNoticeMessage = (MagSystemMessage)mList.get(position);
                ticketNoticeHolder.noticeV.setText(ticketNoticeMessage.getText());
                ticketNoticeHolder.noticeV.setOnClickListener(clickManager.onTipClick);
                ticketNoticeHolder.noticeV.setTag(position);
                break;
            case TYPE_BLACK_NOTICE:
                NoticeHolder noticeHolder = (NoticeHolder)holder;
                MagappMessage notisceMessage = mList.get(position);
                // The notice row is forced to full width (-1, MATCH_PARENT) and wrapped height
                // (-2, WRAP_CONTENT) on every bind.
                RecyclerView.LayoutParams recParams = (RecyclerView.LayoutParams) noticeHolder.itemView.getLayoutParams();
                recParams.width = -1;
                recParams.height = -2;
                noticeHolder.itemView.setLayoutParams(recParams);
                // Any other message class gets an empty string, so a recycled row never shows text
                // left over from an earlier message.
                if (notisceMessage instanceof MagSystemMessage) {
                    noticeHolder.noticeV.setText(((MagSystemMessage) notisceMessage).getText());
                } else if (notisceMessage instanceof MagappTextMessage) {
                    noticeHolder.noticeV.setText(((MagappTextMessage) notisceMessage).getText());
                } else {
                    noticeHolder.noticeV.setText("");
                }
                break;

            case TYPE_REDPACKET_NOTICE:
                RedPacketNoticeHolder redPacketNoticeHolder = (RedPacketNoticeHolder) holder;
                // Red-packet received notices are system messages. Their text taps go to
                // onTipClick with the position tag, just like card tips.
                MagSystemMessage redPacketNoticeMessage = (MagSystemMessage) mList.get(position);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setText(redPacketNoticeMessage.getText());
                redPacketNoticeHolder.chatRedPacketNoticeTv.setOnClickListener(clickManager.onTipClick);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setTag(position);
                break;
            case TYPE_RESEND:
            case TYPE_ANNOUNCEMENT:
                break;
            case Type_WELCOME:
                // Welcome rows always use the other side, with the looked-up avatar and no name,
                // whatever the sender id is.
                MsgHolder welcomeHolder = (MsgHolder) holder;
                MagWelcomeMessage welcomeMessage = (MagWelcomeMessage)mList.get(position);
                showView(welcomeHolder.chatMsgOtherLl);
                hideView(welcomeHolder.chatMsgMeLl);
                welcomeHolder.chatAvatarOther.setImageURI(head);
                // Marks each run of seven or more digits or hyphens as a phone number. In "Call
                // 123-4567 now", "123-4567" (8 characters) is marked, while a five-digit run is
                // not.
                Pattern pattern = Pattern.compile("[-0-9]{7,}");
                final Matcher matcher = pattern.matcher(welcomeMessage.getText());
                final SpannableString spannableString = new SpannableString(welcomeMessage.getText());
                // LinkMovementMethod lets the ClickableSpans below receive taps; without it the
                // marked numbers would not respond.
                welcomeHolder.chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
                while(matcher.find()) {
                    // Captured per match so that each span dials or copies its own number.
                    final String telphone = welcomeMessage.getText().substring(matcher.start(), matcher.end());
                    // Each span is added with flag 33, the value of
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. It draws the number in red without an
                    // underline.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#FF0000"));//设置电话文字的颜色
                            ds.setUnderlineText(false);//去掉下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            // Offers two items. The sheet reports the chosen index as an Integer,
                            // and any action that is not an Integer is ignored.
                            final ActionSheet sheet = new ActionSheet(context);
                            sheet.setItems(new String[]{"呼叫","复制号码"});
                            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                                @Override
                                public void onAction(Object action) {
                                    if (action instanceof Integer) {
                                        int p = (int) action;
                                        if(p == 0){
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; it does not place the call.
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:"+telphone));
                                            context.startActivity(intent);
                                        }else if(p == 1){
                                            // Copies the number to the clipboard and confirms with
                                            // a short toast.
                                            ClipboardManager clip = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clip.setText(telphone);
                                            clip.getText();
                                            Ioc.get(IDialog.class).showToastShort(context, "复制成功");
                                        }
                                    }
                                }
                            });
                            sheet.show(context);
                        }//设置文字的单击事件
                    }, matcher.start(), matcher.end(), 33);
                }

                // Set only after every match has its span, so the TextView receives the finished
                // SpannableString.
                welcomeHolder.chatTvOther.setText(spannableString);
                showTime(welcomeMessage, welcomeHolder.chatTimeTv, position, welcomeHolder.chatTime);


                welcomeHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                welcomeHolder.chatAvatarOther.setTag(position);
                hideView(welcomeHolder.chatOtherName);

                break;

            case Type_SHARE:
                ShareHolder shareHolder = (ShareHolder)holder;
                MagappShareMessage shareMessage = (MagappShareMessage)mList.get(position);
                showTime(shareMessage, shareHolder.chatTimeTv, position, shareHolder.chatTime);
                // The 30dp side margins are reapplied on every bind: 30dp to the right of the
                // other-side bubble and 30dp to the left of the own bubble.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareHolder.chatShareOther.getLayoutParams();
                layoutParams.rightMargin = IUtil.dip2px(context,30);
                shareHolder.chatShareOther.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams meLayoutParams = (LinearLayout.LayoutParams) shareHolder.chatShareMe.getLayoutParams();
                meLayoutParams.leftMargin = IUtil.dip2px(context,30);
                shareHolder.chatShareMe.setLayoutParams(meLayoutParams);

                if (developerId.equals(shareMessage.getFromUserId())) {
                    shareHolder.chatShareOther.setVisibility(View.GONE);
                    shareHolder.chatShareMe.setVisibility(View.VISIBLE);
                    shareHolder.chatAvatarMe.setImageURI(preference.getHead());
                    // Share type "2" shows view1 with avatar, tag image, name, description and
                    // type text. Type "1" shows view2 with icon, title and description and hides
                    // the separator and type text. Type "3" shows view3 with a large picture,
                    // title and type text. Any other type string touches none of these, so the
                    // constructor's or a previous bind's visibility remains.
                    if("2".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.VISIBLE);
                        shareHolder.view2Me.setVisibility(View.GONE);
                        shareHolder.view3Me.setVisibility(View.GONE);
                        shareHolder.listLineMe.setVisibility(View.VISIBLE);
                        shareHolder.typeTextMe.setVisibility(View.VISIBLE);
                        shareHolder.headMe.setImageURI(shareMessage.getPic_url());
                        FrescoResizeUtil.loadPic(shareHolder.sexMe,shareMessage.getTag_url());
                        shareHolder.titleMe.setText(shareMessage.getDes());
                        shareHolder.typeTextMe.setText(shareMessage.getType_text());
                        shareHolder.nameMe.setText(shareMessage.getTitle());
                    }
                    if("1".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.GONE);
                        shareHolder.view2Me.setVisibility(View.VISIBLE);
                        shareHolder.view3Me.setVisibility(View.GONE);
                        shareHolder.listLineMe.setVisibility(View.GONE);
                        shareHolder.typeTextMe.setVisibility(View.GONE);
                        shareHolder.title1Me.setText(shareMessage.getTitle());
                        shareHolder.des2Me.setText(shareMessage.getDes());
                        shareHolder.iconMe.loadView(shareMessage.getPic_url(), R.drawable.icon_default_link);
                    }
                    if("3".equals(shareMessage.getType())){
                        shareHolder.view1Me.setVisibility(View.GONE);
                        shareHolder.view2Me.setVisibility(View.GONE);
                        shareHolder.view3Me.setVisibility(View.VISIBLE);
                        shareHolder.listLineMe.setVisibility(View.VISIBLE);
                        shareHolder.typeTextMe.setVisibility(View.VISIBLE);
                        shareHolder.picMe.loadView(shareMessage.getPic_url(), R.drawable.icon_default_link);
                        shareHolder.title2Me.setText(shareMessage.getTitle());
                        shareHolder.typeTextMe.setText(shareMessage.getType_text());
                    }
                    // A new listener is created on every bind and captures this row's message, so
                    // a tap opens that message's link through UrlScheme.
                    shareHolder.chatllOtherMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(context,shareMessage.getLink());
                        }
                    });
                } else {
                    shareHolder.chatShareOther.setVisibility(View.VISIBLE);
                    shareHolder.chatShareMe.setVisibility(View.GONE);
                    shareHolder.chatAvatarOther.setImageURI(head);
                    if(isGroup){
                        shareHolder.chatNameOther.setVisibility(View.VISIBLE);
                        shareHolder.chatNameOther.setText(name);
                        setOnLongClickListener(shareHolder.chatAvatarOther,name,shareMessage.getFromUserId());
                    } else {
                        shareHolder.chatNameOther.setVisibility(View.GONE);
                    }

                    if("2".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.VISIBLE);
                        shareHolder.view2Other.setVisibility(View.GONE);
                        shareHolder.view3Other.setVisibility(View.GONE);
                        shareHolder.listLineOther.setVisibility(View.VISIBLE);
                        shareHolder.typetextOther.setVisibility(View.VISIBLE);
                        shareHolder.headOther.setImageURI(shareMessage.getPic_url());
                        shareHolder.nameOther.setText(shareMessage.getTitle());
                        FrescoResizeUtil.loadPic(shareHolder.sexOther,shareMessage.getTag_url());
                        shareHolder.titleOther.setText(shareMessage.getDes());
                        shareHolder.typetextOther.setText(shareMessage.getType_text());
                    }
                    if("1".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.GONE);
                        shareHolder.view2Other.setVisibility(View.VISIBLE);
                        shareHolder.view3Other.setVisibility(View.GONE);
                        shareHolder.listLineOther.setVisibility(View.GONE);
                        shareHolder.typetextOther.setVisibility(View.GONE);
                        shareHolder.title1Other.setText(shareMessage.getTitle());
                        shareHolder.des2Other.setText(shareMessage.getDes());
                        shareHolder.iconOther.loadView(shareMessage.getPic_url(), R.drawable.icon_default_link);
                    }
                    if("3".equals(shareMessage.getType())){
                        shareHolder.view1Other.setVisibility(View.GONE);
                        shareHolder.view2Other.setVisibility(View.GONE);
                        shareHolder.view3Other.setVisibility(View.VISIBLE);
                        shareHolder.listLineOther.setVisibility(View.VISIBLE);
                        shareHolder.typetextOther.setVisibility(View.VISIBLE);
                        shareHolder.picOther.loadView(shareMessage.getPic_url(), R.drawable.icon_default_link);
                        shareHolder.title2Other.setText(shareMessage.getTitle());
                        shareHolder.typetextOther.setText(shareMessage.getType_text());
                    }
                    // Other-side shares open their link the same way, through the chatllOther
                    // container.
                    shareHolder.chatllOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(context,shareMessage.getLink());
                        }
                    });
                }
                shareHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                shareHolder.chatAvatarOther.setTag(position);
                shareHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(shareHolder.itemMsgState, position, TYPE_RESEND);

                break;

            case TYPE_NOTICE:
            case TYPE_AUDIO_ME:
                break;
            case TYPE_GIFT:
                final GiftHolder giftHodler  = (GiftHolder)holder;
                MagGiftMessage giftMessage = (MagGiftMessage) mList.get(position);
                showTime(giftMessage, giftHodler.chatTimeTv, position, giftHodler.chatTime);
                // Starts as the raw recipient id. That id is what the row shows when the recipient
                // is neither the user nor a cached contact.
                String toName = giftMessage.getToUserId();  //接收礼物的用户名
                String me = MagappChatAccount.user_prefix+preference.getUserId();
                // The recipient is compared with the user's prefixed id. When the user received
                // the gift, their own stored name is used.
                if(!me.equals(giftMessage.getToUserId())){
                    Contact contact = MagappChatCore.getInstance().getContactManager().getContact(giftMessage.getToUserId(), 1);
                    if(contact!=null){ //找到联系人
                        toName = contact.showName;
                    }else {
                        // On a cache miss the id is shown for now, and a successful fetch rebinds
                        // the whole list.
                        MagappChatCore.getInstance().getContactManager().fetchContact(giftMessage.getToUserId(), 1, new ContactManager.FetchContactCallback() {
                            @Override
                            public void onSuccess() {
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                }else {
                    toName = preference.getName();
                }


                // Own gifts fill the me-side card. Gifts from others fill the other-side card and
                // use the sender's looked-up avatar.
                if (developerId.equals(giftMessage.getFromUserId())) {
                    showView(giftHodler.chatMsgMeLl);
                    hideView(giftHodler.chatMsgOtherLl);
                    giftHodler.gitMePicV.setImageURI(giftMessage.getGiftPic());
                    // The description is "送给" followed directly by the recipient name and the gift
                    // name, with no separator; for example, recipient A and gift B give "送给AB".
                    giftHodler.giftMeDesV.setText("送给"+toName+ giftMessage.getGiftName());
                    giftHodler.giftMeTipV.setText(giftMessage.getGiftDes());
                    giftHodler.chatAvatarMe.setImageURI(preference.getHead());
                    // Uses INVISIBLE instead of GONE, so the state icon keeps its space in the
                    // layout even when hidden.
                    giftHodler.msgState.setVisibility(giftMessage.getMsgState()!=-1?View.INVISIBLE:View.VISIBLE);
                    // Each side's gift card gets giftClick without a position tag.
                    giftHodler.giftMeV.setOnClickListener(clickManager.giftClick);

                }else {
                    giftHodler.gitOhterPicV.setImageURI(giftMessage.getGiftPic());
                    giftHodler.giftOtherDesV.setText("送给"+toName+ giftMessage.getGiftName());
                    giftHodler.giftOtherTipV.setText(giftMessage.getGiftDes());
                    giftHodler.chatAvatarMe.setImageURI(head);
                    showView(giftHodler.chatMsgOtherLl);
                    hideView(giftHodler.chatMsgMeLl);
                    giftHodler.chatAvatarOther.setImageURI(head);
                    giftHodler.giftOtherV.setOnClickListener(clickManager.giftClick);

                }

                giftHodler.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                giftHodler.chatAvatarOther.setTag(position);
                giftHodler.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(giftHodler.msgState, position, TYPE_RESEND);
                break;

    }
}
    /**
     * Holds the last result of getTitleSpannable. It is cleared at the start of every call.
     */
    private SpannableString contentSpannable;
    /**
     * Converts the title's HTML to spans, with IconImageGet as the image getter and no tag
     * handler, and wraps the result in a new SpannableString. Because the field is cleared first,
     * the null check always passes and each call builds a fresh result.
     */
    public SpannableString getTitleSpannable(String title) {
        contentSpannable = null;  //无法猜想为什么需要重新获取
        if(contentSpannable==null){
            Spanned htmlSpan = StrUtil.htmlToSpan(title,IconImageGet.instance(),null);
            contentSpannable = new SpannableString(htmlSpan);
        }
        return contentSpannable;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds both halves of a text row. Welcome rows use it too and fill only the other half.
     */
    class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.process_bar)
        View processBarV;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        MsgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound to the video ids but named like PicHolder, so the video branch handles thumbnails the
     * same way as images.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_video_other)
        SimpleDraweeView chatPicOther;
        @BindView(R.id.chat_video_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_video_me)
        SimpleDraweeView chatPicMe;
        @BindView(R.id.chat_video_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The two ...Ll containers decide which side of the image row is visible. The avatars and
     * images are the tap targets.
     */
    class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_pic_other)
        SimpleDraweeView chatPicOther;
        @BindView(R.id.chat_pic_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_pic_me)
        SimpleDraweeView chatPicMe;
        @BindView(R.id.chat_pic_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        PicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The drawables of chatVoicePlayMeAni and chatVoicePlayOtherAni must be AnimationDrawables,
     * because the bind casts them to that type.
     */
    class AudioHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_voice_play_other_ani)
        ImageView chatVoicePlayOtherAni;
        @BindView(R.id.chat_voice_circle)
        View chatVoiceCircle;
        @BindView(R.id.chat_voice_progress_other)
        ProgressBar chatVoiceProgressOther;
        @BindView(R.id.chat_voice_length_other)
        TextView chatVoiceLengthOther;
        @BindView(R.id.chat_voice_other)
        RelativeLayout chatVoiceOther;
        @BindView(R.id.chat_audio_other_ll)
        LinearLayout chatAudioOtherLl;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_voice_play_me_ani)
        ImageView chatVoicePlayMeAni;
        @BindView(R.id.chat_voice_length_me)
        TextView chatVoiceLengthMe;
        @BindView(R.id.chat_voice_me)
        RelativeLayout chatVoiceMe;
        @BindView(R.id.chat_audio_me_ll)
        LinearLayout chatAudioMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        AudioHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * chatLlMe and chatLlOther are the tap targets for opening a location. The map views only show
     * a fixed drawable.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_map_other)
        SimpleDraweeView chatMapOther;
        @BindView(R.id.chat_map_location_title_other)
        TextView chatMapTitleOther;
        @BindView(R.id.chat_map_location_other)
        TextView chatMapLocationOther;
        @BindView(R.id.chat_location_other_ll)
        LinearLayout chatLocationOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_map_me)
        SimpleDraweeView chatMapMe;
        @BindView(R.id.chat_map_location_title_me)
        TextView chatMapTitleMe;
        @BindView(R.id.chat_map_location_me)
        TextView chatMapLocationMe;
        @BindView(R.id.chat_location_me_ll)
        LinearLayout chatLocationMeLl;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        LocationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The failed-send icon here is itemMsgState, not msgState. Taps go to the red-packet
     * containers.
     */
    class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_red_packet_title_other)
        TextView chatRedPacketTitleOther;
        @BindView(R.id.chat_red_packet_type_other)
        TextView chatRedPacketTypeOther;
        @BindView(R.id.chat_red_packet_other_ll)
        LinearLayout chatRedPacketOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_red_packet_title_me)
        TextView chatRedPacketTitleMe;
        @BindView(R.id.chat_red_packet_type_me)
        TextView chatRedPacketTypeMe;
        @BindView(R.id.chat_red_packet_me_ll)
        LinearLayout chatRedPacketMeLl;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;

        RedPacketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds no views. It backs announcements and any view type without its own layout.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared by card tips and by the blacklist, removal and body-type-10 notices. The bind only
     * fills noticeV.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;
        @BindView(R.id.chat_red_packet_notice_tv)
        TextView noticeV;

        NoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both halves have a title and a type text. The failed-send icon is itemMsgState.
     */
    class TicketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_ticket_title_other)
        TextView chatTicketTitleOther;
        @BindView(R.id.chat_ticket_other_ll)
        LinearLayout chatTicketOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_ticket_title_me)
        TextView chatTicketTitleMe;
        @BindView(R.id.chat_ticket_type_me)
        TextView chatTicketTypeMe;
        @BindView(R.id.chat_ticket_me_ll)
        LinearLayout chatTicketMeLl;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_ticket_type_other)
        TextView chatTicketTypeOther;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;

        TicketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same layout and ids as NoticeHolder, used only for red-packet received notices.
     */
    class RedPacketNoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_red_packet_notice_tv)
        TextView chatRedPacketNoticeTv;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;

        RedPacketNoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each side has three variant sub-views. The constructor hides all of them, so a new holder
     * shows nothing until a bind picks a variant.
     */
    class ShareHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.chat_time)
    LinearLayout chatTime;
    @BindView(R.id.chat_time_tv)
    TextView chatTimeTv;
    @BindView(R.id.chat_name_other)
    TextView chatNameOther;
    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView chatAvatarOther;
    @BindView(R.id.chat_share_other_ll)
    LinearLayout chatShareOther;
    @BindView(R.id.chat_ll_other)
    View chatllOther;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView chatAvatarMe;
    @BindView(R.id.chat_share_me)
    LinearLayout chatShareMe;
    @BindView(R.id.view1_me)
    LinearLayout view1Me;
    @BindView(R.id.head_me)
    SimpleDraweeView headMe;
    @BindView(R.id.sex_me)
    SimpleDraweeView sexMe;
    @BindView(R.id.name_me)
    TextView nameMe;
    @BindView(R.id.list_line_me)
    View listLineMe;
    @BindView(R.id.pic_me)
    FrescoImageView picMe;
    @BindView(R.id.title_me)
    TextView titleMe;
    @BindView(R.id.view2_me)
    LinearLayout view2Me;
    @BindView(R.id.icon_me)
    FrescoImageView iconMe;
    @BindView(R.id.title1_me)
    TextView title1Me;
    @BindView(R.id.view3_me)
    LinearLayout view3Me;
    @BindView(R.id.pic_other)
    FrescoImageView picOther;
    @BindView(R.id.title_other)
    TextView titleOther;
    @BindView(R.id.view1_other)
    LinearLayout view1Other;
    @BindView(R.id.head_other)
    SimpleDraweeView headOther;
    @BindView(R.id.sex_other)
    SimpleDraweeView sexOther;
    @BindView(R.id.name_other)
    TextView nameOther;
    @BindView(R.id.list_line_other)
    View listLineOther;
    @BindView(R.id.view2_other)
    LinearLayout view2Other;
    @BindView(R.id.icon_other)
    FrescoImageView iconOther;
    @BindView(R.id.title1_other)
    TextView title1Other;
    @BindView(R.id.view3_other)
    LinearLayout view3Other;
    @BindView(R.id.type_text_me)
    TextView typeTextMe;
    @BindView(R.id.type_text_other)
    TextView typetextOther;
    @BindView(R.id.item_msg_state)
    ImageView itemMsgState;
    @BindView(R.id.chat_ll_other_me)
    LinearLayout chatllOtherMe;
    @BindView(R.id.title2_other)
    TextView title2Other;
    @BindView(R.id.title2_me)
    TextView title2Me;
    @BindView(R.id.des2_other)
    TextView des2Other;
    @BindView(R.id.des2_me)
    TextView des2Me;


    ShareHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Collected only so that all six variant views can be hidden in one loop.
        List<LinearLayout> views1 = new ArrayList<>();
        views1.add(view1Other);
        views1.add(view2Other);
        views1.add(view3Other);
        views1.add(view1Me);
        views1.add(view2Me);
        views1.add(view3Me);
        for(int i=0;i<views1.size();i++){
            views1.get(i).setVisibility(View.GONE);
        }
        listLineOther.setVisibility(View.GONE);
        typetextOther.setVisibility(View.GONE);

        listLineMe.setVisibility(View.GONE);
        typeTextMe.setVisibility(View.GONE);


        // The large picture is the display width minus 100dp, and its height is half of that; if
        // the display width is 1080 and 100dp converts to 300, the picture is 780 by 390. The size
        // is set once per holder and is not recomputed on bind.
        int widthTotal = IUtil.getDisplayWidth() - IUtil.dip2px(context, 100);  //总宽度
        ViewGroup.LayoutParams layoutParams1 = picOther.getLayoutParams();
        layoutParams1.width = widthTotal;
        int heightPic = (int) (widthTotal / 2);  //图片高度
        layoutParams1.height = heightPic;
        picOther.setLayoutParams(layoutParams1);
        // Passes the same size to the FrescoImageView as well as setting its layout params.
        picOther.setWidthAndHeight(widthTotal,heightPic);  //所以把宽高设置
        ViewGroup.LayoutParams layoutParamsMe = picMe.getLayoutParams();
        layoutParamsMe.width = widthTotal;
        layoutParamsMe.height = heightPic;
        picMe.setLayoutParams(layoutParamsMe);
        picMe.setWidthAndHeight(widthTotal,heightPic);
    }
}

    /**
     * Has no sender-name view, so gift rows never show the sender's name, even in groups.
     */
    class GiftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.git_other_pic)
        SimpleDraweeView gitOhterPicV;
        @BindView(R.id.gift_other_des)
        TextView giftOtherDesV;
        @BindView(R.id.gift_other_tips)
        TextView giftOtherTipV;
        @BindView(R.id.gift_other) View giftOtherV;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.git_me_pic)
        SimpleDraweeView gitMePicV;
        @BindView(R.id.gift_me_des)
        TextView giftMeDesV;
        @BindView(R.id.gift_me_tips)
        TextView giftMeTipV;
        @BindView(R.id.gift_me) View giftMeV;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        GiftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes effect only for rows bound after this call. Rows bound earlier get a resend listener
     * at their next bind.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Like the item listener, it is read at bind time, so rows bound before this call have no
     * long-click until they are bound again.
     */
    public void setHeadLongClickListener(HeadLongClickListener headLongClickListener) {
        this.headLongClickListener = headLongClickListener;
    }

    /**
     * 设置是否显示相对上一条的时间差，超过1分钟才显示
     */
    private void showTime(MagappMessage msg, TextView chatTimeTv, int position, LinearLayout layout) {
        // The first row always shows its time. Every other row compares itself with the row above
        // (nextMsg is the previous entry). For example, timestamps 1,000,000 and 1,059,999 differ
        // by 59,999 ms, so the header hides; with 1,060,000 it shows.
        MagappMessage currentMsg = mList.get(position);
        // Callers pass each holder's own time views; a null text view means no time header is
        // touched.
        if (chatTimeTv != null) {
            try {
                if (position == 0) {
                    chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(currentMsg.getTimeStamp())));
                    layout.setVisibility(View.VISIBLE);
                } else {
                    MagappMessage nextMsg = mList.get(position - 1);
                    // A timestamp that is not a valid long throws NumberFormatException. The catch
                    // swallows it, and the header keeps whatever a previous bind set.
                    if (nextMsg == null || !isCloseEnough(Long.parseLong(msg.getTimeStamp()), Long.parseLong(nextMsg.getTimeStamp()))) {
                        chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(msg.getTimeStamp())));
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){}
        }
    }

    /**
     * Uses the absolute difference, so argument order does not matter. A gap of exactly 60,000 ms
     * counts as not close.
     */
    private boolean isCloseEnough(long time1, long time2) {
        long diff = time1 - time2;
        if (diff < 0) {
            diff = -diff;
        }
        if (diff >= 60 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * Width starts at 60dp and grows 3dp per second, capped at 200dp, with the comparison made
     * after both values are converted to pixels. For example, 10s gives 90dp, 46s gives 198dp, and
     * 47s or longer gives 200dp. Height is fixed at 40dp.
     */
    private void setLayoutParams(RelativeLayout voice, int second) {
        ViewGroup.LayoutParams layoutParams = voice.getLayoutParams();
        int width = DimenUtils.dip2px(context, 60 + 3 * second);
        int maxWidth = 200;
        layoutParams.width = width > DimenUtils.dip2px(context, maxWidth) ? DimenUtils.dip2px(context, maxWidth) : width;
        layoutParams.height = DimenUtils.dip2px(context, 40);
        voice.setLayoutParams(layoutParams);
    }

    /**
     * Captures position and vId when the row is bound. A tap reports the tapped view, two nulls,
     * that position and the vId.
     */
    private void setOnClickListener(View view, final int position, final int vId) {
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, null, null, position, vId);
                }
            });
        }
    }

    /**
     * Returns true to consume the long press, so no ordinary click fires after it. The name passed
     * on may be empty when the contact was not cached at bind time.
     */
    private void setOnLongClickListener(View view, final String name, final String userId) {
        if (headLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    headLongClickListener.onLongClick(name, userId);
                    return true;
                }
            });
        }
    }

    private void showView(View view){
        view.setVisibility(View.VISIBLE);
    }


    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }


    /**
     * Receives the display name resolved during bind and the sender's prefixed user id.
     */
    public static interface HeadLongClickListener{
        public void onLongClick(String name, String userId);
    }

    /**
     * Keeps the URL in its own field so that onClick can pass it to UrlScheme.toUrl instead of
     * using URLSpan's default handling.
     */
    private class URLSpanNoUnderline extends URLSpan {
        String url;
        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws link text in a fixed colour without an underline, replacing the TextView's
            // link styling.
            ds.setColor(Color.parseColor("#586b94"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

            UrlScheme.toUrl(context,url);
        }

        /**
         * Rebuilds a span from a single string read from the Parcel, which it takes as the URL.
         */
        public final Parcelable.Creator<URLSpanNoUnderline> CREATOR = new Parcelable.Creator<URLSpanNoUnderline>() {
            @Override
            public URLSpanNoUnderline createFromParcel(Parcel p) {
                return new URLSpanNoUnderline(p.readString());
            }

            @Override
            public URLSpanNoUnderline[] newArray(int size) {
                return new URLSpanNoUnderline[size];
            }
        };

    }
    /**
     * The cast requires the TextView's text to be Spannable. Each URLSpan is removed and replaced
     * by a URLSpanNoUnderline over the same start and end with flags 0. getSpans returns an array,
     * so removing spans during the loop does not change what is iterated. setText is then called
     * again with the updated text.
     */
    private void stripUnderlines(TextView tv) {
        Spannable s = (Spannable) tv.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        tv.setText(s);
    }
}
