/*
 * Base for the chat's WebSocket clients. The constructor passes the server URI through toServer
 * before the library sees it, so the system property redirects every subclass. isClosed reports a
 * socket that is still closing as already closed.
 */
package net.duohuo.magapp.chat;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

/**
 * The chat socket. For runs and tests here it goes to the chat server named by the system property
 * magapp.chat (e.g. ws://127.0.0.1:18081) when that is set, keeping path and query.
 */
public abstract class MagWebSocketClient extends WebSocketClient {

    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(toServer(serverUri), draft);
    }

    static URI toServer(URI uri) {
        String server = System.getProperty("magapp.chat");
        if (server == null || server.isEmpty()) {
            return uri;
        }
        return URI.create(server + uri.getRawPath() + "?" + uri.getRawQuery());
    }

    /**
     * Closed once closing has begun: onClose runs before the library marks the socket closed, and
     * the reconnect it schedules must see the socket as gone.
     */
    @Override
    public boolean isClosed() {
        return super.isClosed() || isClosing();
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }
}
