/*
 * Local stand-in for the server's phone-mark endpoints: chat/phoneTag files a user's mark (tag) on a
 * number, chat/refushPhoneTag hands back the marks filed since a time. Marks are kept in memory per
 * running server, one per user and number. chat/queryHarassTel, the harassment lookup, answers from
 * those marks in that server's own envelope (serveHarass).
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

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

    /**
     * The harassment lookup: code 1 with data.harassPhone, the latest mark filed on the form's tel,
     * or code 0 when nobody marked it.
     */
    static boolean serveHarass(HttpExchange ex, String path, Store store) throws IOException {
        if (!path.equals("chat/queryHarassTel")) return false;
        String tel = "";
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("tel=")) tel = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
        }
        String mark = null;
        synchronized (store) {
            for (JsonObject m : MARKS.getOrDefault(store, new ArrayList<>())) {
                if (m.get("telphone").getAsString().equals(tel)) mark = m.get("tagType").getAsString();
            }
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", mark == null ? 0 : 1);
        if (mark != null) {
            JsonObject data = new JsonObject();
            data.addProperty("harassPhone", mark);
            env.add("data", data);
        }
        byte[] body = env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return true;
    }
}
