/*
 * Manages one chat login over a WebSocket. Login stores the user id and token, builds the wss
 * address from the app code resource, and opens a client whose callbacks drive everything else.
 * Every message passed to send is queued in the MessageSender first, then flushed either at once
 * if the socket is open or in onOpen after a reconnect. Incoming text goes to the
 * MessageDispatcher, which shares this class's conversation manager. A close either reports a
 * failed login or, while credentials remain, hands off to ReconnectManager; logout empties the
 * credentials before closing, so that close schedules no retry.
 */
package net.duohuo.magapp.chat;

import android.text.TextUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageSender;
import net.duohuo.magapp.chat.message.model.MagappMessage;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MagappChatAccount implements IMagappChatLoginService {
    /**
     * When userId or token is empty or null, the account counts as logged out; hasLogin and
     * reconnect both test this.
     */
    private String userId;
    private String token;
    private String appkey = "magapp";

    public static String user_prefix = "user";

    /**
     * Each login call sets this. When it is non-null, onClose reports a connection error instead
     * of scheduling a retry. reconnect(null) sets it to null, so later drops retry on the timer.
     */
    LoginStateCallback loginStateCallback;

    /**
     * Each login replaces this with a fresh client; it stays null until the first login.
     */
    MagWebSocketClient webSocketClient;

    MagappConversationManager conversationManager = new MagappConversationManager();

    MessageSender messageSender = new MessageSender();

    /**
     * When notifying, the dispatcher reads lists with these names from
     * MagappChatCore.getInstance().
     */
    List<ConnectListener> connectListenerList = new ArrayList<>();
    List<MessageComingListener> messageComingListeners = new ArrayList<>();
    List<P2PPushListener> p2PPushListeners = new ArrayList<>();
    List<GroupPushListener> groupPushListeners = new ArrayList<>();


    MessageDispatcher dispatcher = new MessageDispatcher(conversationManager);

    ContactManager contactManager = new ContactManager();

    private HashMap<String, String> extraMap = new HashMap<>();

    @Override
    public synchronized void login(String userId, String token, LoginStateCallback loginStateCallback) {
        if (isConnected()) {
            LogUtil.i("chat", "请先退出登录");
            return;
        }
        this.loginStateCallback = loginStateCallback;
        this.userId = userId;
        this.token = token;


        StringBuilder address = new StringBuilder();
        // The app_code resource is used both as the host prefix and as app_key. For example, code
        // abc and user 7 give host abc.<chat domain> with app_key=abc&user_id=7&token=<token>.
        address.append("wss://").append(Ioc.getApplicationContext().getString(R.string.app_code))
                .append(".chat.chat-service.example?app_key=").append(Ioc.getApplicationContext().getString(R.string.app_code)).append("&user_id=").append(userId).append("&token=").append(token);
        try {
            // Binds the conversation manager to this user before the socket can deliver any frame.
            conversationManager.setAccout(userId);
            webSocketClient = new MagWebSocketClient(new URI(address.toString()), new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    LogUtil.i("chat", "open");
                    // Flushes the messages that send queued while the socket was down, before
                    // login success is posted.
                    messageSender.sendMessage(webSocketClient);
                    dispatcher.loginSuccess();
                    // A successful open resets the retry backoff, so the next drop starts again at
                    // zero delay.
                    ReconnectManager.reconnectCount = 0;

                    // Registered on every open. Coming back to the foreground while disconnected
                    // reconnects with a null callback, so a failed attempt falls through to the
                    // timed retry.
                    MagappChatApi.setForegroundAndBackgroundChangeListener(new MagappChatApi.ForegroundAndBackgroundChangeListener() {
                        @Override
                        public void changeToForground() {
                            if (!MagappChatAccount.this.isConnected()) {
                                MagappChatAccount.this.reconnect(null);
                            }
                        }

                        @Override
                        public void changeToBackground() {

                        }
                    });


                }

                @Override
                public void onMessage(String message) {

                    LogUtil.i("chat", "message:  " + message);
                    dispatcher.onMessage(message);

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtil.i("chat", "onclose   " + code + "   " + reason + " " + remote);
                    // A login started with a callback reports the close as CANNOT_CONNECT. One
                    // started with null, as the foreground listener and the retry timer do,
                    // retries through ReconnectManager if credentials are still stored.
                    if (MagappChatAccount.this.loginStateCallback != null) {
                        dispatcher.loginError();
                    } else {
                        if (MagappChatAccount.this.hasLogin()) {
                            ReconnectManager.reconnectPeriod();
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                    LogUtil.i("chat", "onerror");
                }
            };
            // connect returns at once; success, messages and failure arrive later through the
            // callbacks above, on the client's own thread.
            webSocketClient.connect();
        } catch (Exception e) {
        }

    }

    @Override
    public void logout() {
        // Credentials are cleared before close, so the resulting onClose sees hasLogin false and
        // schedules no retry.
        clearAccount();
        conversationManager.clearAccount();
        if (webSocketClient != null) {
            webSocketClient.stopConnectionLostTimer(); // 关闭心跳
            webSocketClient.close();
        }
    }

    public void clearAccount() {
        userId = "";
        token = "";
    }


    public boolean hasLogin() {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * Needs a prior login, because webSocketClient is null until the first one.
     */
    public void sendPing() {
        webSocketClient.sendPing();
    }

    public void send(MagappMessage message) {
        // A message whose send JSON serializes to an empty string is dropped before queuing.
        if (TextUtils.isEmpty(message.getSendJson().toJSONString())) {
            return;
        }

        // Queuing comes first on every path, so a message sent while disconnected is delivered by
        // onOpen after the reconnect.
        messageSender.add(message);

        if (!isConnected()) {
            // The non-null no-op callback makes a failed reconnect here report an error instead of
            // retrying on the timer. With no stored credentials, reconnect does nothing and the
            // message simply stays queued.
            reconnect(new LoginStateCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } else {
            if (webSocketClient != null && webSocketClient.isOpen()) {
                messageSender.sendMessage(webSocketClient);
            }
        }
        LogUtil.i("chat", message.getSendJson().toJSONString());
    }

    public boolean isConnected() {
        // A client that is still connecting or already open both count as connected.
        if (webSocketClient == null || webSocketClient.isClosed()) {
            return false;
        }
        return true;
    }

    public ContactManager getContactManager() {
        return contactManager;
    }

    public void reconnect(final LoginStateCallback loginStateCallback) {
        // Does nothing after logout, because clearAccount leaves both fields empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return;
        }
        login(userId, token, loginStateCallback);
    }


    public IMagappConversationService getConversationService() {
        return conversationManager;
    }

    public String getUserid() {
        return userId;
    }

    public void addExtra(final HashMap<String, String> extras) {
        // For the same key, later values overwrite earlier ones; getExtraMap hands out this same
        // live map.
        extraMap.putAll(extras);
    }

    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }

    public interface GroupPushListener {
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }

    public interface ConnectListener {
        void onDisconnet(int code, String msg);
    }

    public interface MessageComingListener {
        void onComing();
    }

    public interface P2PPushListener {
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }

    public void addConnectListener(final ConnectListener connectListener) {
        if (connectListener != null) {
            connectListenerList.add(connectListener);
        }
    }

    public void removeConnectListener(final ConnectListener connectListener) {
        if (connectListener != null) {
            connectListenerList.remove(connectListener);
        }
    }

    public void addMessageComingListener(MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.add(messageComingListener);
        }
    }

    public void removeMessageComingListener(final MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.remove(messageComingListener);
        }
    }

    public void addP2PPushListener(P2PPushListener p2PPushListener) {
        // Clearing first keeps at most one P2P listener, so each call replaces the previous one.
        p2PPushListeners.clear();
        p2PPushListeners.add(p2PPushListener);
    }

    public void addGroupPushListener(GroupPushListener groupPushListener) {
        // Same replace-on-add rule as for P2P listeners: only the latest group listener is kept.
        groupPushListeners.clear();
        groupPushListeners.add(groupPushListener);
    }

}
