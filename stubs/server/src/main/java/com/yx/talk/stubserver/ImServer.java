/*
 * Local stand-in for the app's server: the IM WebSocket at /im?token=<token>. Frames are the app's
 * JSON ({msgId, fromId, fromType, destId, content, messageType, sendTime, ...}); fromType 1 goes to
 * one user, 2 to the members of a group, each relayed frame is stored, echoed with sync "1" to the
 * sender's other sessions, queued for users who are offline, and acknowledged to the sender with
 * fromType 4, messageType 999 and content {msgId}; a promotion post comes with fromType 4 as well.
 * Acks from clients are taken, never answered.
 * /im/authWs?uniqueId=<installation id> is the socket on which a device waits for its login to be
 * approved: it only receives the server's approval frame (toDevice).
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

final class ImServer extends WebSocketServer {
    static final int SINGLE = 1, GROUP = 2, SYSTEM = 3, ACK = 4, POST = 4;
    static final int MSG_ACK = 999, MSG_RECALL = 32;

    private final Store store;
    private final Map<Long, Set<WebSocket>> sessions = new HashMap<>();
    /** Devices waiting on /im/authWs, and the frames for devices not connected yet, by installation id. */
    private final Map<String, WebSocket> waiting = new HashMap<>();
    private final Map<String, List<String>> toWaiting = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    ImServer(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    /** Waits until the socket listens; a failed bind (port taken) is thrown. */
    void awaitStart() throws InterruptedException, IOException {
        started.await();
        if (startError != null) throw new IOException("IM socket did not start", startError);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String token = query(path, "token");
        List<String> pending;
        if (path.startsWith("/im/authWs?")) {
            synchronized (store) {
                waiting.put(query(path, "uniqueId"), conn);
                pending = toWaiting.remove(query(path, "uniqueId"));
            }
            if (pending != null) pending.forEach(conn::send);
            return;
        }
        synchronized (store) {
            Store.User user = path.startsWith("/im?") || path.startsWith("/im/?") ? store.byToken(token) : null;
            if (user == null) {
                conn.close(1008, "401 token invalid");
                return;
            }
            conn.setAttachment(user.id);
            sessions.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(conn);
            pending = store.offline.remove(user.id);
        }
        if (pending != null) {
            for (String frame : pending) conn.send(frame);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            waiting.values().remove(conn);
        }
        Long userId = conn.getAttachment();
        if (userId == null) return;
        synchronized (store) {
            Set<WebSocket> set = sessions.get(userId);
            if (set != null) set.remove(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Long userId = conn.getAttachment();
        if (userId == null) return;
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int fromType = intOf(frame, "fromType");
        if (fromType == ACK) return;
        String msgId = frame.has("msgId") ? frame.get("msgId").getAsString() : "";
        long now = System.currentTimeMillis();
        synchronized (store) {
            Store.User from = store.users.get(userId);
            frame.addProperty("fromId", userId);
            frame.addProperty("fromYxId", from.yxId);
            if (longOf(frame, "sendTime") == 0) frame.addProperty("sendTime", now);
            frame.addProperty("receiveTime", now);
            long destId = longOf(frame, "destId");
            if (fromType == SINGLE) {
                Store.User dest = store.users.get(destId);
                if (dest != null && !store.blacksOf(destId).contains(userId)) {
                    frame.addProperty("destYxId", dest.yxId);
                    store.messages.add(frame.deepCopy());
                    deliver(destId, frame.toString(), null);
                    echo(userId, frame, conn);
                }
            } else if (fromType == GROUP) {
                Store.Group g = store.groups.get(destId);
                if (g != null && g.roles.containsKey(userId)
                        && ("1".equals(g.speakStatus) || !Store.MEMBER.equals(g.roles.get(userId)))) {
                    store.messages.add(frame.deepCopy());
                    for (Long member : g.roles.keySet()) {
                        if (member.longValue() != userId) deliver(member, frame.toString(), null);
                    }
                    echo(userId, frame, conn);
                }
            } else if (fromType == SYSTEM) {
                if (store.users.containsKey(destId)) deliver(destId, frame.toString(), null);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("msgId", msgId);
        conn.send(frame(ACK, 0, -1, MSG_ACK, content).toString());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    /** Sends a server-made frame (system notice, recall) to a user, or queues it while offline. */
    void push(long destId, int fromType, long fromId, int messageType, JsonObject content) {
        push(destId, destId, fromType, fromId, messageType, content);
    }

    /** As push, to userId a frame whose destId is another: a group's notice carries the group, as the app files it. */
    void push(long userId, long destId, int fromType, long fromId, int messageType, JsonObject content) {
        JsonObject f = frame(fromType, fromId, destId, messageType, content);
        synchronized (store) {
            if (fromType != SYSTEM) store.messages.add(f.deepCopy());
            deliver(userId, f.toString(), null);
        }
    }

    /** A chat frame the server makes for its sender (a red packet, a transfer): stored, and delivered to each user of to or queued. */
    void send(JsonObject frame, List<Long> to) {
        synchronized (store) {
            store.messages.add(frame.deepCopy());
            for (long uid : to) deliver(uid, frame.toString(), null);
        }
    }

    /** A frame to the device waiting on /im/authWs with this installation id, held until it connects. */
    void toDevice(String device, JsonObject frame) {
        synchronized (store) {
            WebSocket conn = waiting.get(device);
            if (conn != null && conn.isOpen()) conn.send(frame.toString());
            else toWaiting.computeIfAbsent(device, k -> new ArrayList<>()).add(frame.toString());
        }
    }

    /** A notice as the app files a friend request (type 11) or a promotion post (fromType 4, type 43): fromId the recipient, destId the user it is about. */
    void notify(long userId, long aboutId, int fromType, int messageType, JsonObject content) {
        synchronized (store) {
            deliver(userId, frame(fromType, userId, aboutId, messageType, content).toString(), null);
        }
    }

    boolean online(long userId) {
        synchronized (store) {
            Set<WebSocket> set = sessions.get(userId);
            return set != null && !set.isEmpty();
        }
    }

    static JsonObject frame(int fromType, long fromId, long destId, int messageType, JsonObject content) {
        long now = System.currentTimeMillis();
        JsonObject f = new JsonObject();
        f.addProperty("msgId", UUID.randomUUID().toString());
        f.addProperty("fromId", fromId);
        f.addProperty("fromType", fromType);
        f.addProperty("destId", destId);
        f.addProperty("content", content.toString());
        f.addProperty("messageType", messageType);
        f.addProperty("sendTime", now);
        f.addProperty("receiveTime", now);
        f.addProperty("version", 1);
        f.addProperty("mapId", 0);
        f.addProperty("bizType", 0);
        return f;
    }

    /** Caller holds the store lock. */
    private void deliver(long userId, String text, WebSocket except) {
        Set<WebSocket> set = sessions.get(userId);
        boolean sent = false;
        if (set != null) {
            for (WebSocket s : new ArrayList<>(set)) {
                if (s != except && s.isOpen()) {
                    s.send(text);
                    sent = true;
                }
            }
        }
        if (!sent && except == null) store.offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(text);
    }

    private void echo(long userId, JsonObject frame, WebSocket sender) {
        JsonObject copy = frame.deepCopy();
        copy.addProperty("sync", "1");
        deliver(userId, copy.toString(), sender);
    }

    static String query(String path, String name) {
        int q = path.indexOf('?');
        if (q < 0) return null;
        for (String pair : path.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long longOf(JsonObject o, String key) {
        try {
            return o.get(key).getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
