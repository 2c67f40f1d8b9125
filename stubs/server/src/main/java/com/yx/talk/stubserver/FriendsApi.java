/*
 * Local stand-in for the app's server, friends part: the endpoints of the friend discovery screens
 * that Api does not serve itself. Answers are computed from the state in Store.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class FriendsApi {
    private FriendsApi() {
    }

    /** The answer for r, or null when the path is not one of these endpoints. */
    static JsonElement route(Api.Req r, Store.User me, Store store) {
        switch (r.path) {
            case "chat/soulMeet":
                return soulMeet(r.get("secret"), me, store);
            case "chat/queryReport":
                return reports("chat/report", me, store);
            case "chat/querySuggest":
                return reports("chat/addSuggest", me, store);
            case "chat/inviteContact":
                return inviteContact(r.need("contact"), me, store);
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

    /** The caller's complaints (chat/report) or suggestions (chat/addSuggest), newest first, as {total, list: [...]}. */
    private static JsonElement reports(String kind, Store.User me, Store store) {
        JsonArray list = new JsonArray();
        for (int i = store.reports.size() - 1; i >= 0; i--) {
            JsonObject rep = store.reports.get(i);
            if (!kind.equals(rep.get("kind").getAsString()) || rep.get("from").getAsLong() != me.id) continue;
            JsonObject o = rep.deepCopy();
            o.addProperty("id", i + 1);
            o.addProperty("creator", me.id);
            o.addProperty("status", "0");
            if (rep.has("evidence")) o.add("evidentce", rep.get("evidence"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("list", list);
        return o;
    }
}
