/*
 * Robolectric tests of the one-to-one chat's emoji panel against a local server. chatWithFriend
 * logs Me in through the login screen and opens the home screen. It then logs Friend in over HTTP
 * for a second IM session, has that session send "hi" and taps the chat's row. send and sticker
 * push further messages from Friend through that session, waiting until the server has them. Each
 * test must start with chatWithFriend, because it sets server and friend, which tearDown closes
 * and stops.
 */
package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.shown;

import android.app.Activity;
import android.content.Intent;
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
import java.util.Map;
import java.util.concurrent.Callable;

import app.emoji.panel.EmojiDao;

/** The emoji panel of a 1:1 chat (its own class: the app's IM socket is a static that outlives a test). */
@RunWith(RobolectricTestRunner.class)
public class EmojiChatTest {
    private LocalServer server;
    private Intent home;
    /**
     * Friend's own IM socket; it stays null until chatWithFriend connects it, hence the null check
     * in tearDown.
     */
    private WebSocketClient friend;
    /**
     * Friend's user id, matched against the destId of the message the panel sends.
     */
    private long friendId;

    @After
    public void tearDown() throws Exception {
        if (friend != null) friend.closeBlocking();
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking(); // a static: the next test's login opens its own
        // Runs after the sockets are closed, so event deliveries from them are settled before the
        // server stops.
        FreshEventBus.settle();
        server.stop();
    }

    /**
     * Every wait in this class polls here, idling the main looper between tries so callbacks
     * posted from network threads run. A condition first true on the third check returns after two
     * rounds, about 40 ms of sleep; after 15 s the assert fails with "timed out".
     */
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
        // The SDK's screens keep their views' ids in a name-to-id map set as the tag of the
        // content root.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // An unknown name yields a null Integer, and unboxing it for findViewById throws
        // NullPointerException.
        return root.findViewById(((Map<String, Integer>) root.getTag()).get(name));
    }

    /** Starts the server, logs in as Me and opens the chat with Friend by tapping its row in the chats tab, once Friend wrote "hi". */
    private ChatActivity chatWithFriend() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        long me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        friendId = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Friend");
        server.befriend(me, friendId);
        // A fixed ANDROID_ID, so any read of the device id gets the same value in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The local server's ports must be stored before the login screen is built.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        server.startSecure(); // the emoji SDK's fixed https base, which loopback-hosts names
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        login.findViewById(R.id.login).performClick();
        // peekNextStartedActivity leaves the intent in place, so the condition can be checked
        // again on each poll.
        await(() -> {
            home = shadowOf(login).peekNextStartedActivity();
            return home != null && MainActivity.class.getName().equals(home.getComponent().getClassName());
        });
        // The home screen is built from the captured intent, as the login would have started it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView rows = ChatTest.chats(main);
        // Friend logs in over the API rather than the UI, since the app under test holds only Me's
        // session; the token sits at data.token.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin?mobile=13800000002&pwd=" + Md5Utils.md5("pwd123")).openConnection();
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        friend = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // connectBlocking returns false when the handshake fails, which fails the test here.
        assertTrue(friend.connectBlocking());
        JsonObject hi = new JsonObject();
        hi.addProperty("msgString", "hi");
        send("hi-1", hi);
        ChatActivity chat = ChatTest.tapFirstRow(main, rows);
        // One entry in the chat's list means Friend's "hi" has been loaded into the opened chat.
        await(() -> chat.tblist.size() == 1);
        return chat;
    }

    /** A message from Friend's session to me, held by the server before it goes on. */
    private void send(String msgId, JsonObject content) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("fromType", 1);
        m.addProperty("destId", ChatUtils.getCurrentUserId());
        // 34 when the content carries sticker codes, else 2 for plain text, so the same helper
        // serves text and stickers.
        m.addProperty("messageType", content.has("msgCodes") ? 34 : 2);
        m.addProperty("content", content.toString());
        friend.send(m.toString());
        // Blocks until the server has recorded the message, so later waits on the app are not
        // racing its delivery.
        await(() -> server.messages().toString().contains(msgId));
    }

    /** A sticker of the code from Friend, shown in the chat as its second message; its text view. */
    private TextView sticker(ChatActivity chat, String code) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("msgString", "[嗨]");
        content.addProperty("msgType", "facetype");
        // For code "cat_hi" this gives [["cat_hi","1"]], the value the first test later expects in
        // the message Me sends.
        content.addProperty("msgCodes", "[[\"" + code + "\",\"1\"]]");
        send(code, content);
        // A second entry means the sticker arrived after "hi".
        await(() -> chat.tblist.size() == 2);
        // Row 1 is the sticker's bubble, row 0 being "hi".
        return shown((TextView) message(chat.findViewById(R.id.my_list), 1).findViewById(R.id.content));
    }

    @Test
    public void emojiFromThePanelIsSentAsType34AndShown() throws Exception {
        final ChatActivity chat = chatWithFriend();
        // the cat package is downloaded from the SDK's store, as the detail screen of a sticker tapped in the chat offers it
        sticker(chat, "cat_hi").performClick();
        // Tapping the sticker starts the SDK's detail screen; it is built from the intent the chat
        // started.
        final EmojiDetail detail = Robolectric.buildActivity(EmojiDetail.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // The package info panel turns visible once the store's answer about the sticker's package
        // has arrived.
        await(() -> sdkView(detail, "singleEmojiDetailButtomPackageInfo").getVisibility() == View.VISIBLE);
        sdkView(detail, "singleEmojiDetailButtonDownload").performClick();
        final EmojiPackageDetail store = Robolectric.buildActivity(EmojiPackageDetail.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> sdkView(store, "emojiDetailButtonDownload").isEnabled());
        sdkView(store, "emojiDetailButtonDownload").performClick();
        // The package is complete once all four of its emojis are stored locally.
        await(() -> EmojiDao.getInstance().findEmojisByPackage("cat").size() == 4);

        // Before the emoji button is tapped the panel must be hidden, so the later VISIBLE check
        // proves the tap opened it.
        assertEquals(View.GONE, chat.bqmmKeyboard.getVisibility());
        shown(chat.findViewById(R.id.emoji)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the panel shows 80 ms after the tap
        assertEquals(View.VISIBLE, chat.bqmmKeyboard.getVisibility());
        final GridView grid = (GridView) chat.bqmmKeyboard.getChildAt(0);
        // Four items match the downloaded package; a child count above zero means the grid has
        // laid out a cell to tap.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4 && grid.getChildCount() > 0);
        grid.performItemClick(shown(grid.getChildAt(0)), 0, 0);
        JsonObject[] sent = new JsonObject[1];
        // map runs lazily and anyMatch stops at the first hit, so sent[0] ends as that matching
        // message, not the last one recorded.
        await(() -> server.messages().stream().map(m -> sent[0] = JsonParser.parseString(m).getAsJsonObject())
                .anyMatch(m -> m.get("destId").getAsLong() == friendId && m.get("messageType").getAsInt() == 34)); // past the read reports (33)
        JsonObject content = JsonParser.parseString(sent[0].get("content").getAsString()).getAsJsonObject();
        assertEquals("[[\"cat_hi\",\"1\"]]", content.get("msgCodes").getAsString());
        // The sent sticker becomes the chat's third entry, after "hi" and Friend's sticker.
        await(() -> chat.tblist.size() == 3 && chat.tblist.get(2).getMessageType() == 34);
    }

    @Test
    public void stickerFromAPackageNotDownloadedShowsItsPicture() throws Exception {
        // The dog package is never downloaded in this test, so the picture must come without the
        // local package.
        TextView bubble = sticker(chatWithFriend(), "dog_hi"); // the dog package, never downloaded here
        // The text "[嗨]" is three characters long; one EmojiSpan over them means a picture has
        // replaced the text.
        await(() -> bubble.getText() instanceof Spanned && ((Spanned) bubble.getText()).getSpans(0, 3, EmojiSpan.class).length == 1);
    }
}
