package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.emoji.panel.BqmmConfig;

/** 1:1 chat from a logged-in user against the local server stand-in: send, receive, emoji. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private LocalServer server;
    private long me, friend;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        friend = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Friend");
        server.befriend(me, friend);
        // a device has an Android id, which the login's installation id is
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        BqmmConfig.setBaseUrl(server.baseUrl() + "emoji-sdk");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the chat with the friend as MessageFragment's row does. */
    private ChatActivity openChat() {
        Bundle extras = new Bundle();
        extras.putLong("destid", friend);
        extras.putLong("fromid", me);
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /** The friend's own IM session, logged in over the API as the app does. */
    private WebSocketClient friendSocket() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=13800000002&pwd=" + Md5Utils.md5("pwd123")).getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        WebSocketClient ws = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(ws.connectBlocking());
        return ws;
    }

    @Test
    public void textSentGoesOverTheSocketAndReplyIsShown() throws Exception {
        final ChatActivity chat = openChat();
        chat.mEditTextContent.setText("hello friend");
        chat.sendBtn.performClick();
        await(() -> server.messages().size() == 1);
        JsonObject sent = JsonParser.parseString(server.messages().get(0)).getAsJsonObject();
        assertEquals(friend, sent.get("destId").getAsLong());
        assertTrue(sent.get("content").getAsString().contains("hello friend"));
        await(() -> chat.tblist.size() == 1 && chat.tblist.get(0).getSendState() == 1);

        WebSocketClient ws = friendSocket();
        JsonObject reply = new JsonObject();
        reply.addProperty("msgId", "reply-1");
        reply.addProperty("fromType", 1);
        reply.addProperty("destId", me);
        reply.addProperty("messageType", 2);
        reply.addProperty("content", "{\"msgString\":\"hello back\"}");
        ws.send(reply.toString());
        await(() -> chat.tblist.size() == 2);
        assertEquals("hello back", chat.tblist.get(1).getContent().getMsgString());
        ws.closeBlocking();
    }
}
