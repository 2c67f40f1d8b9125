/*
 * Local stand-in for the app's server, friends part: the endpoints of the friend discovery screens
 * that Api does not serve itself. Answers are computed from the state in Store.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.base.baselib.utils.NumericCipher;

final class FriendsApi {
    /** Two shakes or bumps match when no more than this apart; bumps only within BUMP_KM. */
    private static final long MATCH_MS = 30000;
    private static final double BUMP_KM = 1;
    /** Complaints or suggestions in one page of their history. */
    private static final int REPORT_PAGE = 10;

    private FriendsApi() {
    }

    /** The answer for r, or null when the path is not one of these endpoints. */
    static JsonElement route(Api.Req r, Store.User me, Store store) {
        switch (r.path) {
            case "chat/soulMeet":
                return soulMeet(r.get("secret"), me, store);
            case "chat/queryReport":
                return reports("chat/report", (int) r.id("page"), me, store);
            case "chat/querySuggest":
                return reports("chat/addSuggest", (int) r.id("page"), me, store);
            case "chat/setStar":
            case "chat/cancelStar": {
                long dest = r.id("destId");
                if (!store.areFriends(me.id, dest)) throw new Api.Fail(Api.REFUSED, "对方不是你的好友");
                if (r.path.equals("chat/setStar")) store.starsOf(me.id).add(dest);
                else store.starsOf(me.id).remove(dest);
                JsonObject o = new JsonObject();
                o.addProperty("info", "操作成功");
                return o;
            }
            case "chat/inviteContact":
                return inviteContact(r.need("contact"), me, store);
            case "v2/chat/changeMobile":
                return changeMobile(NumericCipher.decode(r.need("mobile"), "1"), r.get("vccode"), me, store);
            case "v2/chat/near":
                me.place = new double[]{Double.parseDouble(r.need("longitude")), Double.parseDouble(r.need("latiude"))};
                return near(r.get("conditions"), me, store);
            case "chat/shake": {
                me.shookAt = System.currentTimeMillis();
                me.place = new double[]{Double.parseDouble(r.need("longitude")), Double.parseDouble(r.need("latiude"))};
                String sex = r.get("conditions");
                double km = Double.parseDouble(r.need("distance")) / 1000;
                return matched(me, store, u -> me.shookAt - u.shookAt < MATCH_MS && km(me.place, u.place) <= km
                        && !("2".equals(sex) && !"1".equals(u.sex)) && !("3".equals(sex) && "1".equals(u.sex)));
            }
            case "chat/bump":
                me.bumpedAt = System.currentTimeMillis();
                me.place = new double[]{Double.parseDouble(r.need("longitude")), Double.parseDouble(r.need("latiude"))};
                return matched(me, store, u -> me.bumpedAt - u.bumpedAt < MATCH_MS && km(me.place, u.place) <= BUMP_KM);
            case "v2/chat/cancelAccount": {
                store.users.remove(me.id);
                store.tokens.values().removeIf(id -> id == me.id);
                store.friends.remove(me.id);
                for (java.util.Map<Long, String> friends : store.friends.values()) friends.remove(me.id);
                JsonObject o = new JsonObject();
                o.addProperty("info", "账户已注销");
                return o;
            }
            case "chat/clear": {
                me.place = null;
                JsonObject o = new JsonObject();
                o.addProperty("info", "位置信息已清除");
                return o;
            }
            default:
                return null;
        }
    }

    /**
     * Users who are not the caller nor the caller's friends, filtered by the shake sex setting
     * ("1" anyone, "2" men, "3" women), as {info: [{user: {...}}]}.
     */
    private static JsonElement soulMeet(String sex, Store.User me, Store store) {
        JsonArray list = new JsonArray();
        for (Store.User u : store.users.values()) {
            if (u.id == me.id || store.areFriends(me.id, u.id)) continue;
            if ("2".equals(sex) && !"1".equals(u.sex)) continue;
            if ("3".equals(sex) && "1".equals(u.sex)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("headUrl", u.headUrl);
            user.addProperty("nickName", u.name);
            user.addProperty("name", u.name);
            user.addProperty("sex", u.sex);
            user.addProperty("sign", u.sign);
            user.addProperty("maritalStatus", u.maritalStatus);
            user.addProperty("yxId", u.yxId);
            JsonObject item = new JsonObject();
            item.add("user", user);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("info", list);
        return o;
    }

    /**
     * The registered users among the uploaded phone contacts ([{name, phone}]), the caller left out,
     * as {info: [{id, mobile, nickName, markName, headUrl, yxId, isFriend}]}.
     */
    private static JsonElement inviteContact(String contact, Store.User me, Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : JsonParser.parseString(contact).getAsJsonArray()) {
            JsonElement phone = e.getAsJsonObject().get("phone");
            Store.User u = phone == null ? null : store.byMobile(phone.getAsString());
            if (u == null || u.id == me.id) continue;
            boolean friend = store.areFriends(me.id, u.id);
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("mobile", u.mobile);
            o.addProperty("nickName", u.name);
            o.addProperty("markName", friend ? store.friendsOf(me.id).get(u.id) : "");
            o.addProperty("headUrl", u.headUrl);
            o.addProperty("yxId", u.yxId);
            o.addProperty("isFriend", friend ? "1" : "0");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("info", list);
        return o;
    }

    /**
     * Page page (from 1) of REPORT_PAGE of the caller's complaints (chat/report) or suggestions
     * (chat/addSuggest), newest first, as {total, list: [...]}.
     */
    private static JsonElement reports(String kind, int page, Store.User me, Store store) {
        JsonArray list = new JsonArray();
        int skip = (page - 1) * REPORT_PAGE, total = 0;
        for (int i = store.reports.size() - 1; i >= 0; i--) {
            JsonObject rep = store.reports.get(i);
            if (!kind.equals(rep.get("kind").getAsString()) || rep.get("from").getAsLong() != me.id) continue;
            if (total++ < skip || list.size() == REPORT_PAGE) continue;
            JsonObject o = rep.deepCopy();
            o.addProperty("id", i + 1);
            o.addProperty("creator", me.id);
            o.addProperty("status", "0");
            if (rep.has("evidence")) o.add("evidentce", rep.get("evidence"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("list", list);
        return o;
    }

    /** Binds the caller to mobile (sent in the app's NumericCipher) once vccode is the SMS code the server issued to it. */
    private static JsonElement changeMobile(String mobile, String vccode, Store.User me, Store store) {
        if (!vccode.equals(store.smsCodes.get(mobile))) throw new Api.Fail(Api.REFUSED, "验证码错误");
        if (store.byMobile(mobile) != null) throw new Api.Fail(Api.REFUSED, "该手机号已被注册");
        store.smsCodes.remove(mobile);
        me.mobile = mobile;
        JsonObject o = new JsonObject();
        o.addProperty("info", "手机号已更换");
        return o;
    }

    /**
     * The other users with a place, nearest first, "men" or "women" (sex "1" or "2") as asked,
     * as {info: [{mapId, user: {..., distance in km}}]}.
     */
    private static JsonElement near(String conditions, Store.User me, Store store) {
        java.util.List<Store.User> near = new java.util.ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.id == me.id || u.place == null) continue;
            if ("men".equals(conditions) && !"1".equals(u.sex) || "women".equals(conditions) && !"2".equals(u.sex)) continue;
            near.add(u);
        }
        near.sort(java.util.Comparator.comparingDouble(u -> km(me.place, u.place)));
        JsonArray list = new JsonArray();
        for (Store.User u : near) {
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("headUrl", u.headUrl);
            user.addProperty("nickName", u.name);
            user.addProperty("name", u.name);
            user.addProperty("sex", u.sex);
            user.addProperty("sign", u.sign);
            user.addProperty("yxId", u.yxId);
            user.addProperty("maritalStatus", u.maritalStatus);
            user.addProperty("longitude", String.valueOf(u.place[0]));
            user.addProperty("latitude", String.valueOf(u.place[1]));
            user.addProperty("distance", String.format(java.util.Locale.ROOT, "%.3f", km(me.place, u.place)));
            JsonObject item = new JsonObject();
            item.addProperty("mapId", list.size() + 1);
            item.add("user", user);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("info", list);
        return o;
    }

    /** Great-circle distance in km between two {longitude, latitude} places. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** The other users with a place that match, as {info: [{user: {...}}]} (the shake list). */
    private static JsonElement matched(Store.User me, Store store, java.util.function.Predicate<Store.User> match) {
        JsonArray list = new JsonArray();
        for (Store.User u : store.users.values()) {
            if (u.id == me.id || u.place == null || !match.test(u)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("headUrl", u.headUrl);
            user.addProperty("nickName", u.name);
            user.addProperty("name", u.name);
            user.addProperty("sex", u.sex);
            user.addProperty("sign", u.sign);
            user.addProperty("maritalStatus", u.maritalStatus);
            user.addProperty("yxId", u.yxId);
            JsonObject item = new JsonObject();
            item.add("user", user);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("info", list);
        return o;
    }
}
