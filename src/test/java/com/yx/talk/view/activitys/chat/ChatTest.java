package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.started;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.ChatMgrActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.adapters.holder.MessageHolder;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;


/** 1:1 chat from a logged-in user against the local server stand-in: send, receive, image, recall. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private LocalServer server;
    private long me, friend;
    private Intent home;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        friend = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Friend");
        server.befriend(me, friend);
        // a device has an Android id, which the login's installation id is
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            home = shadowOf(login).peekNextStartedActivity();
            return home != null && MainActivity.class.getName().equals(home.getComponent().getClassName());
        });
    }

    @After
    public void tearDown() throws Exception {
        // the app keeps its IM socket in a static: close it, so the next test's login opens its own
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        FreshEventBus.settle();
        server.stop();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The first frame of this message type the server relayed to the friend, or null. */
    private JsonObject frame(int messageType) {
        return frame(messageType, "");
    }

    /** The first such frame whose content holds the given text, or null. */
    private JsonObject frame(int messageType, String has) {
        for (String m : server.messages()) {
            JsonObject f = JsonParser.parseString(m).getAsJsonObject();
            if (f.get("messageType").getAsInt() == messageType && f.get("destId").getAsLong() == friend
                    && f.get("content").getAsString().contains(has)) return f;
        }
        return null;
    }

    /** Opens the chat with the friend by tapping its row in the home screen's chats tab, once the friend wrote first. */
    private ChatActivity openChat(WebSocketClient friendSession) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView rows = chats(main);
        say(friendSession, "hi-1", "hi");
        return tapFirstRow(main, rows);
    }

    /** The home screen's chats tab list, once it shows and the IM socket is open. */
    static RecyclerView chats(MainActivity main) throws Exception {
        Fragment chats = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.id_viewpager)).getAdapter()).getItem(0);
        await(() -> chats.getView() != null && BaseApp.sClient != null && BaseApp.sClient.isOpen());
        return chats.getView().findViewById(R.id.messageList);
    }

    /** The chat of the chats tab's one row, opened by a tap on its text once it shows. */
    static ChatActivity tapFirstRow(MainActivity main, RecyclerView rows) throws Exception {
        await(() -> rows.getAdapter().getItemCount() == 1);
        MessageHolder holder = (MessageHolder) rows.getChildViewHolder(row(rows, 0));
        shown(holder.content);
        int[] time = new int[2], count = new int[2];
        holder.time.getLocationInWindow(time);
        holder.ll_unread.getLocationInWindow(count);
        assertTrue("the unread count stands clear of the time", holder.ll_unread.isShown() && time[0] + holder.time.getWidth() <= count[0]);
        float x = 5, y = 5; // on the message text, where a person taps the row
        for (View v = holder.content; v != holder.relative_allview; v = (View) v.getParent()) { x += v.getLeft(); y += v.getTop(); }
        long t = SystemClock.uptimeMillis();
        holder.relative_allview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        holder.relative_allview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a single tap waits out the double tap
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, open).setup().get();
    }

    /** The friend's session token, logged in over the API as the app does. */
    private String friendToken() throws Exception {
        return GroupChatTest.post(server, "v2/doLogin", "mobile=13800000002&pwd=" + Md5Utils.md5("pwd123"), null).getAsJsonObject("data").get("token").getAsString();
    }

    /** The friend's own IM session, logged in over the API as the app does. */
    private WebSocketClient friendSocket() throws Exception {
        WebSocketClient ws = new WebSocketClient(URI.create(server.imUrl() + friendToken())) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(ws.connectBlocking());
        return ws;
    }

    /** A text from the friend's session to me. */
    private void say(WebSocketClient ws, String msgId, String text) {
        send(ws, msgId, 1, me, 2, "{\"msgString\":\"" + text + "\"}");
    }

    /** A message frame of the type, to destId (a user, fromType 1, or a group, 2), sent from the session ws. */
    static void send(WebSocketClient ws, String msgId, int fromType, long destId, int messageType, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("fromType", fromType);
        m.addProperty("destId", destId);
        m.addProperty("messageType", messageType);
        m.addProperty("content", content);
        ws.send(m.toString());
    }

    @Test
    public void textAndImageSentReplyShownAndTextRecalled() throws Exception {
        WebSocketClient ws = friendSocket();
        final ChatActivity chat = openChat(ws);
        await(() -> chat.tblist.size() == 1);
        assertEquals("hi", chat.tblist.get(0).getContent().getMsgString());
        // the send button with an empty input sends nothing
        chat.mEditTextContent.setText("");
        chat.sendBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chat.tblist.size());
        chat.mEditTextContent.setText("hello friend");
        chat.sendBtn.performClick();
        // typed text goes out through the emoji keyboard's send button as its mixed text (type 34)
        await(() -> frame(34, "hello friend") != null);
        await(() -> chat.tblist.size() == 2 && chat.tblist.get(1).getSendState() == 1);

        say(ws, "reply-1", "hello back");
        await(() -> chat.tblist.size() == 3);
        assertEquals("hello back", chat.tblist.get(2).getContent().getMsgString());
        ws.closeBlocking();

        // an image picked in the gallery the chat's panel opens is uploaded and sent with its URL
        File png = new File(chat.getCacheDir(), "pic.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the device has external storage, and the user granted the app all-files access
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        chat.mess_iv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the + bar shows 80 ms later
        chat.findViewById(R.id.image_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        await(() -> frame(3) != null);
        JsonObject image = frame(3);
        String url = JsonParser.parseString(image.get("content").getAsString()).getAsJsonObject().get("fileUrl").getAsString();
        await(() -> chat.tblist.size() == 4 && chat.tblist.get(3).getMessageType() == 3 && chat.tblist.get(3).getSendState() == 1);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(chat.tblist.get(3).getContent().getFilePath()).toPath()), in.readAllBytes());
        }

        // the own text recalled from its long-press menu leaves the list, and the recall goes to the friend
        String recalled = chat.tblist.get(1).getMsgId();
        RecyclerView list = chat.findViewById(R.id.my_list);
        ArrayList<View> bubbles = new ArrayList<>();
        message(list, 1).findViewsWithText(bubbles, "hello friend", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown(bubbles.get(0)).performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_comment_menu_copy).performClick();
        await(() -> frame(32) != null);
        assertTrue(frame(32).get("content").getAsString().contains(recalled));
        // the recalled text leaves the list and the recall notice stands last
        await(() -> chat.tblist.size() == 4 && chat.tblist.get(3).getMessageType() == 32);
        for (ImMessage m : chat.tblist) assertTrue(!recalled.equals(m.getMsgId()));
        // the reply, shown once the list is laid out, is reported read (type 33) under the "id" the receiving side reads
        await(() -> frame(33, "\"id\":\"reply-1\"") != null);
    }

    @Test
    public void transferFromTheFriendShowsForAUserWithNoStoredCopyOfHimself() throws Exception {
        WebSocketClient ws = friendSocket();
        final ChatActivity chat = openChat(ws);
        send(ws, "transfer-1", 1, me, 18, "{\"transId\":\"t-1\",\"amount\":\"3\",\"msg\":\"for lunch\"}");
        await(() -> server.messages().toString().contains("transfer-1")); // held by the server before its sender closes
        ws.closeBlocking();
        await(() -> chat.tblist.size() == 2);
        // the friend has no avatar: the bubble looks up the sender's stored copy
        RecyclerView list = chat.findViewById(R.id.my_list);
        message(list, 1); // scrolled to the transfer
        ArrayList<View> bubbles = new ArrayList<>();
        list.findViewsWithText(bubbles, "for lunch", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, bubbles.size());
    }

    /** The friend's password red packet; its command sent as my text opens my share and shows the packet's details. */
    @Test
    public void passwordRedPacketOpenedBySendingItsCommandShowsItsDetails() throws Exception {
        server.credit(friend, 100);
        GroupChatTest.post(server, "v2/chat/sendRedPacket", "redPacketType=3&redPacketAmount=0.50&redPacketCount=1&destType=1&destId=" + me + "&command=sesame", friendToken());
        final ChatActivity chat = openChat(friendSocket());
        chat.mEditTextContent.setText("sesame");
        chat.sendBtn.performClick();
        Intent[] details = new Intent[1];
        await(() -> (details[0] = shadowOf(chat).getNextStartedActivity()) != null && details[0].getComponent() != null
                && RedPackageDetailsActivity.class.getName().equals(details[0].getComponent().getClassName()));
        assertEquals("Friend", ((com.base.baselib.entry.RedPacketHistoryEntivity) details[0].getSerializableExtra("redPacketId")).getRedPacket().getName());
    }

    /** A chat's row held on the chats tab before the microphone is allowed asks for it and starts no recording. */
    @Test
    public void rowHeldBeforeTheMicrophoneIsAllowedRecordsNothing() throws Exception {
        WebSocketClient ws = friendSocket();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView rows = chats(main);
        say(ws, "hi-1", "hi");
        await(() -> rows.getAdapter().getItemCount() == 1);
        MessageHolder holder = (MessageHolder) rows.getChildViewHolder(row(rows, 0));
        shown(holder.content);
        ShadowEnvironment.addExternalDir("sdcard"); // the device has external storage
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        float x = 5, y = 5; // on the message text, as in tapFirstRow
        for (View v = holder.content; v != holder.relative_allview; v = (View) v.getParent()) { x += v.getLeft(); y += v.getTop(); }
        long t = SystemClock.uptimeMillis();
        holder.relative_allview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // held past a long press
        assertTrue("the recording popup shows", org.robolectric.shadows.ShadowDialog.getLatestDialog() == before);
        holder.relative_allview.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, y, 0));
        ws.closeBlocking();
    }

    @Test
    public void friendsAvatarOpensHisDetail() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = openChat(ws);
        ws.closeBlocking();
        await(() -> chat.tblist.size() == 1);
        RecyclerView list = chat.findViewById(R.id.my_list);
        shown(message(list, 0).findViewById(R.id.tb_other_user_icon)).performClick();
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> "Friend".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
    }

    /** Taps the middle of the word on the screen, where a person's finger lands: the view standing there takes the tap. */
    static void tapWord(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        shown(found.get(0)).getLocationInWindow(at);
        float x = at[0] + found.get(0).getWidth() / 2f, y = at[1] + found.get(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chat's settings, opened from its right-hand button. */
    private ChatMgrActivity openSettings() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = openChat(ws);
        ws.closeBlocking();
        shown(chat.findViewById(R.id.right)).performClick();
        return Robolectric.buildActivity(ChatMgrActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsHeadOpensTheFriendsDetail() throws Exception {
        ChatMgrActivity settings = openSettings();
        shown(settings.findViewById(R.id.head_image)).performClick();
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        await(() -> "Friend".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn, so the tap lands where the word stands
    public void settingsMakeAGroupWithTheFriend() throws Exception {
        ChatMgrActivity settings = openSettings();
        tapWord(settings, settings.getString(R.string.scr_start_group));
        Intent next = started(settings); // create_group's handler took the tap on its word
        assertEquals(SelecteGroupFriendActivity.class.getName(), next.getComponent().getClassName());
        SelecteGroupFriendActivity select = Robolectric.buildActivity(SelecteGroupFriendActivity.class, next).setup().get();
        RecyclerView friends = select.findViewById(R.id.list_friend);
        shown(row(friends, 1)).performClick(); // the friend, under the list's header
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.ok).performClick();
        View name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) name.findViewById(R.id.input_name)).setText("Duo");
        name.findViewById(R.id.tv_confirm).performClick();
        await(() -> { // the group the server made opens (intents started before it are passed over)
            Intent open = shadowOf(select).getNextStartedActivity();
            return open != null && open.getComponent() != null && ChatGroupActivity.class.getName().equals(open.getComponent().getClassName());
        });
    }

    /** The older page pulled down at the top of a long chat comes into the list on the main thread, where the list's adapter reads it. */
    @Test
    public void olderMessagesPulledDownComeIntoTheListOnTheMainThread() throws Exception {
        WebSocketClient ws = friendSocket();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView rows = chats(main);
        for (int i = 0; i < 30; i++) say(ws, "old-" + i, "old " + i);
        // the chats row has taken the last of them (the session list takes one each 100 ms)
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() > 0
                && ((MessageHolder) rows.getChildViewHolder(rows.getChildAt(0))).content.getText().toString().contains("old 29"));
        ChatActivity chat = tapFirstRow(main, rows);
        await(() -> chat.tblist.size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list has scrolled to its last message
        int shown = chat.tblist.size();
        RecyclerView list = chat.findViewById(R.id.my_list);
        list.scrollToPosition(0); // scrolled up to the first message shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 450; y += 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        Thread.sleep(1000); // the older page is read from the database meanwhile
        assertEquals("the list changed off the main thread", shown, chat.tblist.size());
        await(() -> chat.tblist.size() == 30);
    }
}
