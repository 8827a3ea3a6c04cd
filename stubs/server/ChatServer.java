// Local replacement of the chat server, for runs and tests on this machine: the real chat service
// can't be reached. Started beside Server on a loopback port (its chatUrl; the magapp.chat setting
// points the chat socket at it).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * A user logs in by connecting with "user_id" and "token" in the query; a token the site (Server, in
 * this JVM) did not issue for that user is refused with the login error the chat core reads (10010)
 * and the socket closed. A "sendMsgToUser" or "sendMsgToGroup"
 * frame is answered with a receipt ({"msg_type": "receipt", "msg_id"}) and relayed as a "msg"
 * frame (content and ext as objects, ext also as "extra") to its to_user_id, or for a group to
 * every other member of its group_id that the site's store (Server, in this JVM) holds (its
 * "groupMembers": group_id, user_id); what arrives for a user who is away is kept until that
 * user connects. Pings are answered by the socket library.
 */
public class ChatServer extends WebSocketServer {

    final CountDownLatch started = new CountDownLatch(1);
    final Map<WebSocket, String> users = new HashMap<>();
    final Map<String, List<String>> waiting = new HashMap<>();
    /** The chat token the site issued for each chat user ("user" and the site's user id). */
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The site replacement beside this one, whose store holds the groups' members. */
    Server site;

    /** The token of that chat user, issued at the user's first site login. */
    public static String issue(String user) {
        return tokens.computeIfAbsent(user, u -> UUID.randomUUID().toString());
    }

    ChatServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    static ChatServer begin() throws IOException {
        ChatServer server = new ChatServer();
        server.setReuseAddr(true);
        server.start();
        try {
            server.started.await();
            return server;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    void end() {
        try {
            stop(1000);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        synchronized (users) {
            String user = handshake.getResourceDescriptor().replaceAll(".*[?&]user_id=([^&]*).*", "$1");
            if (!handshake.getResourceDescriptor().replaceAll(".*[?&]token=([^&]*).*", "$1").equals(tokens.get(user))) {
                connection.send("{\"msg_type\":\"error\",\"code\":10010}");
                connection.close();
                return;
            }
            users.put(connection, user);
            List<String> frames = waiting.put(user, new ArrayList<String>());
            for (String frame : frames == null ? new ArrayList<String>() : frames) {
                connection.send(frame);
            }
        }
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        synchronized (users) {
            JSONObject frame = JSON.parseObject(text);
            boolean group = "sendMsgToGroup".equals(frame.remove("method"));
            if (!frame.containsKey("from_user_id")) {
                return;
            }
            JSONObject receipt = new JSONObject();
            receipt.put("msg_type", "receipt");
            receipt.put("msg_id", frame.getString("msg_id"));
            connection.send(receipt.toJSONString());
            if (!"tribe_notice".equals(frame.getString("msg_type"))) {
                frame.put("msg_type", "msg");
            }
            frame.put("content", JSON.parse(frame.getString("content")));
            frame.put("extra", JSON.parse(String.valueOf(frame.get("ext"))));
            String relayed = frame.toJSONString();
            if (!group) {
                deliver(frame.getString("to_user_id"), relayed);
                return;
            }
            for (String user : members(frame.getString("group_id"))) {
                if (!user.equals(frame.getString("from_user_id"))) {
                    deliver(user, relayed);
                }
            }
        }
    }

    /** The chat users ("user" and the site's user id) of the group's members in the site's store. */
    List<String> members(String group) {
        List<String> members = new ArrayList<>();
        synchronized (site) {
            for (Object member : site.collection("groupMembers")) {
                if (group != null && group.equals(((JSONObject) member).getString("group_id"))) members.add("user" + ((JSONObject) member).getString("user_id"));
            }
        }
        return members;
    }

    void deliver(String user, String frame) {
        for (Map.Entry<WebSocket, String> online : users.entrySet()) {
            if (online.getValue().equals(user) && online.getKey().isOpen()) {
                online.getKey().send(frame);
                return;
            }
        }
        if (!waiting.containsKey(user)) {
            waiting.put(user, new ArrayList<String>());
        }
        waiting.get(user).add(frame);
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        synchronized (users) {
                users.remove(connection);
        }
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
    }
}
