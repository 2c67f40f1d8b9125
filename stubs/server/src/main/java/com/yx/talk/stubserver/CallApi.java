/*
 * Local stand-in for the app's server: the WebRTC signalling socket at /ws (the app's
 * ServerConfig.getWebrtcWsUrl, on the third port of portArr). Frames are JSON {eventName, data}:
 * "__join" {room} answers "_peers" {you, connections} and tells the others in the room "_new_peer";
 * "__offer", "__answer" and "__ice_candidate" go to the peer named by data.socketId as "_offer",
 * "_answer" and "_ice_candidate" with socketId set to the sender; "__leave" or a closed socket tells
 * the room "_remove_peer", unless the server itself is going away. No media passes here.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

final class CallApi extends WebSocketServer {
    private final Map<String, Map<String, WebSocket>> rooms = new HashMap<>();
    private final Map<String, String> roomOf = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private volatile boolean ending;

    private CallApi() {
        super(new InetSocketAddress(LocalServer.HOST, 0));
        setReuseAddr(true);
    }

    /** Starts the signalling socket on a free port and waits until it listens. */
    static CallApi begin() throws IOException {
        CallApi api = new CallApi();
        api.start();
        try {
            api.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (api.startError != null) throw new IOException("signalling socket did not start", api.startError);
        return api;
    }

    void end() {
        ending = true; // each socket closes as the server goes: the others are not told a peer left
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.equals("/ws") && !path.startsWith("/ws?") && !path.startsWith("/ws/")) {
            conn.close(1008, "404");
            return;
        }
        conn.setAttachment(UUID.randomUUID().toString());
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        String me = conn.getAttachment();
        JsonObject frame, data;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
            data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String event = frame.has("eventName") ? frame.get("eventName").getAsString() : "";
        switch (event) {
            case "__join": {
                leave(me);
                String room = data.has("room") ? data.get("room").getAsString() : "";
                Map<String, WebSocket> members = rooms.computeIfAbsent(room, k -> new LinkedHashMap<>());
                JsonArray connections = new JsonArray();
                JsonObject joined = new JsonObject();
                joined.addProperty("socketId", me);
                for (Map.Entry<String, WebSocket> m : members.entrySet()) {
                    connections.add(m.getKey());
                    send(m.getValue(), "_new_peer", joined);
                }
                members.put(me, conn);
                roomOf.put(me, room);
                JsonObject peers = new JsonObject();
                peers.addProperty("you", me);
                peers.add("connections", connections);
                send(conn, "_peers", peers);
                break;
            }
            case "__offer":
            case "__answer":
            case "__ice_candidate": {
                Map<String, WebSocket> members = rooms.get(roomOf.get(me));
                String to = data.has("socketId") ? data.get("socketId").getAsString() : "";
                if (members != null && members.containsKey(to)) {
                    data.addProperty("socketId", me);
                    send(members.get(to), event.substring(1), data);
                }
                break;
            }
            case "__leave":
                leave(me);
                break;
            default:
                break;
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String me = conn.getAttachment();
        if (me != null && !ending) leave(me);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    /** Takes a peer out of its room and tells the others. Caller holds the lock. */
    private void leave(String me) {
        String room = roomOf.remove(me);
        Map<String, WebSocket> members = room == null ? null : rooms.get(room);
        if (members == null) return;
        members.remove(me);
        if (members.isEmpty()) rooms.remove(room);
        JsonObject gone = new JsonObject();
        gone.addProperty("socketId", me);
        for (WebSocket s : members.values()) send(s, "_remove_peer", gone);
    }

    private static void send(WebSocket to, String event, JsonObject data) {
        if (!to.isOpen()) return;
        JsonObject f = new JsonObject();
        f.addProperty("eventName", event);
        f.add("data", data);
        to.send(f.toString());
    }
}
