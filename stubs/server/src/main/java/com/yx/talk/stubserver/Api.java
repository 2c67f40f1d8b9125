/*
 * Local stand-in for the app's server: the HTTP API that the app reaches through Retrofit. Requests
 * are form-encoded POSTs or GETs with query parameters, under the api base (/app/) or the video base
 * (/vi/); the `token` header names the logged-in user. Every answer is the app's envelope
 * {code, data, info, msg}: code 0 carries data, any other code an error text in info and msg
 * (-1 refused, 3 unknown user, 4 a login from a device the user has not approved, 1000 token not
 * valid, 404 an endpoint this stand-in does not serve).
 * Each result is computed from the request and the state in Store.
 */
package com.yx.talk.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Api implements HttpHandler {
    static final int REFUSED = -1, NO_USER = 3, NEW_DEVICE = 4, RE_LOGIN = 1000, NOT_SERVED = 404;
    /** System notices of a new device: a login asks the user's devices (101); approved, to the new device (102). */
    static final int DEVICE_ASKS = 101, DEVICE_APPROVED = 102;
    /** This server's switchboard: the number a person calls for a voice verification code (getVoiceMobile). */
    static final String VOICE_MOBILE = "4000100100";

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its endpoint, merged query and form parameters, and the caller. */
    static final class Req {
        String path, host, ip, token;
        final Map<String, String> p = new HashMap<>();
        Store.User user;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        String need(String key) {
            String v = get(key);
            if (v.isEmpty()) throw new Fail(REFUSED, "缺少参数 " + key);
            return v;
        }

        long id(String key) {
            try {
                return Long.parseLong(need(key));
            } catch (NumberFormatException e) {
                throw new Fail(REFUSED, "参数 " + key + " 不是数字");
            }
        }
    }

    private final Store store;
    private final LocalServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    Api(Store store, LocalServer server) {
        this.store = store;
        this.server = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        for (String base : new String[]{"app/", "vi/", "api/"}) {
            if (path.startsWith(base)) path = path.substring(base.length());
        }
        if (SmsApi.serveHarass(ex, path, store)) return; // the harassment lookup, its own envelope
        if (MomentsApi.serveImages(ex, path, store)) return; // the posts' image upload, its own envelope
        if (ChatApi.serve(ex, path, store)) return; // the chat's media upload and files, the upload's own envelope
        // the mall's and the marketplace's uploads: the same store of files
        if ((path.equals("v2/mall/uploadFile") || path.equals("family/uploadFile")) && ChatApi.serve(ex, "chat/uploadFile", store)) return;
        if (path.equals("family/uploadImages") && MomentsApi.serveImages(ex, "chat/uploadImages", store)) return;
        r.path = path;
        r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        form(ex.getRequestURI().getRawQuery(), r.p);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.p);
        JsonObject env = new JsonObject();
        try {
            JsonElement data;
            synchronized (store) {
                r.token = ex.getRequestHeaders().getFirst("token");
                r.user = store.byToken(r.token);
                data = route(r);
            }
            env.addProperty("code", 0);
            if (data != null) env.add("data", data);
            env.addProperty("info", "");
            env.addProperty("msg", "success");
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("info", f.getMessage());
            env.addProperty("msg", f.getMessage());
        }
        byte[] body = env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(Req r) {
        switch (r.path) {
            case "getServTs":
                return info(String.valueOf(System.currentTimeMillis()));
            case "initData":
                return new JsonObject(); // no ad spaces are configured here
            case "getip":
                return ipInfo(r);
            case "chat/getIPTerritory": {
                JsonObject o = new JsonObject();
                o.addProperty("name", r.ip);
                o.addProperty("isChina", false);
                return o;
            }
            case "check":
            case "up/check":
                return info("null"); // no newer version is held here
            case "v2/getValidateNum":
            case "v2/getSmsCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                store.smsCodes.put(r.need("mobile"), code);
                System.out.println("[stubserver] verification code for " + r.get("mobile") + ": " + code);
                return info("验证码已发送");
            }
            case "chkMobileRegister": {
                JsonObject o = info(store.byMobile(r.need("mobile")) == null ? "0" : "1");
                o.addProperty("status", o.get("info").getAsString());
                return o;
            }
            case "v2/doRegister":
            case "chat/register":
                return register(r);
            case "v2/doLogin":
                return login(r);
            case "v2/findPwd": {
                Store.User u = store.byMobile(r.need("mobile"));
                if (u == null) throw new Fail(NO_USER, "用户不存在");
                checkCode(r.get("mobile"), r.get("validateNum"));
                u.pwd = r.need("pwd");
                return info("密码已重置");
            }
            case "getVoiceMobile": // asked by the password reset before any login
                return info(VOICE_MOBILE);
            case "v2/chkUserAuthStatus": { // the ways a user proves the number (AutoResultActivity, NewPasswordActivity)
                Store.User u = store.byMobile(r.need("mobile"));
                if (u == null) throw new Fail(NO_USER, "用户不存在");
                JsonObject o = new JsonObject();
                o.addProperty("authStatus", 1); // an SMS code to the record's mobile; 4 adds an identity check, which no record holds
                o.addProperty("isAuth", 0);
                return o;
            }
            default:
                break;
        }
        if (r.user == null) throw new Fail(RE_LOGIN, "登录状态已失效，请重新登录");
        Store.User me = r.user;
        switch (r.path) {
            case "chat/prepare":
                return prepare();
            case "chat/ready":
            case "chat/loadInitData":
                return ready(me);
            case "chat/getPrepareUserInfo": {
                JsonObject o = new JsonObject();
                o.add("myInfo", user(me, me));
                return o;
            }
            case "chat/getPrepareFriendInfo":
                return info(friendList(me).toString());
            case "chat/getPrepareFriendInfoByTimestamp": { // the whole list: this stand-in keeps no change times
                JsonObject o = new JsonObject();
                o.add("friendsInfo", friendList(me));
                o.add("deledFriendsInfo", new JsonArray());
                return o;
            }
            case "chat/getPrepareGroupInfo":
                return info(groupList(me).toString());
            case "chat/getPrepareLabelInfo":
                return labels(me);
            case "chat/getPrepareTopList": {
                JsonObject o = new JsonObject();
                o.add("topList", tops(me));
                return o;
            }
            case "v2/chat/getUserById":
            case "v2/chat/getUserDetailById":
            case "v2/chat/getFriendUserById":
                return user(findUser(r), me);
            case "v2/chat/queryUser": {
                JsonObject o = new JsonObject();
                JsonArray a = new JsonArray();
                Store.User u = store.byMobile(r.need("mobile"));
                if (u != null && ("1".equals(u.searchMobile) || u == me)) a.add(user(u, me));
                o.add("info", a);
                return o;
            }
            case "v2/chat/queryUserByInfo": {
                String q = r.need("info");
                JsonArray a = new JsonArray();
                for (Store.User u : store.users.values()) {
                    if (q.equals(u.yxId) || u.name.contains(q) || (q.equals(u.mobile) && "1".equals(u.searchMobile))) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("mapId", 0);
                        JsonObject user = user(u, me);
                        user.addProperty("id", u.id); // the search row's user is keyed by id, its sex a number
                        if (u.sex.isEmpty()) user.remove("sex");
                        hit.add("user", user);
                        a.add(hit);
                    }
                }
                JsonObject o = new JsonObject();
                if (a.size() > 0) o.add("info", a); // no hit: no list, the app's "not found" answer
                return o;
            }
            case "chat/updateProfile":
                for (String k : new String[]{"city", "name", "province", "sex", "sign", "co", "coAddress", "coWeb", "industry", "occupation", "maritalStatus"}) {
                    if (r.p.containsKey(k)) setField(me, k, r.get(k));
                }
                return user(me, me);
            case "chat/updateHead":
                me.headUrl = r.need("headUrl");
                return info(me.headUrl);
            case "chat/updatePrivateSetting":
                for (String k : new String[]{"needAuth", "newNotification", "searchMobile"}) {
                    if (r.p.containsKey(k)) setField(me, k, r.get(k));
                }
                return info("设置成功");
            case "chat/updateUserSetting":
                if (r.p.containsKey("hideHomeAds")) me.hideHomeAds = r.get("hideHomeAds");
                return info("设置成功");
            case "v2/chat/modifyPwd":
                if (!me.pwd.equals(r.get("oldPwd"))) throw new Fail(REFUSED, "原密码错误");
                me.pwd = r.need("newPwd");
                return info("修改成功");
            case "v2/chat/modifyId": {
                String yxId = r.need("qxNo");
                for (Store.User u : store.users.values()) {
                    if (u != me && yxId.equals(u.yxId)) throw new Fail(REFUSED, "该ID已被使用");
                }
                me.yxId = yxId;
                return info(yxId);
            }
            case "v2/chat/logout":
                store.tokens.remove(r.token);
                return info("已退出");
            case "v2/chat/refreshPushDevice":
                me.pushAlias = r.get("alis");
                me.pushType = r.get("devType");
                return info("ok");
            case "geo/reportIPInfo":
            case "v2/geo/updateGeo":
                me.ip = r.get("ip").isEmpty() ? r.ip : r.get("ip");
                if (r.p.containsKey("city")) me.city = r.get("city");
                if (r.p.containsKey("province")) me.province = r.get("province");
                return info("ok");
            // friends
            case "chat/requestFriend":
            case "v2/chat/addFriend":
                return requestFriend(r, me);
            case "chat/acceptRequest":
                return accept(r, me);
            case "chat/delFriend": {
                long dest = r.id("destId");
                store.friendsOf(me.id).remove(dest);
                for (Store.Label l : store.labelsOf(me.id)) l.friendIds.remove(dest);
                notice(dest, me, 7, null);
                return info("已删除");
            }
            case "chat/recoveryFriend": {
                long dest = r.id("destId");
                if (!store.friendsOf(dest).containsKey(me.id)) throw new Fail(REFUSED, "对方已不是你的好友");
                store.friendsOf(me.id).putIfAbsent(dest, "");
                return info("已恢复");
            }
            case "chat/updateRemark": {
                long dest = r.id("destId");
                if (!store.areFriends(me.id, dest)) throw new Fail(REFUSED, "对方不是你的好友");
                store.friendsOf(me.id).put(dest, r.get("remark"));
                return info(r.get("remark"));
            }
            case "v2/chat/setBlock":
                store.blacksOf(me.id).add(r.id("blockId"));
                return info("已拉黑");
            case "v2/chat/removeBlack":
                store.blacksOf(me.id).remove(r.id("destId"));
                return info("已移出黑名单");
            // labels
            case "chat/createLable": {
                Store.Label l = new Store.Label();
                l.id = store.nextId();
                l.name = r.need("lableName");
                l.friendIds.addAll(ids(r.get("friendIds")));
                store.labelsOf(me.id).add(l);
                return labels(me);
            }
            case "chat/updateLable": {
                Store.Label l = label(me, r.id("lableId"));
                if (r.p.containsKey("lableName")) l.name = r.get("lableName");
                if (r.p.containsKey("friendIds")) {
                    l.friendIds.clear();
                    l.friendIds.addAll(ids(r.get("friendIds")));
                }
                return info("修改成功");
            }
            case "chat/deleteLable":
                store.labelsOf(me.id).remove(label(me, r.id("lableId")));
                return info("已删除");
            case "chat/addFriendLable": {
                long friend = r.id("friendId");
                List<Long> chosen = ids(r.get("lableIds"));
                for (Store.Label l : store.labelsOf(me.id)) {
                    if (chosen.contains(l.id)) l.friendIds.add(friend);
                    else l.friendIds.remove(friend);
                }
                return labels(me);
            }
            // groups
            case "v2/chat/createGroup": {
                Store.Group g = new Store.Group();
                g.id = store.nextId();
                g.ownerId = me.id;
                g.headUrl = r.get("headUrl");
                g.roles.put(me.id, Store.OWNER);
                for (long id : ids(r.get("ids"))) {
                    if (store.users.containsKey(id)) g.roles.putIfAbsent(id, Store.MEMBER);
                }
                g.name = r.get("name").isEmpty() ? defaultName(g) : r.get("name");
                store.groups.put(g.id, g);
                groupNotice(g, me, 8, null);
                return group(g, me.id);
            }
            case "chat/getGroupById":
                return group(findGroup(r), me.id);
            case "chat/getGroupMember": {
                Store.Group g = findGroup(r);
                member(g, me);
                JsonArray a = new JsonArray();
                for (Long uid : g.roles.keySet()) a.add(member(g, uid));
                JsonObject o = new JsonObject();
                o.add("info", a);
                return o;
            }
            case "chat/addGroupMember": {
                Store.Group g = findGroup(r);
                member(g, me);
                JsonArray ok = new JsonArray(), fail = new JsonArray();
                for (long id : ids(r.need("inviteIds"))) {
                    if (!store.users.containsKey(id)) fail.add(id);
                    else if (g.roles.putIfAbsent(id, Store.MEMBER) == null) {
                        ok.add(id);
                        JsonObject c = new JsonObject();
                        c.addProperty("inviteeId", id);
                        c.addProperty("inviteeName", store.users.get(id).name);
                        groupNotice(g, me, 10, c);
                    }
                }
                JsonObject added = new JsonObject(); // the settings read info as {ok, fail}: ids added, ids of no user
                added.add("ok", ok);
                added.add("fail", fail);
                return info(added.toString());
            }
            case "chat/requestGroupJoin": {
                Store.Group g = findGroup(r);
                if (g.roles.containsKey(me.id)) throw new Fail(REFUSED, "你已在群中");
                g.applicants.add(me.id);
                JsonObject c = new JsonObject();
                c.addProperty("answer", r.get("answer"));
                for (Map.Entry<Long, String> e : g.roles.entrySet()) {
                    if (!Store.MEMBER.equals(e.getValue())) notice(e.getKey(), me, 13, withGroup(c, g));
                }
                return info("已申请");
            }
            case "chat/removeGroupMember": {
                Store.Group g = findGroup(r);
                for (long dest : ids(r.need("destId"))) { // the delete screen sends the ticked members, comma-separated
                    if (!manages(g, me.id) || Store.OWNER.equals(g.roles.get(dest))) throw new Fail(REFUSED, "没有权限");
                    if (g.roles.remove(dest) == null) throw new Fail(REFUSED, "对方不在群中");
                    JsonObject c = new JsonObject(); // the app's removal notice: the removed member drops the group, the rest their row
                    c.addProperty("memberId", String.valueOf(dest));
                    groupNotice(g, me, 64, c);
                    notice(dest, g.id, me, 64, withGroup(c, g));
                }
                return info("已移出");
            }
            case "chat/quitGroup": {
                Store.Group g = findGroup(r);
                member(g, me);
                if (me.id == g.ownerId) throw new Fail(REFUSED, "群主请先转让或解散群");
                g.roles.remove(me.id);
                groupNotice(g, me, 9, null);
                return info("已退出");
            }
            case "chat/dismissGroup": {
                Store.Group g = findGroup(r);
                if (me.id != g.ownerId) throw new Fail(REFUSED, "只有群主可以解散群");
                groupNotice(g, me, 51, null);
                store.groups.remove(g.id);
                return info("已解散");
            }
            case "v2/chat/updateGroup":
            case "chat/updateGroupDesc":
            case "chat/setGroupHeader": {
                Store.Group g = findGroup(r);
                member(g, me);
                if (r.p.containsKey("name")) g.name = r.get("name");
                if (r.p.containsKey("descriptions")) g.descriptions = r.get("descriptions");
                if (r.p.containsKey("headUrl")) g.headUrl = r.get("headUrl");
                groupNotice(g, me, 25, null);
                return group(g, me.id);
            }
            case "chat/setGroupAdmin": {
                Store.Group g = findGroup(r);
                if (me.id != g.ownerId) throw new Fail(REFUSED, "只有群主可以设置管理员");
                long dest = r.id("destId");
                if (!g.roles.containsKey(dest) || dest == g.ownerId) throw new Fail(REFUSED, "对方不在群中");
                g.roles.put(dest, "1".equals(r.get("isSet")) ? Store.ADMIN : Store.MEMBER);
                groupNotice(g, me, "1".equals(r.get("isSet")) ? 54 : 55, null);
                return info("设置成功");
            }
            case "chat/transGroup": {
                Store.Group g = findGroup(r);
                long dest = r.id("destId");
                if (me.id != g.ownerId) throw new Fail(REFUSED, "只有群主可以转让");
                if (!g.roles.containsKey(dest)) throw new Fail(REFUSED, "对方不在群中");
                g.roles.put(me.id, Store.MEMBER);
                g.roles.put(dest, Store.OWNER);
                g.ownerId = dest;
                groupNotice(g, me, 52, null);
                return info("已转让");
            }
            case "chat/setGroupSpeak": {
                Store.Group g = findGroup(r);
                if (!manages(g, me.id)) throw new Fail(REFUSED, "没有权限");
                g.speakStatus = r.need("speakStatus");
                groupNotice(g, me, "1".equals(g.speakStatus) ? 309 : 310, null);
                return info(g.speakStatus);
            }
            case "chat/createGroupNote": {
                Store.Group g = findGroup(r);
                if (!manages(g, me.id)) throw new Fail(REFUSED, "没有权限");
                JsonObject n = new JsonObject();
                n.addProperty("noteId", store.nextId());
                n.addProperty("id", n.get("noteId").getAsString()); // the app's NoticeBean reads id
                n.addProperty("groupId", g.id);
                n.addProperty("userId", me.id);
                n.addProperty("title", r.get("title"));
                n.addProperty("content", r.need("content"));
                n.addProperty("createTime", System.currentTimeMillis());
                g.notes.add(0, n);
                groupNotice(g, me, 48, n.deepCopy());
                return n;
            }
            case "chat/getNoteList": {
                Store.Group g = findGroup(r);
                member(g, me);
                JsonArray a = new JsonArray();
                g.notes.forEach(a::add);
                JsonObject o = new JsonObject();
                o.add("info", a);
                // the notice screens read list, page, total and editable ("1": the caller may edit)
                o.add("list", a);
                o.addProperty("page", "1");
                o.addProperty("total", "1");
                o.addProperty("editable", manages(g, me.id) ? "1" : "0");
                return o;
            }
            case "chat/deleteGroupNote": {
                Store.Group g = findGroup(r);
                if (!manages(g, me.id)) throw new Fail(REFUSED, "没有权限");
                long noteId = r.id("noteId");
                if (!g.notes.removeIf(n -> n.get("noteId").getAsLong() == noteId)) throw new Fail(REFUSED, "公告不存在");
                return info("已删除");
            }
            case "v2/chat/queryGroup": {
                String q = r.need("groupName");
                JsonArray a = new JsonArray();
                for (Store.Group g : store.groups.values()) {
                    if (g.name.contains(q) || String.valueOf(g.id).equals(q)) a.add(group(g, me.id));
                }
                JsonObject o = new JsonObject();
                o.add("info", a);
                return o;
            }
            case "chat/commonGroup": {
                long friend = r.id("friendId");
                JsonArray a = new JsonArray();
                for (Store.Group g : store.groupsOf(me.id)) {
                    if (g.roles.containsKey(friend)) a.add(group(g, me.id));
                }
                JsonObject o = new JsonObject();
                o.add("info", a);
                return o;
            }
            // tops, favorites, reports
            case "chat/setTop":
                store.tops.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(r.need("destType") + ":" + r.need("destId"));
                return info("已置顶");
            case "chat/cancleTop":
                store.tops.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).remove(r.get("destType") + ":" + r.need("destId"));
                return info("已取消置顶");
            case "favorite/addFavorite": {
                JsonObject f = new JsonObject();
                f.addProperty("favoriteId", store.nextId());
                f.add("id", f.get("favoriteId")); // the collections list keys its rows by id
                for (String k : new String[]{"category", "content", "fromHeadUrl", "fromId", "fromName"}) f.addProperty(k, r.get(k));
                f.addProperty("createTime", System.currentTimeMillis());
                store.favorites.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, f);
                return info("已收藏");
            }
            case "favorite/getFavorite": {
                JsonArray a = new JsonArray();
                store.favorites.getOrDefault(me.id, new ArrayList<>()).forEach(a::add);
                JsonObject o = new JsonObject();
                o.add("list", a);
                return o;
            }
            case "favorite/delFavorite": {
                long id = r.id("favoriteId");
                if (!store.favorites.getOrDefault(me.id, new ArrayList<>()).removeIf(f -> f.get("favoriteId").getAsLong() == id)) {
                    throw new Fail(REFUSED, "收藏不存在");
                }
                return info("已删除");
            }
            case "chat/report":
            case "chat/addSuggest": {
                JsonObject rep = gson.toJsonTree(r.p).getAsJsonObject();
                rep.addProperty("kind", r.path);
                rep.addProperty("from", me.id);
                rep.addProperty(r.path.equals("chat/report") ? "add_date" : "add_time",
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                store.reports.add(rep);
                return info("已提交");
            }
            case "v2/chat/recallMsg":
                return recall(r, me);
            case "v2/chat/authLogin": {
                String device = r.need("uniqueId");
                if (!Long.valueOf(me.id).equals(store.deviceRequests.get(device))) throw new Fail(REFUSED, "没有该设备的登录请求");
                store.deviceRequests.remove(device);
                if (!"1".equals(r.get("agree"))) return info("已拒绝");
                me.devices.add(device);
                JsonObject c = new JsonObject();
                c.addProperty("msgString", store.issueToken(me)); // the new device's session
                server.im().toDevice(device, ImServer.frame(ImServer.SYSTEM, me.id, me.id, DEVICE_APPROVED, c));
                return info("已同意");
            }
            case "v2/wallet/getBalance":
                return new JsonPrimitive(String.format("%.2f", me.balance / 100.0)); // the bare amount, as Observable<String> reads it
            default:
                if (r.path.startsWith("family/")) return ReliableApi.of(store).route(r, me);
                if (SmsApi.PATHS.contains(r.path)) return SmsApi.route(r, store, me);
                { JsonElement served = FriendsApi.route(r, me, store); if (served != null) return served; }
                { JsonElement served = MomentsApi.route(r, me, store, server); if (served != null) return served; }
                { JsonElement served = ChatApi.route(r, me, store, server); if (served != null) return served; }
                { JsonElement served = StartApi.route(r, me, this); if (served != null) return served; }
                { JsonElement served = AdApi.route(r, me, store); if (served != null) return served; }
                { JsonElement served = BillingApi.route(r, me, store, server); if (served != null) return served; }
                return ShopApi.route(r, me, store); // the mall (v2/mall/*); anything else is not served
        }
    }

    private JsonElement register(Req r) {
        String mobile = r.need("mobile");
        if (store.byMobile(mobile) != null) throw new Fail(REFUSED, "该手机号已注册");
        String code = r.p.containsKey("verifyCode") ? r.get("verifyCode") : r.get("validateNum");
        checkCode(mobile, code);
        Store.User u = store.addUser(mobile, r.need("pwd"), r.get("name"));
        u.headUrl = r.get("headUrl");
        u.sex = r.get("sex");
        u.uniqueId = r.get("uniqueId");
        if (!u.uniqueId.isEmpty()) u.devices.add(u.uniqueId);
        return session(u, r);
    }

    private JsonElement login(Req r) {
        Store.User u = store.byMobile(r.need("mobile"));
        if (u == null) throw new Fail(NO_USER, "用户不存在");
        if (!u.pwd.equals(r.get("pwd"))) throw new Fail(REFUSED, "密码错误");
        String device = r.get("uniqueId");
        if (!device.isEmpty() && !u.devices.isEmpty() && !u.devices.contains(device)) {
            if (r.get("authCode").isEmpty()) {
                // the user's logged-in devices are asked (AutoActivity), the new one waits on /im/authWs
                store.deviceRequests.put(device, u.id);
                JsonObject c = new JsonObject();
                c.addProperty("uniqueId", device);
                c.addProperty("deviceModel", r.get("deviceModel"));
                c.addProperty("deviceName", r.get("deviceName"));
                server.im().push(u.id, ImServer.SYSTEM, u.id, DEVICE_ASKS, c);
                throw new Fail(NEW_DEVICE, "新设备登录，请在已登录的设备上确认或验证手机号");
            }
            checkCode(u.mobile, r.get("authCode")); // the SMS code the new device was sent (AutoActivity)
            store.deviceRequests.remove(device);
        }
        if (!device.isEmpty()) {
            u.uniqueId = device;
            u.devices.add(device);
        }
        return session(u, r);
    }

    /** The login answer: the user, a new token and the IM address on the host the caller used. */
    private JsonObject session(Store.User u, Req r) {
        JsonObject o = user(u, u);
        o.addProperty("token", store.issueToken(u));
        String host = r.host.replaceAll(":\\d+$", "").replaceFirst("^api\\.", "");
        boolean named = !host.matches("[\\d.]+") && !host.startsWith("[");
        o.addProperty("imServerUrl", "ws://" + (named ? "ws." : "") + host + ":" + server.imPort() + "/im?token=");
        o.addProperty("isReqEngineer", 0);
        o.addProperty("isReqCelebrity", 0);
        return o;
    }

    private void checkCode(String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Fail(REFUSED, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    private JsonElement requestFriend(Req r, Store.User me) {
        long dest = r.id("destId");
        Store.User u = store.users.get(dest);
        if (u == null) throw new Fail(NO_USER, "用户不存在");
        if (dest == me.id) throw new Fail(REFUSED, "不能添加自己为好友");
        if (store.blacksOf(dest).contains(me.id)) throw new Fail(REFUSED, "对方拒绝了你的请求");
        if (store.areFriends(me.id, dest) && store.areFriends(dest, me.id)) throw new Fail(REFUSED, "对方已是你的好友");
        if ("0".equals(u.needAuth) || store.requestsTo(me.id).contains(dest)) {
            store.befriend(me.id, dest);
            notice(dest, me, 23, null);
            return user(u, me);
        }
        store.requestsTo(dest).add(me.id);
        notice(dest, me, 11, null);
        return user(u, me);
    }

    /** destType 2 accepts a request to join a group (groupId), otherwise a friend request. */
    private JsonElement accept(Req r, Store.User me) {
        long dest = r.id("destId");
        if ("2".equals(r.get("destType"))) {
            Store.Group g = store.groups.get(r.id("groupId"));
            if (g == null) throw new Fail(REFUSED, "群不存在");
            if (!manages(g, me.id)) throw new Fail(REFUSED, "没有权限");
            if (!g.applicants.remove(dest)) throw new Fail(REFUSED, "没有该入群申请");
            g.roles.putIfAbsent(dest, Store.MEMBER);
            groupNotice(g, store.users.get(dest), 8, null);
            return group(g, me.id);
        }
        if (!store.requestsTo(me.id).contains(dest)) throw new Fail(REFUSED, "没有该好友申请");
        store.befriend(me.id, dest);
        notice(dest, me, 12, null);
        notice(dest, me, 23, null);
        return user(store.users.get(dest), me);
    }

    private JsonElement recall(Req r, Store.User me) {
        String msgId = r.need("msgId");
        for (JsonObject m : store.messages) {
            if (!msgId.equals(m.get("msgId").getAsString())) continue;
            if (m.get("fromId").getAsLong() != me.id) throw new Fail(REFUSED, "只能撤回自己的消息");
            JsonObject c = new JsonObject();
            c.addProperty("msgId", msgId);
            int fromType = m.get("fromType").getAsInt();
            long dest = m.get("destId").getAsLong();
            m.addProperty("recalled", true);
            if (fromType == ImServer.GROUP) {
                Store.Group g = store.groups.get(dest);
                if (g != null) {
                    for (Long uid : g.roles.keySet()) {
                        if (uid != me.id) server.im().push(uid, ImServer.GROUP, me.id, ImServer.MSG_RECALL, c);
                    }
                }
            } else {
                server.im().push(dest, ImServer.SINGLE, me.id, ImServer.MSG_RECALL, c);
            }
            return info("已撤回");
        }
        throw new Fail(REFUSED, "消息不存在");
    }

    private void notice(long dest, Store.User from, int type, JsonObject content) {
        notice(dest, dest, from, type, content);
    }

    /** A notice to dest in a frame whose destId is frameDest: a group's notice carries the group, which the app reads it under. */
    private void notice(long dest, long frameDest, Store.User from, int type, JsonObject content) {
        JsonObject c = content == null ? new JsonObject() : content;
        c.addProperty("userId", from.id);
        c.addProperty("fromName", from.name);
        c.addProperty("name", from.name);
        c.addProperty("imageIconUrl", from.headUrl);
        c.addProperty("headUrl", from.headUrl);
        c.addProperty("yxId", from.yxId);
        c.addProperty("msgString", "");
        if (type == 11) server.im().notify(dest, from.id, ImServer.SYSTEM, type, c); // the new-friends list reads its rows so
        else server.im().push(dest, frameDest, ImServer.SYSTEM, from.id, type, c);
    }

    private void groupNotice(Store.Group g, Store.User from, int type, JsonObject content) {
        for (Long uid : new ArrayList<>(g.roles.keySet())) {
            notice(uid, g.id, from, type, withGroup(content == null ? new JsonObject() : content.deepCopy(), g));
        }
    }

    private static JsonObject withGroup(JsonObject c, Store.Group g) {
        c.addProperty("groupId", String.valueOf(g.id));
        c.addProperty("groupName", g.name);
        c.addProperty("destId", String.valueOf(g.id));
        return c;
    }

    private JsonObject prepare() {
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"keywords", "sensitiveWords", "topList", "myInfo", "friendsInfo", "groupsInfo", "labelInfo"}) {
            o.addProperty(k, now);
            o.addProperty(k + "New", now);
        }
        return o;
    }

    private JsonObject ready(Store.User me) {
        JsonObject o = new JsonObject();
        o.add("myInfo", user(me, me));
        o.add("friendsInfo", friendList(me));
        o.add("groupsInfo", groupList(me));
        o.add("deledFriendsInfo", new JsonArray());
        o.add("labelInfo", labels(me).get("labelInfo"));
        o.add("topList", tops(me));
        o.addProperty("keywords", "");
        o.addProperty("payInfo", "");
        o.addProperty("hideShop", "1");
        o.addProperty("hideRecharge", "1");
        return o;
    }

    JsonArray friendList(Store.User me) {
        JsonArray a = new JsonArray();
        for (Long id : store.friendsOf(me.id).keySet()) a.add(user(store.users.get(id), me));
        return a;
    }

    JsonArray groupList(Store.User me) {
        JsonArray a = new JsonArray();
        for (Store.Group g : store.groupsOf(me.id)) a.add(group(g, me.id));
        return a;
    }

    private JsonArray tops(Store.User me) {
        JsonArray a = new JsonArray();
        for (String t : store.tops.getOrDefault(me.id, new java.util.HashSet<>())) {
            String[] parts = t.split(":", 2);
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(me.id));
            o.addProperty("destType", Integer.parseInt(parts[0]));
            o.addProperty("destId", parts[1]);
            a.add(o);
        }
        return a;
    }

    private JsonObject labels(Store.User me) {
        JsonArray a = new JsonArray();
        for (Store.Label l : store.labelsOf(me.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("lableId", l.id);
            o.addProperty("lableName", l.name);
            StringBuilder ids = new StringBuilder();
            for (Long id : l.friendIds) ids.append(ids.length() == 0 ? "" : ",").append(id);
            o.addProperty("friendIds", ids.toString());
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("info", a);
        o.add("labelInfo", a.deepCopy());
        return o;
    }

    /** A user as the viewer sees them, in the field names of the app's ImFriendEntivity. */
    private JsonObject user(Store.User u, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("phone", u.mobile);
        o.addProperty("name", u.name);
        o.addProperty("nickName", u.name);
        o.addProperty("headUrl", u.headUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("sign", u.sign);
        o.addProperty("yxId", u.yxId);
        o.addProperty("IMNo", u.yxId);
        o.addProperty("qxNo", u.yxId);
        o.addProperty("city", u.city);
        o.addProperty("province", u.province);
        o.addProperty("co", u.co);
        o.addProperty("coAddress", u.coAddress);
        o.addProperty("coWeb", u.coWeb);
        o.addProperty("industry", u.industry);
        o.addProperty("occupation", u.occupation);
        o.addProperty("maritalStatus", u.maritalStatus);
        o.addProperty("createTime", String.valueOf(u.createTime));
        o.addProperty("mapId", "0");
        o.addProperty("isOnline", server.im().online(u.id) ? "1" : "0");
        if (u == viewer) {
            o.addProperty("needAuth", u.needAuth);
            o.addProperty("newNotification", u.newNotification);
            o.addProperty("searchMobile", u.searchMobile);
            o.addProperty("hideHomeAds", u.hideHomeAds);
            o.addProperty("payInfo", MomentsApi.payInfo(store, u.id)); // the pay password as set (its MD5), "" for none
            return o;
        }
        boolean friend = store.areFriends(viewer.id, u.id);
        o.addProperty("friendType", friend ? 1 : 0);
        String remark = friend ? store.friendsOf(viewer.id).get(u.id) : "";
        o.addProperty("remark", remark);
        o.addProperty("markName", remark);
        o.addProperty("isStar", friend && store.starsOf(viewer.id).contains(u.id) ? "1" : "0");
        o.addProperty("isBlack", store.blacksOf(viewer.id).contains(u.id) ? "1" : "0");
        o.addProperty("isBeBlack", store.blacksOf(u.id).contains(viewer.id) ? "1" : "0");
        o.addProperty("isBeDel", friend && !store.areFriends(u.id, viewer.id) ? "1" : "0");
        return o;
    }

    private JsonObject group(Store.Group g, long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("groupId", g.id);
        o.addProperty("id", g.id); // the app reads a served group's id as getId()
        o.addProperty("qid", String.valueOf(g.id));
        o.addProperty("name", g.name);
        o.addProperty("headUrl", g.headUrl);
        o.addProperty("descriptions", g.descriptions);
        o.addProperty("createrId", g.ownerId);
        o.addProperty("memberNum", g.roles.size());
        o.addProperty("speakStatus", g.speakStatus);
        o.addProperty("createTime", String.valueOf(g.createTime));
        o.addProperty("role", g.roles.getOrDefault(viewer, ""));
        o.addProperty("isDismiss", "0");
        o.addProperty("receiveTip", g.receiveTips.getOrDefault(viewer, 1));
        if (!g.notes.isEmpty()) o.addProperty("notice", g.notes.get(0).get("content").getAsString());
        return o;
    }

    /** A group member in the field names of the app's GroupFriendEntivity. */
    private JsonObject member(Store.Group g, long uid) {
        Store.User u = store.users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("belongGroupId", g.id);
        o.addProperty("uid", uid);
        o.addProperty("id", uid); // the app files a member's user id from id (ChatUtils.saveGroupFriends)
        o.addProperty("name", u.name);
        o.addProperty("nickName", u.name);
        o.addProperty("headUrl", u.headUrl);
        o.addProperty("mobile", u.mobile);
        o.addProperty("sex", u.sex);
        o.addProperty("sign", u.sign);
        o.addProperty("yxId", u.yxId);
        o.addProperty("role", g.roles.get(uid));
        o.addProperty("markName", g.marks.getOrDefault(uid, ""));
        return o;
    }

    private void member(Store.Group g, Store.User me) {
        if (!g.roles.containsKey(me.id)) throw new Fail(REFUSED, "你不在该群中");
    }

    private static boolean manages(Store.Group g, long uid) {
        String role = g.roles.get(uid);
        return Store.OWNER.equals(role) || Store.ADMIN.equals(role);
    }

    /** The user named by destId, else userId, else yxId. */
    private Store.User findUser(Req r) {
        String key = !r.get("destId").isEmpty() ? "destId" : !r.get("userId").isEmpty() ? "userId" : null;
        Store.User u = null;
        if (key != null) {
            u = store.users.get(r.id(key));
        } else {
            String yxId = r.need("yxId");
            for (Store.User each : store.users.values()) {
                if (yxId.equals(each.yxId)) u = each;
            }
        }
        if (u == null) throw new Fail(NO_USER, "用户不存在");
        return u;
    }

    private Store.Group findGroup(Req r) {
        Store.Group g = store.groups.get(r.id("groupId"));
        if (g == null) throw new Fail(REFUSED, "群不存在");
        return g;
    }

    private Store.Label label(Store.User me, long id) {
        for (Store.Label l : store.labelsOf(me.id)) {
            if (l.id == id) return l;
        }
        throw new Fail(REFUSED, "标签不存在");
    }

    private String defaultName(Store.Group g) {
        StringBuilder b = new StringBuilder();
        Iterator<Long> it = g.roles.keySet().iterator();
        for (int i = 0; i < 3 && it.hasNext(); i++) b.append(i == 0 ? "" : "、").append(store.users.get(it.next()).name);
        return b.toString();
    }

    private JsonObject ipInfo(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", r.ip);
        o.addProperty("country", "");
        o.addProperty("region", "");
        o.addProperty("city", "");
        return o;
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }

    private static void setField(Store.User u, String name, String value) {
        try {
            Store.User.class.getDeclaredField(name).set(u, value);
        } catch (ReflectiveOperationException e) {
            throw new Fail(REFUSED, "无效的字段 " + name);
        }
    }

    private static List<Long> ids(String csv) {
        List<Long> list = new ArrayList<>();
        for (String s : csv.split("[,\\s]+")) {
            try {
                if (!s.isEmpty()) list.add(Long.parseLong(s));
            } catch (NumberFormatException ignored) {
                // a name in the list that is no user id is skipped
            }
        }
        return list;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
