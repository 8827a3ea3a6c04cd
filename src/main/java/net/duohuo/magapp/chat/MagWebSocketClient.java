package net.duohuo.magapp.chat;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

/**
 * The chat socket. Like Net, it goes to the server named by the system property magapp.server
 * (its host and port) when that is set, keeping path and query.
 */
public abstract class MagWebSocketClient extends WebSocketClient {

    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(toServer(serverUri), draft);
    }

    static URI toServer(URI uri) {
        String server = System.getProperty("magapp.server");
        if (server == null || server.isEmpty()) {
            return uri;
        }
        URI serverUri = URI.create(server);
        return URI.create(serverUri.getScheme().replace("http", "ws") + "://" + serverUri.getRawAuthority() + uri.getRawPath() + "?" + uri.getRawQuery());
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }
}
