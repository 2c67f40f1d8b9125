/*
 * Local stand-in for the map service the app calls at its fixed base api.tianditu.gov.cn (GeoUtils
 * over http, GeoSearcher over https; loopback-hosts maps the name to 127.0.0.3): reverse geocoding
 * (geocoder?postStr={lon,lat}&type=geocode), forward geocoding (geocoder?ds={keyWord}) and place
 * search (v2/search?postStr=, queryType 12 by keyword within a city code, queryType 3 around
 * pointLonlat within queryRadius metres), answered from a small table of places in the response
 * form GeocodeResponse and SearchResponse read. The map tiles and static images are not served.
 * The app's requests carry raw JSON ({, }) in their query, which the JDK's HttpServer refuses, so this
 * speaks plain HTTP/1.1 itself, one request a connection.
 * In a test (under the tls lock: it binds 127.0.0.3:80 and :443, the address loopback-hosts gives the map's name, so
 * LocalServer.startSecure's 127.0.0.1:443 can run beside it): MapServer map = MapServer.start(); ... map.stop();
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapServer {
    /** name, address, city, city code, kind, longitude, latitude. */
    private static final String[][] PLACES = {
            {"天安门", "北京市东城区东长安街", "北京市", "156110000", "景点", "116.39750", "39.90870"},
            {"王府井百货", "北京市东城区王府井大街255号", "北京市", "156110000", "商场", "116.41080", "39.91390"},
            {"东来顺饭庄", "北京市东城区王府井大街198号", "北京市", "156110000", "餐馆", "116.41050", "39.91450"},
            {"全聚德烤鸭店", "北京市东城区前门大街30号", "北京市", "156110000", "餐馆", "116.39770", "39.89900"},
            {"北京站", "北京市东城区毛家湾胡同甲13号", "北京市", "156110000", "车站", "116.42740", "39.90260"},
            {"外滩", "上海市黄浦区中山东一路", "上海市", "156310000", "景点", "121.49050", "31.23970"},
            {"南翔馒头店", "上海市黄浦区豫园路85号", "上海市", "156310000", "餐馆", "121.49200", "31.22750"},
    };
    /** A reverse geocode names the nearest place no farther than this, in metres. */
    private static final double NEAR_M = 50000;

    private final ServerSocket http, https;

    private MapServer() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.3");
        http = new ServerSocket(80, 50, loopback);
        https = LocalServer.tls().getServerSocketFactory().createServerSocket(443, 50, loopback);
    }

    public static MapServer start() throws IOException {
        MapServer map = new MapServer();
        for (ServerSocket socket : new ServerSocket[]{map.http, map.https}) {
            Thread t = new Thread(() -> accept(socket), "mapserver");
            t.setDaemon(true);
            t.start();
        }
        return map;
    }

    public void stop() {
        try {
            http.close();
            https.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                serve(s);
            } catch (IOException e) {
                // the server closed, or a client went away: the loop ends or takes the next
            }
        }
    }

    /** Reads the request head (GET path?query) and answers it, Connection: close. */
    private static void serve(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0; // the last four bytes read: the head ends at CR LF CR LF
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A) break;
        }
        String[] line = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0].split(" ");
        String target = line.length > 1 ? line[1] : "/";
        int q = target.indexOf('?');
        byte[] body = answer(q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1))
                .toString().getBytes(StandardCharsets.UTF_8);
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static JsonObject answer(String path, String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject out;
        try {
            if (path.equals("/geocoder") && q.containsKey("postStr")) out = reverse(JsonParser.parseString(q.get("postStr")).getAsJsonObject());
            else if (path.equals("/geocoder") && q.containsKey("ds")) out = forward(JsonParser.parseString(q.get("ds")).getAsJsonObject());
            else if (path.equals("/v2/search") && q.containsKey("postStr")) out = search(JsonParser.parseString(q.get("postStr")).getAsJsonObject());
            else out = status("404", "不支持的请求");
        } catch (RuntimeException e) {
            out = status("400", "参数错误");
        }
        return out;
    }

    /** The nearest place to {lon, lat} as GeocodeResponse's result; status 404 and no result when none is near. */
    private static JsonObject reverse(JsonObject req) {
        double lon = req.get("lon").getAsDouble(), lat = req.get("lat").getAsDouble();
        String[] best = null;
        for (String[] p : PLACES) {
            if (metres(lon, lat, p) <= NEAR_M && (best == null || metres(lon, lat, p) < metres(lon, lat, best))) best = p;
        }
        if (best == null) return status("404", "未找到地址");
        JsonObject component = new JsonObject();
        component.addProperty("poi", best[0]);
        component.addProperty("poi_distance", (int) metres(lon, lat, best));
        component.addProperty("address", best[1]);
        component.addProperty("city", best[2]);
        component.addProperty("city_code", best[3]);
        component.addProperty("nation", "中国");
        JsonObject location = new JsonObject();
        location.addProperty("lon", lon);
        location.addProperty("lat", lat);
        JsonObject result = new JsonObject();
        result.add("addressComponent", component);
        result.addProperty("formatted_address", best[1] + best[0]);
        result.add("location", location);
        JsonObject o = status("0", "ok");
        o.add("result", result);
        return o;
    }

    /** The first place whose name or address holds keyWord, as {location: {lon, lat}}. */
    private static JsonObject forward(JsonObject req) {
        String key = req.get("keyWord").getAsString();
        for (String[] p : PLACES) {
            if (!key.isEmpty() && (p[0].contains(key) || p[1].contains(key))) {
                JsonObject location = new JsonObject();
                location.addProperty("lon", p[5]);
                location.addProperty("lat", p[6]);
                location.addProperty("keyWord", key);
                JsonObject o = status("0", "ok");
                o.add("location", location);
                return o;
            }
        }
        return status("404", "未找到地址");
    }

    /** Places matching keyWord (name, address or kind), in the city code specify or around pointLonlat, paged by start and count. */
    private static JsonObject search(JsonObject req) {
        String key = req.has("keyWord") ? req.get("keyWord").getAsString() : "";
        String city = req.has("specify") ? req.get("specify").getAsString() : "";
        double[] at = null;
        if (req.has("pointLonlat")) {
            String[] ll = req.get("pointLonlat").getAsString().split(",");
            at = new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])};
        }
        double radius = req.has("queryRadius") ? req.get("queryRadius").getAsDouble() : 0;
        List<String[]> hits = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!key.isEmpty() && !p[0].contains(key) && !p[1].contains(key) && !p[4].contains(key)) continue;
            if (!city.isEmpty() && !city.equals(p[3])) continue;
            if (at != null && metres(at[0], at[1], p) > radius) continue;
            hits.add(p);
        }
        int start = req.has("start") ? req.get("start").getAsInt() : 0;
        int count = req.has("count") && req.get("count").getAsInt() > 0 ? req.get("count").getAsInt() : 10;
        JsonArray pois = new JsonArray();
        for (int i = start; i < Math.min(hits.size(), start + count); i++) {
            String[] p = hits.get(i);
            JsonObject poi = new JsonObject();
            poi.addProperty("name", p[0]);
            poi.addProperty("address", p[1]);
            poi.addProperty("lonlat", p[5] + "," + p[6]);
            poi.addProperty("poiType", "101");
            if (at != null) poi.addProperty("distance", Math.round(metres(at[0], at[1], p)) + "m");
            pois.add(poi);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(hits.size()));
        o.addProperty("keyWord", key);
        o.addProperty("resultType", 1);
        o.add("pois", pois);
        JsonObject status = new JsonObject();
        status.addProperty("infocode", 1000);
        status.addProperty("cndesc", "服务正常");
        o.add("status", status);
        return o;
    }

    /** Distance on the sphere from (lon, lat) to the place, in metres. */
    private static double metres(double lon, double lat, String[] p) {
        double lat2 = Math.toRadians(Double.parseDouble(p[6])), lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(Double.parseDouble(p[5]) - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject status(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
