/*
 * Operations on the account's conversations. Deletion comes in pairs that either remove the
 * messages too or keep them. The Notify methods take the conversation, or the list, that changed.
 */
package net.duohuo.magapp.chat.conversation;

import java.util.List;

/**
 * The account's conversations: list, create, delete, pin, unread count and change notices.
 */
public interface IMagappConversationService {

    List<MagappChatConversation> getConversationList();

    void deleteConversation(MagappChatConversation conversation);

    void deleteConversationAndKeepMsg(MagappChatConversation conversation);

    void deleteAllConversation();

    void deleteAllConversationAndKeepMsg();

    /**
     * conversationType uses the values stored in Conversation: 1 for a single chat, 2 for a group.
     */
    MagappChatConversation createConversatinIfNotExist(String conversationId, int conversationType);

    int getAllUnreadCount();

    void conversationStateChangeNotify(MagappChatConversation mConversation);

    void addConversationNotify(MagappChatConversation mConversation);

    void deleteConversationNotify(MagappChatConversation mConversation);

    void deleteConversationListNotify(List<MagappChatConversation> mConversations);

    /**
     * addTop and removeTop pin and unpin a single conversation.
     */
    void addTop(MagappChatConversation conversation);

    void removeTop(MagappChatConversation conversation);
}
