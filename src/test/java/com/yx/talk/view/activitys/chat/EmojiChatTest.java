package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdetec.bqmmsdk.ui.store.EmojiDetail;
import com.ixdetec.bqmmsdk.ui.store.EmojiPackageDetail;
import com.ixdetec.bqmmsdk.widget.EmojiSpan;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import app.emoji.panel.EmojiDao;
import app.emoji.panel.EmojiSdk;

/** The emoji panel of a 1:1 chat (its own class: the app's IM socket is a static that outlives a test). */
@RunWith(RobolectricTestRunner.class)
public class EmojiChatTest {
    private LocalServer server;
    private Intent home;

    @After
    public void tearDown() throws Exception {
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking(); // a static: the next test's login opens its own
        FreshEventBus.settle();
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

    @SuppressWarnings("unchecked")
    private static View sdkView(Activity screen, String name) {
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return root.findViewById(((Map<String, Integer>) root.getTag()).get(name));
    }

    /** Starts the server, logs in as Me and opens the chat with Friend. */
    private ChatActivity chatWithFriend() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        long me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        long friend = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Friend");
        server.befriend(me, friend);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        server.startSecure(); // the emoji SDK's fixed https base, which loopback-hosts names
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            home = shadowOf(login).peekNextStartedActivity();
            return home != null && MainActivity.class.getName().equals(home.getComponent().getClassName());
        });
        Bundle extras = new Bundle();
        extras.putLong("destid", friend);
        extras.putLong("fromid", me);
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void emojiFromThePanelIsSentAsType34AndShown() throws Exception {
        final ChatActivity chat = chatWithFriend();
        // the cat package is downloaded from the SDK's store, as a sticker's detail screen offers it
        EmojiSdk.getInstance().openEmojiDetail(chat, "cat_hi");
        final EmojiDetail detail = Robolectric.buildActivity(EmojiDetail.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> sdkView(detail, "singleEmojiDetailButtomPackageInfo").getVisibility() == View.VISIBLE);
        sdkView(detail, "singleEmojiDetailButtonDownload").performClick();
        final EmojiPackageDetail store = Robolectric.buildActivity(EmojiPackageDetail.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> sdkView(store, "emojiDetailButtonDownload").isEnabled());
        sdkView(store, "emojiDetailButtonDownload").performClick();
        await(() -> EmojiDao.getInstance().findEmojisByPackage("cat").size() == 4);

        assertEquals(View.GONE, chat.bqmmKeyboard.getVisibility());
        chat.findViewById(R.id.emoji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the panel shows 80 ms after the tap
        assertEquals(View.VISIBLE, chat.bqmmKeyboard.getVisibility());
        final GridView grid = (GridView) chat.bqmmKeyboard.getChildAt(0);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 0, 0);
        await(() -> server.messages().size() == 1);
        JsonObject sent = JsonParser.parseString(server.messages().get(0)).getAsJsonObject();
        assertEquals(34, sent.get("messageType").getAsInt());
        JsonObject content = JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject();
        assertEquals("[[\"cat_hi\",\"1\"]]", content.get("msgCodes").getAsString());
        await(() -> chat.tblist.size() == 1 && chat.tblist.get(0).getMessageType() == 34);
    }

    @Test
    public void stickerFromAPackageNotDownloadedShowsItsPicture() throws Exception {
        final ChatActivity chat = chatWithFriend();
        Robolectric.buildActivity(MainActivity.class, home).setup(); // the home screen the login opened connects the IM socket
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin?mobile=13800000002&pwd=" + Md5Utils.md5("pwd123")).openConnection();
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        WebSocketClient friend = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(friend.connectBlocking());
        JsonObject content = new JsonObject();
        content.addProperty("msgString", "[嗨]");
        content.addProperty("msgType", "facetype");
        content.addProperty("msgCodes", "[[\"dog_hi\",\"1\"]]"); // the dog package, never downloaded here
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "sticker-1");
        m.addProperty("fromType", 1);
        m.addProperty("destId", ChatUtils.getCurrentUserId());
        m.addProperty("messageType", 34);
        m.addProperty("content", content.toString());
        friend.send(m.toString());
        await(() -> server.messages().toString().contains("sticker-1")); // held by the server before its sender closes
        friend.closeBlocking();
        RecyclerView list = chat.findViewById(R.id.my_list);
        ArrayList<View> bubbles = new ArrayList<>();
        await(() -> chat.tblist.size() == 1); // the sticker, the chat's one message
        await(() -> {
            bubbles.clear();
            message(list, 0).findViewsWithText(bubbles, "嗨", View.FIND_VIEWS_WITH_TEXT);
            return bubbles.size() == 1 && ((Spanned) ((TextView) bubbles.get(0)).getText()).getSpans(0, 3, EmojiSpan.class).length == 1;
        });
    }
}
