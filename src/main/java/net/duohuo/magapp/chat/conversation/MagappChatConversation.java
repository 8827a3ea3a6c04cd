package net.duohuo.magapp.chat.conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * @描述 会话基类
 */
public abstract class MagappChatConversation  {
	/**
	 * @描述 发送消息
	 */
	abstract public void sendMessage(MagappMessage msg,OnSendCallback onSendCallback);
	
	/**
	 * @描述 发送图片或者语音文件
	 */
	abstract public void sendMedia(MagappMessage msg);
	
	
	
	/**
	 * Sending goes through the shared chat core. Subclasses decide when to call this.
	 */
	protected void onSend(MagappMessage msg){
		MagappChatCore.getInstance().send(msg);
	}
	
	Conversation mConversation;
	List<MagappMessage> messageList=new ArrayList<MagappMessage>();
	MessageCreater messageCreater;
	Timer timer=new Timer();
	String myUserid;
	MagappMessage lastMessage;
	
	public MagappChatConversation(String myUserid,Conversation mConversation) {
		this.myUserid=myUserid;
		this.mConversation=mConversation;
		messageCreater=new MessageCreater(myUserid,mConversation.conversationId,mConversation.conversationType);
		// Fills lastMessage from the database so the conversation list can show a preview before
		// any messages are loaded.
		getLastMessageFromDb();
	}
	
	public String getMyUserid() {
		return myUserid;
	}
	public MessageCreater getMessageCreater() {
		return messageCreater;
	}
	
	
	public void setConversation(Conversation mConversation) {
		this.mConversation = mConversation;
	}
	public Conversation getConversation() {
		return mConversation;
	}
	
	public int getConversationType(){
		return mConversation.conversationType;
	}

	public void clearMessage(MagappMessage msg) {
		messageList.remove(msg);
		// Deletes every stored message of this conversation, not only msg, while only msg is
		// removed from the in-memory list.
		DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(),mConversation.conversationId), Message.class);
		// The preview is reloaded only when the removed message was the latest one. Otherwise the
		// cached lastMessage stays valid.
		if(msg==lastMessage){
			getLastMessageFromDb();
			notifyConversationManager();
		}
	}
	public void deleteMessage(MagappMessage msg){
		messageList.remove(msg);
		DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(),mConversation.conversationId), msg.getMessageBean());
		if(msg==lastMessage){
			getLastMessageFromDb();
			notifyConversationManager();
		}
	}
	
	/**
	 * 返回未读数量
	 */
	public int getUnReadNum() {
		return getConversation().unreadCount;
	}
	
	/**
	 * 把本地未读都标记为已读
	 */
	public void remarkAllRead() {
		getConversation().unreadCount=0;
		DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid),getConversation());
		notifyConversationManager();
	}
	
	public boolean isTop(){
		// isTop holds the pin time in milliseconds, set by addTop, or 0 when unpinned, so any
		// value above 100 means pinned.
		return getConversation().isTop>100;
	}
	
	public boolean isNotice(){
		return getConversation().isNotice>0;
	}
	
	
	
	
	public Long getTop(){
		return getConversation().isTop;
	}
	
	
	public void addMessage(MagappMessage msg) {
		messageList.add(msg);
		lastMessage=msg;
		// Unread count stops at 100. Messages that are already read never raise it.
		if(!msg.isRead()&&getConversation().unreadCount<100){
			getConversation().unreadCount++;
			DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid),getConversation());
		}
		mConversation.time_stamp=System.currentTimeMillis();
		DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid),mConversation);
		MessageManager.saveMessageToDb(myUserid, mConversation.conversationId,msg);
		notifyConversationManager();
		// New-message listeners fire only for messages from other users, never for our own sent
		// messages.
		if(!myUserid.equals(msg.getFromUserId())){			
			for (int i = 0; i < onNewMessageListeners.size(); i++) {
				onNewMessageListeners.get(i).onComing(msg);
			}
		}
		if(onMessageListener!=null){
			onMessageListener.onMessageChange();
		}
	}

	
	public void clearAllMessage() {
		MessageManager.clearAllMessage(myUserid, mConversation.conversationId);
		messageList.clear();
		if(onMessageListener!=null){
			onMessageListener.onMessageChange();
		}
		lastMessage=null;
		notifyConversationManager();
	}
	
	
	public void updateMessageForReceipt(String msgid) {
		for (int i = 0; i < messageList.size(); i++) {
			// Stops at the first message with a matching id. getMsgId() must not be null for
			// messages earlier in the list.
			if (messageList.get(i).getMsgId().equals(msgid)) {
				messageList.get(i).setMsgState(Message.SEND_SUCCESS);
				MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, messageList.get(i));
				if(onMessageListener!=null){					
					onMessageListener.onMessageChange();
				}
				return;
			}
		}
	}
	public void messageChange() {
		if(onMessageListener!=null){
			onMessageListener.onMessageChange();
		}
	}
	
	public List<MagappMessage> getMessageList() {
		return messageList;
	}
	
	/**
	 * After 60 000 ms, a message still in SENDING is marked SEND_FAIL and saved. Messages already
	 * confirmed are left unchanged.
	 */
	public void addMessageToTimer(final MagappMessage msg) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (msg.getMsgState() == Message.SENDING) {
					msg.setMsgState(Message.SEND_FAIL);
					MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, msg);
					messageChange();
				}
			}
		}, 1000*60);
	}
	
	/**
	 * 加载更多消息
	 * 
	 * @param loadSize
	 */
	public void loadMoreMessage(int loadSize,OnloadMoreMessageListener onLoadMoreListener) {
		// -1 asks MessageManager for the newest messages when nothing is loaded yet.
		long preId=-1;
		if(messageList.size()>0){
			preId=messageList.get(0).getMessageBean().pkId;//messageList按时间升序排列，故取最上面一条消息的pkId
		}
		List<MagappMessage> tempMessageList = MessageManager.loadMoreMessage(myUserid,getConversation().conversationId,preId,loadSize);
		// Older messages go at index 0 so the list stays in ascending time order.
		messageList.addAll(0, tempMessageList);
		
		if(onMessageListener!=null){
			onMessageListener.onMessageChange();
		}
		
		if(null!=onLoadMoreListener){
			onLoadMoreListener.onLoadSuccess(tempMessageList.size());
		}
	}
	
	
	
	/**
	 * 加载最初的消息
	 * 
	 * @param loadSize
	 */
	public void loadMessage(int loadSize,OnLoadMessageListener onLoadMessageListener) {
		messageList.clear();
		List<MagappMessage> tempMessageList = MessageManager.loadMoreMessage(myUserid,getConversation().conversationId, -1, loadSize);
		messageList.addAll(0, tempMessageList);
		
		if(onMessageListener!=null){
			onMessageListener.onMessageChange();
		}
		
		if(null!=onLoadMessageListener){
			onLoadMessageListener.onLoad();
		}
	}
	
	/**
	 * 从本地获取最后一条消息
	 */
	private void getLastMessageFromDb(){
		// Loads at most one message, the newest. If the conversation is empty, lastMessage keeps
		// its previous value.
		List<MagappMessage> tempMessageList = MessageManager.loadMoreMessage(myUserid,getConversation().conversationId, -1, 1);
		if(tempMessageList.size()>0){
			lastMessage=tempMessageList.get(0);
		}
	}
	
	/**
	 * 获取最后一条消息
	 */
	public MagappMessage getLastMessage(){
		return lastMessage;
	}
	
	/**
	 * 状态改变通知会话管理类
	 */
	private void notifyConversationManager(){
		MagappChatCore.getInstance().getConversationService().conversationStateChangeNotify(this);
	}
	
	public interface OnloadMoreMessageListener{
		void onLoadSuccess(int loadedNum);
	}
	
	public interface OnLoadMessageListener{
		void onLoad();
	}
	
	
	public interface OnMessageListener{
		void onMessageChange();
	}
	
	OnMessageListener onMessageListener;
	
	public interface OnNewMessageListener{
		void onComing(MagappMessage msg);
	}
	
	List<OnNewMessageListener> onNewMessageListeners=new ArrayList<>();
	
	public interface OnSendCallback{
		void onSucess();
		void onFail();
	}
	
	public void setOnMessageListener(OnMessageListener onMessageListener) {
		this.onMessageListener = onMessageListener;
	}
	
	public void addOnNewMessageListener(OnNewMessageListener onNewMessageListener) {
		this.onNewMessageListeners.add(onNewMessageListener);
	}
	
	public void removeOnNewMessageListener(OnNewMessageListener onNewMessageListener) {
		this.onNewMessageListeners.remove(onNewMessageListener);
	}
	public void clearOnMessageListener(){
		this.onMessageListener=null;
	}
}
