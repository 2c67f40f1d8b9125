/*
 * Local stand-in for the app's server, chat part: the group endpoints of the chat screens that Api
 * does not serve itself (face-to-face groups by a shared code, notice edits, member remarks, join
 * rules, mute and add-each switches; a paid group level answers unpaid), the chat's media upload
 * (chat/uploadFile, kept in memory and served back under chat/files/) and the recall report
 * (chat/cancelMsg marks the stored message recalled; the recall itself goes to the peer as an IM
 * frame) and a member's mute
 * (chat/updateGroupMember type 2, told to the member as an IM notice). Answers are computed from
 * the request and the state in Store; group events go to the members over the IM socket.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

final class ChatApi {
    /** Face-to-face message type: the group made by a code was joined. */
    private static final int FACE_GROUP = 68;
    /** Group notice message type (the app keeps 47/48 as the group's notices; 58 is its burn-after-read switch). */
    private static final int GROUP_NOTE = 48;
    /** A member muted until silenceTime, and unmuted. */
    private static final int SILENCED = 62, UNSILENCED = 63;

    /** People waiting with one code, and the group they made once someone joined. */
    private static final class Room {
        final Set<Long> users = new LinkedHashSet<>();
        Long groupId;
    }

    /** Per store: code -> room. */
    private static final class State {
        final Map<String, Room> rooms = new HashMap<>();
        /** Uploaded files by the name they are served under. */
        final Map<String, byte[]> files = new HashMap<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private ChatApi() {
    }

    /**
     * Serves chat/uploadFile (multipart, part "file"; answers {code 1, data [url]}, the upload's own
     * envelope) and GET chat/files/<name>; false for any other path.
     */
    static boolean serve(HttpExchange ex, String path, Store store) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (path.equals("chat/uploadFile")) {
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + "boundary=".length());
            JsonObject env = new JsonObject();
            env.addProperty("code", 0);
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
                String name;
                synchronized (store) {
                    name = store.nextId() + "-" + part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    STATES.computeIfAbsent(store, k -> new State()).files.put(name,
                            part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                }
                env.addProperty("code", 1);
                env.add("data", new JsonArray());
                env.getAsJsonArray("data").add("http://" + ex.getRequestHeaders().getFirst("Host") + "/app/chat/files/" + name);
            }
            out = env.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("chat/files/")) {
            synchronized (store) {
                out = STATES.computeIfAbsent(store, k -> new State()).files.get(path.substring("chat/files/".length()));
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return true;
            }
            type = "application/octet-stream";
        } else {
            return false;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        return true;
    }

    /** The answer for r, or null when the path is not one of these endpoints. */
    static JsonElement route(Api.Req r, Store.User me, Store store, LocalServer server) {
        State state = STATES.computeIfAbsent(store, k -> new State());
        switch (r.path) {
            case "chat/faceToFace": {
                Room room = state.rooms.computeIfAbsent(r.need("cipher"), k -> new Room());
                room.users.add(me.id);
                // the head URLs of everyone waiting with this code, comma-separated
                StringBuilder heads = new StringBuilder();
                for (Long uid : room.users) {
                    Store.User u = store.users.get(uid);
                    if (u != null && !u.headUrl.isEmpty()) heads.append(heads.length() == 0 ? "" : ",").append(u.headUrl);
                }
                return info(heads.toString());
            }
            case "chat/faceJoinGroup":
                return faceJoinGroup(r, me, store, server, state);
            case "chat/clearFace": {
                String cipher = r.need("cipher");
                Room room = state.rooms.get(cipher);
                if (room != null) {
                    room.users.remove(me.id);
                    if (room.users.isEmpty()) state.rooms.remove(cipher);
                }
                return info("已退出");
            }
            case "chat/updateGroupNote": {
                Store.Group g = group(r, store);
                if (!manages(g, me.id)) throw new Api.Fail(Api.REFUSED, "没有权限");
                long noteId = r.id("noteId");
                for (JsonObject n : g.notes) {
                    if (n.get("noteId").getAsLong() != noteId) continue;
                    n.addProperty("title", r.get("title"));
                    n.addProperty("content", r.need("content"));
                    n.addProperty("createTime", System.currentTimeMillis());
                    for (Long uid : new ArrayList<>(g.roles.keySet())) notice(server, uid, g.id, me, GROUP_NOTE, withGroup(n.deepCopy(), g));
                    return n;
                }
                throw new Api.Fail(Api.REFUSED, "公告不存在");
            }
            case "chat/updateGroupMemberMark": {
                Store.Group g = group(r, store);
                if (!g.roles.containsKey(me.id)) throw new Api.Fail(Api.REFUSED, "你不在该群中");
                g.marks.put(me.id, r.get("markName"));
                return info(r.get("markName"));
            }
            case "chat/setIgonre":
                // the chat's message tip switch: a group's (destType 2) is kept for the member, a friend's the app keeps on its side
                if ("2".equals(r.get("destType"))) {
                    Store.Group g = store.groups.get(r.id("destId"));
                    if (g == null || !g.roles.containsKey(me.id)) throw new Api.Fail(Api.REFUSED, "你不在该群中");
                    g.receiveTips.put(me.id, Integer.valueOf(r.need("receiveTip")));
                }
                return info(r.need("receiveTip"));
            case "chat/setGroupProhibitAddEach": {
                Store.Group g = group(r, store);
                if (!manages(g, me.id)) throw new Api.Fail(Api.REFUSED, "没有权限");
                return info(r.need("prohibitAddEach"));
            }
            case "chat/updateJoinstatus": {
                Store.Group g = group(r, store);
                if (!manages(g, me.id)) throw new Api.Fail(Api.REFUSED, "没有权限");
                return info(r.get("status"));
            }
            case "chat/updateGroupMember": {
                // type 2: mute member destId for ope seconds (0 lifts it); the member hears it as type 62/63
                if (!"2".equals(r.get("type"))) return null;
                Store.Group g = group(r, store);
                long dest = r.id("destId");
                if (!manages(g, me.id) || Store.OWNER.equals(g.roles.get(dest))) throw new Api.Fail(Api.REFUSED, "没有权限");
                if (!g.roles.containsKey(dest)) throw new Api.Fail(Api.REFUSED, "对方不在群中");
                long seconds = Long.parseLong(r.need("ope"));
                JsonObject c = withGroup(new JsonObject(), g);
                c.addProperty("adminId", String.valueOf(me.id));
                c.addProperty("adminName", me.name);
                c.addProperty("silenceTime", String.valueOf(System.currentTimeMillis() + seconds * 1000));
                notice(server, dest, dest, me, seconds > 0 ? SILENCED : UNSILENCED, c);
                return info(seconds > 0 ? "已禁言" : "已解除禁言");
            }
            case "chat/cancelMsg": {
                // the recall report; the peer learns of it by the type-32 frame
                String msgId = r.need("msgId");
                for (JsonObject m : store.messages) {
                    if (!m.has("msgId") || !msgId.equals(m.get("msgId").getAsString())) continue;
                    if (m.get("fromId").getAsLong() != me.id) throw new Api.Fail(Api.REFUSED, "只能撤回自己的消息");
                    m.addProperty("recalled", true);
                    return info("已撤回");
                }
                throw new Api.Fail(Api.REFUSED, "消息不存在");
            }
            case "chat/payForGroupLevel":
                throw new Api.Fail(Api.REFUSED, "支付未完成");
            default:
                return null;
        }
    }

    /** Joins the group of the caller's code, making it (owned by the caller) for the first joiner. */
    private static JsonElement faceJoinGroup(Api.Req r, Store.User me, Store store, LocalServer server, State state) {
        Room room = state.rooms.get(r.need("cipher"));
        if (room == null || !room.users.contains(me.id)) throw new Api.Fail(Api.REFUSED, "请先输入相同的数字");
        Store.Group g = room.groupId == null ? null : store.groups.get(room.groupId);
        if (g == null) {
            g = new Store.Group();
            g.id = store.nextId();
            g.ownerId = me.id;
            g.roles.put(me.id, Store.OWNER);
            StringBuilder name = new StringBuilder();
            for (Long uid : room.users) {
                Store.User u = store.users.get(uid);
                if (u != null && name.length() < 30) name.append(name.length() == 0 ? "" : "、").append(u.name);
            }
            g.name = name.toString();
            store.groups.put(g.id, g);
            room.groupId = g.id;
        }
        g.roles.putIfAbsent(me.id, Store.MEMBER);
        for (Long uid : new ArrayList<>(g.roles.keySet())) notice(server, uid, g.id, me, FACE_GROUP, withGroup(new JsonObject(), g));
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("groupId", g.id);
        o.addProperty("qid", String.valueOf(g.id));
        o.addProperty("name", g.name);
        o.addProperty("headUrl", g.headUrl);
        o.addProperty("createrId", g.ownerId);
        o.addProperty("memberNum", g.roles.size());
        o.addProperty("role", g.roles.get(me.id));
        o.addProperty("receiveTip", g.receiveTips.getOrDefault(me.id, 1));
        return o;
    }

    private static Store.Group group(Api.Req r, Store store) {
        Store.Group g = store.groups.get(r.id("groupId"));
        if (g == null) throw new Api.Fail(Api.REFUSED, "群不存在");
        return g;
    }

    private static boolean manages(Store.Group g, long uid) {
        String role = g.roles.get(uid);
        return Store.OWNER.equals(role) || Store.ADMIN.equals(role);
    }

    private static JsonObject withGroup(JsonObject c, Store.Group g) {
        c.addProperty("groupId", String.valueOf(g.id));
        c.addProperty("groupName", g.name);
        c.addProperty("destId", String.valueOf(g.id));
        return c;
    }

    /** A system frame about the sender to dest, as the app's notices read it; its destId is frameDest (a group's notice carries the group). */
    private static void notice(LocalServer server, long dest, long frameDest, Store.User from, int type, JsonObject c) {
        c.addProperty("userId", from.id);
        c.addProperty("fromName", from.name);
        c.addProperty("name", from.name);
        c.addProperty("imageIconUrl", from.headUrl);
        c.addProperty("headUrl", from.headUrl);
        c.addProperty("yxId", from.yxId);
        c.addProperty("msgString", "");
        server.im().push(dest, frameDest, ImServer.SYSTEM, from.id, type, c);
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
