/*
 * A plain data holder passed between the share panels, ShareHelper and chat sharing.
 * ShareDynamicPopWindow also serializes it to JSON for the contact list.
 */
package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

/**
 * What is shared: title, description, picture and link (or, with type 1, the picture mBitmap),
 * the platforms offered ("ALL" or their names), and for sharing into a chat its link, kind
 * (shareType) and label (typeText).
 */
public class Share {

    /**
     * Kinds of a share sent into a chat: a link, a personal card, a card with picture and title.
     */
    public static final String shareChat = "1";
    public static final String isOpen = "2";
    /**
     * Together with shareChat, these are the values used for shareType.
     */
    public static final String shareChatCard = "3";

    public static final String personalCard = "个人名片";
    public static final String circle = "圈子";

    public String title;
    public String description;
    public String pic;
    public String url;
    public String coverPicUrl;
    public String platforms;
    public int type;
    /**
     * Defaults to the link kind; ShareToChatPopWindow passes it as the message kind.
     */
    public String shareType = shareChat;
    public String typeText;
    /**
     * Filled from chatShareUrl or url just before the share is sent to the contact list.
     */
    public String toChatUrl;
    /**
     * transient keeps the bitmap out of serialization, so it never travels in the JSON handed to
     * the contact list.
     */
    public transient Bitmap mBitmap;
}
