/*
 * Local stand-in for the emoji SDK's own server: the SDK's fixed api base BqmmConfig names,
 * https://api.emoji-sdk.example:1443/api, served by LocalServer.startSecure (the SDK appends "/" + scope
 * + path, so requests arrive as /api//token and the like). Requests are GETs with query parameters, or POSTs
 * whose body is JSON; every answer is the SDK's envelope {error_code, message, data, data_list}:
 * error_code 0 carries data, 30001 is the SDK's "token not valid" (it drops its token and asks
 * again), 40004 a code, guid or file not held here, 40000 a request it cannot read.
 * It keeps, in memory per Store, a small catalogue (three packages of four emojis, the categories
 * "recommend" and "preloads") made at start, the access tokens it grants and the usage it is told
 * of; package files (placeholder PNG thumbnails and icons, GIF main images, a zip per package) are
 * drawn from the requested name, in a colour taken from it.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class EmojiApi {
    static final String BASE = "api";
    static final int OK = 0, BAD_REQUEST = 40000, TOKEN_INVALID = 30001, NOT_FOUND = 40004;
    static final int TOKEN_SECONDS = 7200;

    private static final Map<Store, EmojiApi> BY_STORE = new WeakHashMap<>();

    static final class Emo {
        String guid, code, text, packageId;
        int sent; // "send" usages reported through /callback/emojis
    }

    static final class Pkg {
        String guid, name, intro, author;
        long createtime, updatetime;
        int order;
        boolean isEmoji;
        final List<Emo> emojis = new ArrayList<>();
        final Map<String, Integer> actions = new HashMap<>(); // /callback/package/<guid>?action=
    }

    static final class Category {
        String guid, code, name;
        final List<String> packageIds = new ArrayList<>();
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Pkg> packages = new LinkedHashMap<>();
    private final Map<String, Emo> byCode = new LinkedHashMap<>();
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>(); // access token -> expiry (ms)
    private final List<JsonObject> events = new ArrayList<>();

    private EmojiApi() {
        long now = System.currentTimeMillis();
        addPackage("cat", "猫咪", "喵", new String[]{"cat_hi", "cat_cry", "cat_laugh", "cat_sleep"}, new String[]{"你好", "哭", "大笑", "睡觉"}, false, now - 86400000L * 3, 1);
        addPackage("dog", "小狗", "汪", new String[]{"dog_hi", "dog_run", "dog_eat", "dog_ok"}, new String[]{"嗨", "跑", "吃饭", "好的"}, false, now - 86400000L * 2, 2);
        addPackage("face", "小表情", "脸", new String[]{"face_smile", "face_wink", "face_angry", "face_cool"}, new String[]{"微笑", "眨眼", "生气", "酷"}, true, now - 86400000L, 3);
        addCategory("recommend", "推荐", "cat", "dog", "face");
        addCategory("preloads", "预装", "face");
    }

    private void addPackage(String guid, String name, String author, String[] codes, String[] texts, boolean isEmoji, long time, int order) {
        Pkg p = new Pkg();
        p.guid = guid;
        p.name = name;
        p.intro = name + "表情包";
        p.author = author;
        p.createtime = p.updatetime = time;
        p.order = order;
        p.isEmoji = isEmoji;
        for (int i = 0; i < codes.length; i++) {
            Emo e = new Emo();
            e.guid = guid + "-" + (i + 1);
            e.code = codes[i];
            e.text = texts[i];
            e.packageId = guid;
            p.emojis.add(e);
            byCode.put(e.code, e);
        }
        packages.put(guid, p);
    }

    private void addCategory(String code, String name, String... packageIds) {
        Category c = new Category();
        c.guid = "cat-" + code;
        c.code = code;
        c.name = name;
        for (String id : packageIds) c.packageIds.add(id);
        categories.put(code, c);
    }

    /** Serves a request under BASE and answers true; any other path is left to Api. */
    static boolean serve(HttpExchange ex, String path, Store store) throws IOException {
        if (!path.equals(BASE) && !path.startsWith(BASE + "/")) return false;
        EmojiApi api;
        synchronized (BY_STORE) {
            api = BY_STORE.computeIfAbsent(store, s -> new EmojiApi());
        }
        String sub = path.substring(BASE.length()).replaceAll("/+", "/").replaceAll("^/", "");
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String base = "https://" + ex.getRequestHeaders().getFirst("Host") + "/" + BASE + "/";
        if (sub.startsWith("files/")) {
            byte[] file;
            synchronized (api) {
                file = api.file(sub.substring("files/".length()));
            }
            send(ex, file == null ? 404 : 200, file == null ? "text/plain" : type(sub), file == null ? new byte[0] : file);
            return true;
        }
        JsonObject env;
        synchronized (api) {
            env = api.answer(sub, p, body, base);
        }
        send(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private JsonObject answer(String path, Map<String, String> p, String body, String base) {
        JsonObject env = new JsonObject();
        try {
            JsonElement data = route(path, p, body, base, env);
            env.addProperty("error_code", OK);
            env.addProperty("message", "success");
            if (data != null) env.add("data", data);
        } catch (Fail f) {
            env = new JsonObject();
            env.addProperty("error_code", f.code);
            env.addProperty("message", f.getMessage());
        }
        return env;
    }

    private JsonElement route(String path, Map<String, String> p, String body, String base, JsonObject env) {
        if (path.equals("token") || path.equals("token/platform")) {
            boolean platform = path.equals("token/platform");
            String appId = platform ? need(p, "platform_id") : need(p, "appid");
            if (!platform) need(p, "secret");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", TOKEN_SECONDS);
            if (platform) {
                o.addProperty("app_id", appId);
                o.addProperty("app_secret", need(p, "n_key"));
            }
            return o;
        }
        Long expires = tokens.get(p.get("access_token"));
        if (expires == null || expires < System.currentTimeMillis()) throw new Fail(TOKEN_INVALID, "access_token 无效或已过期");
        String[] parts = path.split("/", 3);
        String rest = path.indexOf('/') < 0 ? "" : path.substring(path.indexOf('/') + 1);
        if (rest.startsWith("code/") && (parts[0].equals("category") || parts[0].equals("emoji"))) rest = rest.substring("code/".length());
        switch (parts[0]) {
            case "category": {
                List<Category> list = new ArrayList<>();
                if (parts.length == 1) {
                    list.addAll(categories.values());
                } else if ("code".equals(parts[1])) {
                    for (String code : ids(rest)) {
                        Category c = categories.get(code);
                        if (c != null) list.add(c);
                    }
                    if (list.isEmpty()) throw new Fail(NOT_FOUND, "没有该分类: " + rest);
                } else {
                    break;
                }
                JsonArray a = new JsonArray();
                for (Category c : list) a.add(category(c, base));
                env.add("data_list", a);
                env.addProperty("expires_in", System.currentTimeMillis() / 1000 + 3600);
                return a.get(0);
            }
            case "package": {
                JsonArray a = new JsonArray();
                for (String guid : ids(rest)) a.add(pkg(findPackage(guid), base, true));
                if (a.size() == 0) throw new Fail(NOT_FOUND, "没有该表情包");
                env.add("data_list", a);
                return a.get(0);
            }
            case "emoji":
                if (parts.length > 2 && "code".equals(parts[1])) {
                    Emo e = byCode.get(rest);
                    if (e == null) throw new Fail(NOT_FOUND, "没有该表情: " + rest);
                    return emoji(e, base);
                }
                if (parts.length == 2 && "codes".equals(parts[1])) {
                    JsonArray a = new JsonArray();
                    for (JsonElement code : array(body, "codes")) {
                        Emo e = byCode.get(code.getAsString());
                        if (e != null) a.add(emoji(e, base));
                    }
                    env.add("data_list", a);
                    return null;
                }
                break;
            case "checkpackage": {
                // packages added or changed in the last week count as new
                long since = System.currentTimeMillis() - 7 * 86400000L, latest = 0;
                int count = 0;
                for (Pkg pk : packages.values()) {
                    if (pk.updatetime > since) count++;
                    latest = Math.max(latest, pk.updatetime);
                }
                JsonObject o = new JsonObject();
                o.addProperty("newEmojiCount", count);
                o.addProperty("newEmojiCountTimestamp", String.valueOf(latest));
                return o;
            }
            case "ad_banner": {
                Category c = categories.get(rest);
                if (c == null) throw new Fail(NOT_FOUND, "没有该分类: " + rest);
                JsonObject o = category(c, base);
                o.addProperty("banner_name", c.name);
                o.addProperty("createtime", packages.get(c.packageIds.get(0)).createtime);
                o.addProperty("updatetime", packages.get(c.packageIds.get(0)).updatetime);
                return o;
            }
            case "keywords":
                return keywords(p, base, env);
            case "callback":
                if (rest.startsWith("package/")) {
                    Pkg pk = findPackage(rest.substring("package/".length()));
                    pk.actions.merge(need(p, "action"), 1, Integer::sum);
                    return new JsonPrimitive(String.valueOf(pk.actions.get(p.get("action"))));
                }
                if (rest.equals("emojis")) {
                    int n = 0;
                    for (JsonElement u : array(body, "usages")) {
                        JsonObject usage = u.getAsJsonObject();
                        for (Emo e : byCode.values()) {
                            if (usage.has("emoji_id") && e.guid.equals(usage.get("emoji_id").getAsString())) {
                                if (usage.has("action") && "send".equals(usage.get("action").getAsString())) e.sent++;
                                n++;
                            }
                        }
                    }
                    return new JsonPrimitive(String.valueOf(n));
                }
                if (rest.equals("events")) {
                    JsonArray list = array(body, "events");
                    for (JsonElement e : list) events.add(e.getAsJsonObject());
                    return new JsonPrimitive(String.valueOf(list.size()));
                }
                break;
            default:
                break;
        }
        throw new Fail(NOT_FOUND, "本地服务未实现该接口: " + path);
    }

    /** The keyword suggestions (each emoji's text) of the packages changed after the cursor (ms). */
    private JsonObject keywords(Map<String, String> p, String base, JsonObject env) {
        long cursor;
        try {
            cursor = Long.parseLong(need(p, "cursor"));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_REQUEST, "cursor 不是数字");
        }
        JsonArray list = new JsonArray();
        for (Pkg pk : packages.values()) {
            if (pk.updatetime <= cursor) continue;
            for (Emo e : pk.emojis) {
                JsonObject item = new JsonObject();
                item.addProperty("guid", e.guid);
                item.addProperty("emo_code", e.code);
                item.addProperty("emo_text", e.text);
                item.addProperty("thumbail", pk.guid + "/" + e.guid + ".png");
                item.addProperty("main_image", pk.guid + "/" + e.guid + ".gif");
                item.addProperty("package_id", pk.guid);
                JsonArray emojis = new JsonArray();
                emojis.add(item);
                JsonObject entry = new JsonObject();
                entry.addProperty("keyword", e.text);
                entry.add("emojis", emojis);
                list.add(entry);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("update", list.size() > 0 ? "1" : "0");
        o.addProperty("base_url", base + "files/");
        o.add("data_list", list);
        env.addProperty("timestamp", System.currentTimeMillis() / 1000 + 3600);
        return o;
    }

    private Pkg findPackage(String guid) {
        Pkg pk = packages.get(guid);
        if (pk == null) throw new Fail(NOT_FOUND, "没有该表情包: " + guid);
        return pk;
    }

    /** Guids and codes joined by "$" (as the SDK joins them) or by commas. */
    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : joined.split("[$,]")) {
            if (!s.isEmpty()) list.add(s);
        }
        return list;
    }

    private JsonObject category(Category c, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("guid", c.guid);
        o.addProperty("category_name", c.name);
        o.addProperty("code", c.code);
        o.addProperty("isActive", true);
        JsonArray a = new JsonArray();
        for (String id : c.packageIds) a.add(pkg(packages.get(id), base, false));
        o.add("emoticion_packages", a);
        return o;
    }

    private JsonObject pkg(Pkg pk, String base, boolean withEmojis) {
        String files = base + "files/" + pk.guid + "/";
        JsonObject o = new JsonObject();
        o.addProperty("guid", pk.guid);
        o.addProperty("name", pk.name);
        o.addProperty("intro", pk.intro);
        o.addProperty("author", pk.author);
        o.addProperty("copyright", pk.author);
        o.addProperty("createtime", pk.createtime);
        o.addProperty("updatetime", pk.updatetime);
        o.addProperty("display_order", pk.order);
        o.addProperty("banner", files + "banner.png");
        o.addProperty("chat_icon", files + "icon.png");
        o.addProperty("cover", files + "cover.png");
        o.addProperty("recommend_pic", files + "cover.png");
        o.addProperty("is_emoji", pk.isEmoji);
        o.addProperty("promotion", 0);
        if (withEmojis) {
            JsonArray a = new JsonArray();
            for (Emo e : pk.emojis) a.add(emoji(e, base));
            o.add("emoticions", a);
        }
        return o;
    }

    private JsonObject emoji(Emo e, String base) {
        String files = base + "files/" + e.packageId + "/";
        JsonObject o = new JsonObject();
        o.addProperty("guid", e.guid);
        o.addProperty("emo_code", e.code);
        o.addProperty("emo_text", e.text);
        o.addProperty("thumbail", files + e.guid + ".png");
        o.addProperty("main_image", files + e.guid + ".gif");
        o.addProperty("package_id", e.packageId);
        o.addProperty("is_emoji", packages.get(e.packageId).isEmoji);
        return o;
    }

    /**
     * A package's files: "<pkg>/icon.png", "<pkg>/banner.png", "<pkg>/cover.png", "<pkg>/<emoji>.png"
     * (thumbnail), "<pkg>/<emoji>.gif" (main image) and "<pkg>.zip" (the whole package, under the
     * names the SDK stores one emoji's files by); null for a name not held here.
     */
    private byte[] file(String name) throws IOException {
        if (name.endsWith(".zip")) {
            Pkg pk = packages.get(name.substring(0, name.length() - 4));
            if (pk == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                put(zip, "title_keyboard_icon.png", image(pk.guid + "/icon", 48, "png"));
                for (Emo e : pk.emojis) {
                    put(zip, "THUMB_" + e.guid + ".png", image(e.guid, 64, "png"));
                    put(zip, "IMAGE_" + e.guid + ".gif", image(e.guid, 120, "gif"));
                }
            }
            return out.toByteArray();
        }
        int slash = name.indexOf('/');
        if (slash < 0) return null;
        Pkg pk = packages.get(name.substring(0, slash));
        String file = name.substring(slash + 1);
        if (pk == null || file.indexOf('.') < 0) return null;
        String stem = file.substring(0, file.lastIndexOf('.')), ext = file.substring(file.lastIndexOf('.') + 1);
        if (stem.equals("icon") || stem.equals("banner") || stem.equals("cover")) {
            return ext.equals("png") ? image(pk.guid + "/" + stem, stem.equals("icon") ? 48 : 160, "png") : null;
        }
        for (Emo e : pk.emojis) {
            if (e.guid.equals(stem) && (ext.equals("png") || ext.equals("gif"))) return image(e.guid, ext.equals("png") ? 64 : 120, ext);
        }
        return null;
    }

    private static void put(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /** A square of the given size in a colour drawn from the key, with a lighter inner square. */
    private static byte[] image(String key, int size, String format) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(Math.abs(key.hashCode()) % 0xFFFFFF);
        g.setColor(c);
        g.fillRect(0, 0, size, size);
        g.setColor(c.brighter());
        g.fillRect(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static String type(String name) {
        return name.endsWith(".zip") ? "application/zip" : name.endsWith(".gif") ? "image/gif" : "image/png";
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail(BAD_REQUEST, "缺少参数 " + key);
        return v;
    }

    /** The array under key in a JSON object body. */
    private static JsonArray array(String body, String key) {
        try {
            return JsonParser.parseString(body).getAsJsonObject().get(key).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(BAD_REQUEST, "请求体没有数组 " + key);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v); // the SDK appends values unescaped
            }
        }
    }
}
