/*
 * Local stand-in for the app's server, on loopback only: the HTTP API (Api) on one port and the IM
 * WebSocket (ImServer, /im?token=) on another and the call signalling (CallApi, /ws) on a third, sharing one in-memory Store.
 * In tests: LocalServer server = LocalServer.start(0); ... server.stop();
 * Standalone: java com.yx.talk.stubserver.LocalServer [apiPort [imPort]] (defaults 19090 and 22345).
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class LocalServer {
    public static final String HOST = "127.0.0.1";

    private final Store store = new Store();
    private final HttpServer http;
    private final ImServer im;
    private final CallApi calls = CallApi.begin();

    private LocalServer(int apiPort, int imPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), apiPort), 0);
        http.createContext("/", new Api(store, this));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        }));
        im = new ImServer(store, imPort);
    }

    /** Starts the API on the given port and the IM socket on a free one; 0 picks a free API port too. */
    public static LocalServer start(int port) throws IOException {
        return start(port, 0);
    }

    public static LocalServer start(int apiPort, int imPort) throws IOException {
        LocalServer server = new LocalServer(apiPort, imPort);
        server.http.start();
        server.im.start();
        try {
            server.im.awaitStart();
        } catch (InterruptedException | IOException e) {
            server.http.stop(0);
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        return server;
    }

    public int apiPort() {
        return http.getAddress().getPort();
    }

    public int imPort() {
        return im.getPort();
    }

    /** The api base the app's Retrofit services use, on loopback: http://127.0.0.1:port/app/ */
    public String baseUrl() {
        return "http://" + HOST + ":" + apiPort() + "/app/";
    }

    /** The IM socket address to which a client appends its token. */
    public String imUrl() {
        return "ws://" + HOST + ":" + imPort() + "/im?token=";
    }

    /** The "api,im,webrtc" value of the app's portArr preference for this server. */
    public String portArr() {
        return apiPort() + "," + imPort() + "," + calls.getPort();
    }

    /** Registers a user directly, as v2/doRegister does; returns the user id. */
    public long addUser(String mobile, String pwd, String name) {
        synchronized (store) {
            if (store.byMobile(mobile) != null) throw new IllegalStateException("mobile already registered: " + mobile);
            return store.addUser(mobile, pwd, name).id;
        }
    }

    /** Makes two users friends of each other, as an accepted friend request does. */
    public void befriend(long a, long b) {
        synchronized (store) {
            store.befriend(a, b);
        }
    }

    /** The SMS code last sent to a mobile and not yet used, as its owner reads it off the phone; null if none. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** The chat frames relayed so far, as JSON text, oldest first. */
    public List<String> messages() {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (JsonObject m : store.messages) list.add(m.toString());
            return list;
        }
    }

    /** Credits a user's wallet (in cents); for tests only, as no endpoint pays money in. */
    public void credit(long userId, long cents) {
        synchronized (store) {
            store.users.get(userId).balance += cents;
        }
    }

    /** Credits a user's ad earnings (in cents, an "ad reward" in the history); for tests only. */
    public void creditAd(long userId, long cents) {
        synchronized (store) {
            AdApi.of(store).add(userId, cents, "广告奖励");
        }
    }

    /** A user's wallet balance, in cents. */
    public long balance(long userId) {
        synchronized (store) {
            return store.users.get(userId).balance;
        }
    }

    /** The push token and channel that v2/chat/refreshPushDevice reported for a user, as "channel:token". */
    public String pushDevice(long userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u.pushType + ":" + u.pushAlias;
        }
    }

    ImServer im() {
        return im;
    }

    /** The server's state, for a test to change what no endpoint changes (a payment). */
    public Store store() {
        return store;
    }

    /** Closes the call signalling socket with a normal close of each connection, as a server going away does. */
    public void endCalls() {
        calls.end();
    }

    public void stop() {
        calls.end();
        try {
            im.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
        if (https != null) https.stop(0);
        if (emojiSdk != null) emojiSdk.stop(0);
    }

    private com.sun.net.httpserver.HttpsServer https;
    private com.sun.net.httpserver.HttpsServer emojiSdk;

    /**
     * Also serves, over HTTPS on 127.0.0.1, the app's fixed https addresses, whose names the test JVM's hosts
     * file (loopback-hosts) sends here: on 443 the API (the mall's ServerConfig.getSecureApiUrl() and the
     * harassment lookup under https://calls.example/api/), on 1443 the emoji SDK's own server
     * (https://api.emoji-sdk.example:1443/api, EmojiApi). The certificate is the PKCS12 key store named by the
     * system property stubserver.keystore (password changeit), made by the build for those names. Only a test
     * that asks for it binds the ports.
     */
    public void startSecure() throws IOException {
        javax.net.ssl.SSLContext tls = tls();
        https = secure(tls, 443, new Api(store, this));
        emojiSdk = secure(tls, 1443, ex -> {
            if (!EmojiApi.serve(ex, ex.getRequestURI().getPath().replaceAll("^/+", ""), store)) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
    }

    private com.sun.net.httpserver.HttpsServer secure(javax.net.ssl.SSLContext tls, int port,
                                                       com.sun.net.httpserver.HttpHandler handler) throws IOException {
        com.sun.net.httpserver.HttpsServer server =
                com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        server.createContext("/", handler);
        server.setExecutor(http.getExecutor());
        server.start();
        return server;
    }

    /** The TLS context of the build's certificate (the key store named by stubserver.keystore). */
    static javax.net.ssl.SSLContext tls() throws IOException {
        try {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("stubserver.keystore"))) {
                keys.load(in, "changeit".toCharArray());
            }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, "changeit".toCharArray());
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 19090;
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : 22345;
        LocalServer server = start(apiPort, imPort);
        System.out.println("API " + server.baseUrl() + "  IM " + server.imUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
