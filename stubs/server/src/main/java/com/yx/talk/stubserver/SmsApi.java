/*
 * Local stand-in for the server's phone-mark endpoints: chat/phoneTag files a user's mark (tag) on a
 * number, chat/refushPhoneTag hands back the marks filed since a time. Marks are kept in memory per
 * running server, one per user and number.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class SmsApi {
    static final List<String> PATHS = Arrays.asList("chat/phoneTag", "chat/refushPhoneTag");
    private static final Map<Store, List<JsonObject>> MARKS = new WeakHashMap<>();

    private SmsApi() {
    }

    static JsonElement route(Api.Req r, Store store, Store.User me) {
        List<JsonObject> marks = MARKS.computeIfAbsent(store, s -> new ArrayList<>());
        JsonObject out = new JsonObject();
        if (r.path.equals("chat/phoneTag")) {
            String tel = r.need("telphone");
            String tag = r.need("tagType");
            marks.removeIf(m -> m.get("telphone").getAsString().equals(tel) && m.get("userId").getAsLong() == me.id);
            JsonObject mark = new JsonObject();
            mark.addProperty("telphone", tel);
            mark.addProperty("tagType", tag);
            mark.addProperty("userId", me.id);
            mark.addProperty("time", System.currentTimeMillis());
            marks.add(mark);
            out.addProperty("info", "标记成功");
            return out;
        }
        long since;
        try {
            since = r.get("time").isEmpty() ? 0 : Long.parseLong(r.get("time"));
        } catch (NumberFormatException e) {
            throw new Api.Fail(Api.REFUSED, "参数 time 不是数字");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : marks) {
            if (m.get("time").getAsLong() >= since) list.add(m);
        }
        out.addProperty("info", list.toString());
        return out;
    }
}
