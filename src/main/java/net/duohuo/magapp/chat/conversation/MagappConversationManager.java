/*
 * MagappConversationManager keeps the in-memory list of chat conversations for one account and
 * copies every change to the per-user conversation table. The list is filled once from the
 * database and grows as conversations are created. Creates, deletes, pins and notice flags are
 * written to the database as well. setAccout must come before loading, because loading does
 * nothing while the user id is empty. Registered ConversationChangeCallbacks hear about adds,
 * deletes and state changes, and deletes and state changes also fire "refresh_msg_count" with the
 * unread total.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * @描述  聊天管理类
 */
public class MagappConversationManager implements IMagappConversationService {

	/**
	 * Conversation tables are named from this id, and clearAccount empties it again.
	 */
	private String userId = "";// 当前用户的ID

	/**
	 * getConversationList hands out this same list object, so callers see every later add and
	 * remove.
	 */
	List<MagappChatConversation> magappChatConversations = new ArrayList<MagappChatConversation>();// 会话列表
	List<ConversationChangeCallback> conversationChangeCallbacks=new ArrayList<>();
	
	/**
	 * This flag is public. clearAccount resets it so the next account loads its own list.
	 */
	public boolean isPreload = false;// 是否加载了会话列表

	public void setAccout(String userId) {
		this.userId = userId;
	}


	/**
	 * 预加载会话列表，多次调用只有第一次调用有效
	 */
	public synchronized void preLoadConversationList() {
		// An early return on an empty userId leaves isPreload false, so a later call after
		// setAccout loads normally. synchronized stops two threads from both filling the list.
		if (isPreload || TextUtils.isEmpty(userId))
			return;

		DhDB db = DbUtil.getInstance().getDb();
		List<Conversation> conversations = db.queryAll(
				DbUtil.getTableNameSuffix(userId),
				Conversation.class);

		for (int i = 0; i < conversations.size(); i++) {
			// 类型1为单聊会话，其余为群聊会话
			if (conversations.get(i).conversationType == 1) {
				MagappP2PConversation conversation = new MagappP2PConversation(userId,
						conversations.get(i));
				magappChatConversations.add(conversation);
			}else{
				MagappGroupConversation conversation = new MagappGroupConversation(userId,
						conversations.get(i));
				magappChatConversations.add(conversation);
			}
		}
		isPreload = true;
	}
	
	/**
	 * 返回所有会话的列表
	 */
	@Override
	public List<MagappChatConversation> getConversationList(){
		if (!isPreload) {
			preLoadConversationList();
		}
		return magappChatConversations;
	}


	/**
	 * 删除一个会话,同时会清空和该会话相关的消息
	 * 
	 * @param conversation
	 */
	@Override
	public void deleteConversation(MagappChatConversation conversation) {
		// The messages and the database rows go first. The notify comes last, so listeners and the
		// unread count already see the conversation gone.
		conversation.clearAllMessage();
		magappChatConversations.remove(conversation);
		// The message table name uses MagappChatCore's userid plus the conversation id, not this
		// manager's userId field.
		DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), conversation.getConversation().conversationId), Message.class);
		DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
		deleteConversationNotify(conversation);
	}
	
	/**
	 * 删除一个会话,不清空消息
	 * @param conversation
	 */
	@Override
	public void deleteConversationAndKeepMsg(MagappChatConversation conversation){
		magappChatConversations.remove(conversation);
		DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
		deleteConversationNotify(conversation);
	}

	/**
	 * 删除所有会话
	 */
	@Override
	public void deleteAllConversation() {
		// Conversations are read from the database rather than the memory list, so every stored
		// conversation gets its message table emptied, including ones never loaded.
		List<Conversation> mConversations = DbUtil.getInstance().getDb().queryAll(DbUtil.getTableNameSuffix(userId),
                Conversation.class);
		
		for (int i = 0; i < mConversations.size(); i++) {
			DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), mConversations.get(i).conversationId), Message.class);
		}
		DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
		// Listeners get a copy because the live list is cleared next. The copy still holds the
		// removed conversations when the callbacks run.
		List<MagappChatConversation> needNoticeConversations=new ArrayList<>();
		needNoticeConversations.addAll(magappChatConversations);
		magappChatConversations.clear();		
		deleteConversationListNotify(needNoticeConversations);
	}

	
	/**
	 * 删除所有会话,不清空消息
	 */
	@Override
	public void deleteAllConversationAndKeepMsg(){
		DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
		List<MagappChatConversation> needNoticeConversations=new ArrayList<>();
		needNoticeConversations.addAll(magappChatConversations);
		magappChatConversations.clear();
		deleteConversationListNotify(needNoticeConversations);
	}
	
	
	/**
	 * 创建一个新的会话
	 * 
	 * @param conversationId
	 * @param conversationType
	 * @return
	 */
	@Override
	public synchronized MagappChatConversation createConversatinIfNotExist(
			String conversationId, int conversationType) {
		// Loading first lets an existing conversation be found and returned instead of being
		// wrapped twice.
		if (!isPreload) {
			preLoadConversationList();
		}

		int size=magappChatConversations.size();
		for (int i = 0; i < size; i++) {
			MagappChatConversation conversation = magappChatConversations.get(i);
			// A match needs both the id and the type, so the same id with a different type is a
			// separate conversation.
			if (conversation.getConversation().conversationId.equals(conversationId)
					&& conversation.getConversation().conversationType == conversationType) {
				return conversation;
			}
		}
		
		Conversation conv=null;
		// A row already in the database is reused. A new row is saved with time_stamp set to the
		// current time in milliseconds.
		conv = DbUtil.getInstance().getDb().queryFrist(DbUtil.getTableNameSuffix(userId), Conversation.class, "conversationId=? and conversationType =?", conversationId,conversationType);
		if(conv==null){
			conv = new Conversation();
			conv.conversationId = conversationId;
			conv.conversationType=conversationType;
			conv.time_stamp=System.currentTimeMillis();
			DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conv);
		}
		MagappChatConversation ret=null;
		if (conv.conversationType==1) {
			MagappP2PConversation p2pConversation = new MagappP2PConversation(userId,
					conv);
			magappChatConversations.add(p2pConversation);
			ret=p2pConversation;
		}else {
			MagappGroupConversation groupConversation=new MagappGroupConversation(userId,conv);
			magappChatConversations.add(groupConversation);
			ret=groupConversation;
		}
		// Only newly created conversations reach here, and no unread count event is fired for
		// them.
		addConversationNotify(ret);
		
		return ret;
	}

	/**
	 * 获取所有开启消息提醒的会话的未读数量
	 */
	@Override
	public int getAllUnreadCount() {
		// Only conversations whose isNotice() is true are counted. For example, 3 unread in a
		// noticed conversation plus 5 in a muted one gives 3.
		int unReadCount=0;
		for (MagappChatConversation conversation : magappChatConversations) {
			if (conversation.isNotice()) {
				unReadCount+=conversation.getUnReadNum();
			}
		}
		return unReadCount;
	}

	/**
	 * 退出清除用户
	 */
	public void clearAccount(){
		userId = "";// 当前用户的ID
		isPreload = false;
		// Listeners get the live list before it is cleared, and the count sent afterwards is 0.
		deleteConversationListNotify(magappChatConversations);
		magappChatConversations.clear();
		unreadCountNotify();
	}
	
	@Override
	public void conversationStateChangeNotify(MagappChatConversation mConversation) {
		for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
			conversationChangeCallbacks.get(i).conversationStateChange(mConversation);
		}
		unreadCountNotify();
	}

	@Override
	public void addConversationNotify(MagappChatConversation mConversation) {
		for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
			conversationChangeCallbacks.get(i).addConversation(mConversation);
		}
	}

	@Override
	public void deleteConversationNotify(MagappChatConversation mConversation) {
		for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
			conversationChangeCallbacks.get(i).deleteConversation(mConversation);
		}
		unreadCountNotify();
	}


	@Override
	public void deleteConversationListNotify(
			List<MagappChatConversation> mConversations) {
		for (int i = 0; i < conversationChangeCallbacks.size(); i++) {
			conversationChangeCallbacks.get(i).deleteConversationList(mConversations);
		}
		unreadCountNotify();
	}

	/**
	 * Tells the tab bar ("refresh_msg_count") the unread count, which a message, a read or a delete changes.
	 */
	void unreadCountNotify() {
		Ioc.get(EventBus.class).fireEvent("refresh_msg_count", getAllUnreadCount());
	}

    @Override
    public void addTop(MagappChatConversation conversation) {
    	// isTop holds the pin time in milliseconds, and removeTop sets it to 0. Neither method
    	// notifies listeners.
    	conversation.getConversation().isTop=System.currentTimeMillis();
    	DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
    }
	
	@Override
	public void removeTop(MagappChatConversation conversation) {
		conversation.getConversation().isTop=0L;
		DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
	}

	/**
	 * 设置消息提醒
	 * @param conversation
	 */
	public  void setNotice(MagappChatConversation conversation){
		// isNotice is written as 1 or 0. No listener or unread count update follows, so the tab
		// count changes only on a later notify.
		conversation.getConversation().isNotice=1L;
		DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
	}
	
	/**
	 * 取消设置消息提醒
	 * @param conversation
	 */
	public  void clearNotice(MagappChatConversation conversation){
		conversation.getConversation().isNotice=0L;
		DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
	}
	
	/**
	 * 添加会话变化回调
	 * @param conversationChangeCallback
	 */
	public void addConversationChangeCallback(ConversationChangeCallback conversationChangeCallback){
		// There is no duplicate check, so a callback added twice is called twice for each event.
		conversationChangeCallbacks.add(conversationChangeCallback);
	}
	
	/**
	 * 移除会话变化回调
	 * @param conversationChangeCallback
	 */
	public void removeConversationChangeCallback(ConversationChangeCallback conversationChangeCallback){
		conversationChangeCallbacks.remove(conversationChangeCallback);
	}
	
	public interface ConversationChangeCallback{
		void conversationStateChange(MagappChatConversation mConversation);
		void addConversation(MagappChatConversation mConversation);
		void deleteConversation(MagappChatConversation mConversation);
		void deleteConversationList(List<MagappChatConversation> mConversations);
	}
}
