/*
 * Local stand-in for the app's server, promotion posts (advertising/*): a post is composed
 * (advertising/adver POST) at a price per person it is pushed to, paid from the wallet with the
 * pay password (advertising/pay) and then pushed over the IM socket to as many other users as were
 * paid for (a system message of type 43: the post's content with its sender and id), listed (GET) and
 * deleted (DELETE); advertising/nearNum counts the other users (the stand-in keeps no locations).
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class BillingApi {
    /** The stand-in's price of one push, in cents. */
    static final long CENTS_PER_PUSH = 10;
    private static final Map<Store, Map<Long, JsonObject>> STATES = new WeakHashMap<>();

    private BillingApi() {
    }

    /** Answers the promotion post paths, or null for any other path. */
    static JsonElement route(Api.Req r, Store.User me, Store store, LocalServer server) {
        if (!r.path.startsWith("advertising/")) return null;
        Map<Long, JsonObject> ads = STATES.computeIfAbsent(store, s -> new LinkedHashMap<>());
        if (r.path.startsWith("advertising/nearNum/")) return info(String.valueOf(store.users.size() - 1));
        switch (r.path) {
            case "advertising/adver":
                if (r.p.containsKey("total")) return compose(r, me, store, ads);
                if (r.p.containsKey("adverId")) {
                    JsonObject ad = ads.get(r.id("adverId"));
                    if (ad == null || ad.get("userId").getAsLong() != me.id) throw new Api.Fail(Api.REFUSED, "推广不存在");
                    ad.addProperty("isdelete", 1);
                    return info("已删除");
                }
                JsonArray list = new JsonArray();
                for (JsonObject ad : ads.values()) {
                    if (ad.get("userId").getAsLong() == me.id && ad.get("isdelete").getAsInt() == 0) list.add(ad);
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return o;
            case "advertising/pay": {
                JsonObject ad = ads.get(r.id("orderId"));
                if (ad == null || ad.get("userId").getAsLong() != me.id) throw new Api.Fail(Api.REFUSED, "订单不存在");
                if ("1".equals(ad.get("status").getAsString())) throw new Api.Fail(Api.REFUSED, "订单已支付");
                MomentsApi.pay(store, me, r.get("payPwd"), ad.get("pushTotal").getAsLong() * CENTS_PER_PUSH, "推广");
                ad.addProperty("status", "1");
                JsonObject c = JsonParser.parseString(ad.get("content").getAsString()).getAsJsonObject();
                c.addProperty("fromName", me.name);
                c.addProperty("adverId", ad.get("id").getAsString());
                long left = ad.get("pushTotal").getAsLong();
                for (Long uid : new ArrayList<>(store.users.keySet())) {
                    if (uid != me.id && left-- > 0) server.im().push(uid, ImServer.SYSTEM, me.id, 43, c);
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
        ad.addProperty("adveType", r.get("adverType"));
        ad.addProperty("contentType", r.get("contentType"));
        ad.addProperty("content", r.need("content"));
        ad.addProperty("pushType", r.get("pushType"));
        ad.addProperty("pushTotal", String.valueOf(total));
        ad.addProperty("toalPrice", String.format("%.2f", total * CENTS_PER_PUSH / 100.0));
        ad.addProperty("createTime", System.currentTimeMillis());
        ad.addProperty("reviewStatus", "0");
        ad.addProperty("status", "0"); // unpaid until advertising/pay
        ad.addProperty("isdelete", 0);
        ads.put(id, ad);
        JsonObject in = new JsonObject();
        in.addProperty("adverId", String.valueOf(id));
        in.addProperty("toalPrice", ad.get("toalPrice").getAsString());
        JsonObject o = new JsonObject();
        o.add("info", in);
        return o;
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
