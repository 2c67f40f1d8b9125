/*
 * Local stand-in for the app's server, promotion posts (advertising/*): a post is composed
 * (advertising/adver POST) at a price per person it is pushed to, paid from the wallet with the
 * pay password (advertising/pay) and then pushed over the IM socket to as many other users as were
 * paid for (fromType 4, type 43, fromId the receiver and destId the poster, as the chat list files and opens
 * it: the post's content with its sender's name and id), listed (GET) and
 * cancelled (DELETE), in the form MyIssueBillingAdapter reads (isdelete 1 live, 0 cancelled; status 待付款,
 * then 待推送 once paid); advertising/nearNum counts the other users (the stand-in keeps no locations).
 * And the enterprises behind the posts (enterprice/*): an enterprise authentication is recorded as 已认证
 * on submission, as no reviewer works here, and its enterprise may authorize friends to post for it.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class BillingApi {
    /** The stand-in's price of one push, in cents. */
    static final long CENTS_PER_PUSH = 10;
    /** A post's status before and after it is paid. */
    static final String UNPAID = "待付款", PAID = "待推送";
    private static final Map<Store, Map<Long, JsonObject>> STATES = new WeakHashMap<>();
    /** Per store: user -> the enterprise authentication they submitted, in LeglizeEntivity's fields. */
    private static final Map<Store, Map<Long, JsonObject>> ENTERPRISES = new WeakHashMap<>();
    /** Per store: enterprise user -> the users it authorized. */
    private static final Map<Store, Map<Long, Set<Long>>> AUTHORIZED = new WeakHashMap<>();

    private BillingApi() {
    }

    /** Answers the promotion post paths, or null for any other path. */
    static JsonElement route(Api.Req r, Store.User me, Store store, LocalServer server) {
        if (r.path.startsWith("enterprice/")) return enterprise(r, me, store);
        if (!r.path.startsWith("advertising/")) return null;
        Map<Long, JsonObject> ads = STATES.computeIfAbsent(store, s -> new LinkedHashMap<>());
        if (r.path.startsWith("advertising/nearNum/")) return info(String.valueOf(store.users.size() - 1));
        switch (r.path) {
            case "advertising/adver":
                if (r.p.containsKey("total")) return compose(r, me, store, ads);
                if (r.p.containsKey("adverId")) {
                    JsonObject ad = ads.get(r.id("adverId"));
                    if (ad == null || ad.get("userId").getAsLong() != me.id) throw new Api.Fail(Api.REFUSED, "推广不存在");
                    ad.addProperty("isdelete", 0);
                    return info("已取消");
                }
                JsonArray list = new JsonArray();
                for (JsonObject ad : ads.values()) {
                    if (ad.get("userId").getAsLong() == me.id) list.add(ad);
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return o;
            case "advertising/pay": {
                JsonObject ad = ads.get(r.id("orderId"));
                if (ad == null || ad.get("userId").getAsLong() != me.id) throw new Api.Fail(Api.REFUSED, "订单不存在");
                if (ad.get("isdelete").getAsInt() == 0) throw new Api.Fail(Api.REFUSED, "推广已取消");
                if (!UNPAID.equals(ad.get("status").getAsString())) throw new Api.Fail(Api.REFUSED, "订单已支付");
                MomentsApi.pay(store, me, r.get("payPwd"), ad.get("pushTotal").getAsLong() * CENTS_PER_PUSH, "推广");
                ad.addProperty("status", PAID);
                JsonObject c = JsonParser.parseString(ad.get("content").getAsString()).getAsJsonObject();
                c.addProperty("fromName", me.name);
                c.addProperty("adverId", ad.get("id").getAsString());
                long left = ad.get("pushTotal").getAsLong();
                for (Long uid : new ArrayList<>(store.users.keySet())) {
                    if (uid != me.id && left-- > 0) server.im().notify(uid, me.id, ImServer.POST, 43, c);
                }
                return info("支付成功");
            }
            default:
                return null;
        }
    }

    private static JsonElement compose(Api.Req r, Store.User me, Store store, Map<Long, JsonObject> ads) {
        long total;
        try {
            total = Long.parseLong(r.need("total"));
        } catch (NumberFormatException e) {
            total = 0;
        }
        if (total <= 0) throw new Api.Fail(Api.REFUSED, "推广人数无效");
        JsonObject ad = new JsonObject();
        long id = store.nextId();
        ad.addProperty("id", String.valueOf(id));
        ad.addProperty("orderId", String.valueOf(id));
        ad.addProperty("userId", me.id);
        ad.addProperty("enterpriceName", enterpriseName(store, me.id));
        ad.addProperty("adveType", r.get("adverType"));
        ad.addProperty("contentType", r.get("contentType"));
        ad.addProperty("content", r.need("content"));
        ad.addProperty("pushType", r.get("pushType"));
        ad.addProperty("pushTotal", String.valueOf(total));
        ad.addProperty("toalPrice", String.format("%.2f", total * CENTS_PER_PUSH / 100.0));
        ad.addProperty("createTime", System.currentTimeMillis());
        ad.addProperty("reviewStatus", "0");
        ad.addProperty("status", UNPAID);
        ad.addProperty("isdelete", 1);
        ads.put(id, ad);
        JsonObject in = new JsonObject();
        in.addProperty("adverId", String.valueOf(id));
        in.addProperty("toalPrice", ad.get("toalPrice").getAsString());
        JsonObject o = new JsonObject();
        o.add("info", in);
        return o;
    }

    private static JsonElement enterprise(Api.Req r, Store.User me, Store store) {
        Map<Long, JsonObject> records = ENTERPRISES.computeIfAbsent(store, s -> new LinkedHashMap<>());
        Map<Long, Set<Long>> authorized = AUTHORIZED.computeIfAbsent(store, s -> new LinkedHashMap<>());
        JsonObject mine = records.get(me.id);
        switch (r.path) {
            case "enterprice/auth": {
                JsonObject e = new JsonObject();
                for (String k : new String[]{"enterpriceName", "jurPer", "businessLicense", "idCardFront", "idCardReverse"}) e.addProperty(k, r.need(k));
                e.addProperty("status", "已认证");
                e.addProperty("description", "");
                records.put(me.id, e);
                return info("认证资料已提交");
            }
            case "enterprice/getAuth":
                if (mine == null) throw new Api.Fail(Api.REFUSED, "未提交企业认证");
                return info(mine.toString());
            case "enterprice/authorization": {
                if (mine == null || !"已认证".equals(mine.get("status").getAsString())) throw new Api.Fail(Api.REFUSED, "企业未认证");
                long uid = r.id("authUserId");
                authorized.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(uid);
                return info(mine.get("enterpriceName").getAsString());
            }
            case "enterprice/unAuthorization":
                if (!authorized.getOrDefault(me.id, new LinkedHashSet<>()).remove(r.id("authUserId"))) throw new Api.Fail(Api.REFUSED, "未授权该用户");
                return info("已取消授权");
            case "enterprice/authorizations": {
                JsonArray list = new JsonArray();
                for (long uid : authorized.getOrDefault(me.id, new LinkedHashSet<>())) {
                    Store.User u = store.users.get(uid);
                    if (u == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(u.id));
                    o.addProperty("nickName", u.name);
                    o.addProperty("headUrl", u.headUrl);
                    o.addProperty("remark", store.friendsOf(me.id).getOrDefault(uid, ""));
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("info", list);
                return o;
            }
            default:
                return null;
        }
    }

    /** The enterprise a user posts for: their own, else the first that authorized them; "" for none. */
    private static String enterpriseName(Store store, long uid) {
        Map<Long, JsonObject> records = ENTERPRISES.getOrDefault(store, new LinkedHashMap<>());
        if (records.containsKey(uid)) return records.get(uid).get("enterpriceName").getAsString();
        for (Map.Entry<Long, Set<Long>> e : AUTHORIZED.getOrDefault(store, new LinkedHashMap<>()).entrySet()) {
            if (e.getValue().contains(uid) && records.containsKey(e.getKey())) return records.get(e.getKey()).get("enterpriceName").getAsString();
        }
        return "";
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
