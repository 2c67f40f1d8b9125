package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.chat.group.CipherAddGroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupDeleteFrientActivity;
import com.yx.talk.view.activitys.chat.group.GroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupManagementActivity;
import com.yx.talk.view.activitys.chat.group.GroupNoticeEditActivity;
import com.yx.talk.view.activitys.chat.group.GroupNoticeListActivity;
import com.yx.talk.view.activitys.chat.group.GroupTransferActivity;
import com.yx.talk.view.activitys.chat.group.setting.ChatGroupMgrActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.view.fragments.MessageFragment;
import com.yx.talk.view.activitys.user.pay.WalletTest;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;


/** Group chat from a logged-in user against the local server stand-in: create a group, send to it, set its notice, mute a member. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private LocalServer server;
    private Intent home;
    private long ann;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        long me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        server.befriend(me, ann = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Ann"));
        server.befriend(me, server.addUser("13800000003", Md5Utils.md5("pwd123"), "Bob"));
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
    public void tearDown() {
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

    /** Makes a group with both friends and opens its chat. */
    private ChatGroupActivity openNewGroup() throws Exception {
        return firstGroup(groups(newGroup(home)));
    }

    /** Makes a group of both friends from the home screen's + menu ("start a group chat": both picked, OK, the group named); the home screen. */
    static MainActivity newGroup(Intent home) throws Exception {
        MainActivity main = plusMenu(home, R.string.scr_start_group);
        SelecteGroupFriendActivity select = open(main, SelecteGroupFriendActivity.class);
        RecyclerView friends = select.findViewById(R.id.list_friend);
        shown(row(friends, 1)).performClick(); // both friends, under the list's header
        shadowOf(Looper.getMainLooper()).idle();
        shown(row(friends, 2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.ok).performClick();
        View name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) name.findViewById(R.id.input_name)).setText("Trio");
        name.findViewById(R.id.tv_confirm).performClick();
        await(select::isFinishing);
        return main;
    }

    /** The contacts tab's groups list, opened from its head. */
    static GroupActivity groups(MainActivity main) throws Exception {
        turnTo(main.findViewById(R.id.contact_layout));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendFragment2) shown(f.getView().findViewById(R.id.layoutgroup)).performClick();
        }
        return open(main, GroupActivity.class);
    }

    /** The chat of the list's one group, opened from its row. */
    static ChatGroupActivity firstGroup(GroupActivity groups) throws Exception {
        RecyclerView list = groups.findViewById(R.id.groupList);
        await(() -> list.getAdapter().getItemCount() == 1);
        shown(row(list, 0).findViewById(R.id.ll_head_image)).performClick();
        return open(groups, ChatGroupActivity.class);
    }

    /** Taps the view and opens the screen it starts. */
    static <T extends Activity> T next(Activity from, int viewId, Class<T> screen) throws Exception {
        shown(from.findViewById(viewId)).performClick();
        return open(from, screen);
    }

    /** The screen the activity started (screens started before it, as the home screen's battery optimisation ask, are passed over). */
    static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent[] open = new Intent[1];
        await(() -> (open[0] = shadowOf(from).getNextStartedActivity()) != null && open[0].getComponent() != null
                && screen.getName().equals(open[0].getComponent().getClassName()));
        return Robolectric.buildActivity(screen, open[0]).setup().get();
    }

    /** The group made from the + menu, its name given at once, carries the head combined from its members' and uploaded. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh5") // a sandbox of its own, as a new process: no statics of an earlier test
    public void groupMadeFromTheMenuCarriesItsUploadedHead() throws Exception {
        newGroup(home);
        String head = ImGroupDao.getInstance().getAllList().get(0).getHeadUrl();
        assertTrue(head, head != null && head.contains("/app/chat/files/"));
    }

    @Test
    public void groupMadeWithTwoFriendsCarriesAMessageToItsMembers() throws Exception {
        MainActivity main = newGroup(home);
        ChatGroupActivity chat = firstGroup(groups(main));
        long groupId = chat.getIntent().getLongExtra("groupid", 0);
        chat.mEditTextContent.setText("hello group");
        chat.sendBtn.performClick();
        await(() -> server.messages().stream().anyMatch(m -> m.contains("hello group")));
        JsonObject sent = JsonParser.parseString(server.messages().stream()
                .filter(m -> m.contains("hello group")).findFirst().get()).getAsJsonObject();
        assertEquals(2, sent.get("fromType").getAsInt());
        assertEquals(groupId, sent.get("destId").getAsLong());
        await(() -> chat.tblist.stream().anyMatch(m -> "hello group".equals(m.getContent().getMsgString()) && m.getSendState() == 1));
        // with the + panel open, the message stands on screen above it
        chat.mess_iv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the + bar shows 80 ms later
        shown(chat.tbbv.views.get(0).findViewById(R.id.redpacketGroup));
        int hello = 0;
        while (!"hello group".equals(chat.tblist.get(hello).getContent().getMsgString())) hello++;
        ArrayList<View> bubble = new ArrayList<>();
        message(chat.findViewById(R.id.list), hello).findViewsWithText(bubble, "hello group", View.FIND_VIEWS_WITH_TEXT);
        shown(bubble.get(0));

        // Ann answers in the group: the chats tab shows her message on the group's row, and the open chat's sound plays without a trace
        WebSocketClient ws = session("13800000002", new LinkedBlockingQueue<>());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, // Robolectric plays only the media it is told of
                Uri.parse("android.resource://" + chat.getPackageName() + "/raw/myround")), new ShadowMediaPlayer.MediaInfo());
        PrintStream err = System.err;
        ByteArrayOutputStream traces = new ByteArrayOutputStream();
        System.setErr(new PrintStream(traces, true));
        ChatTest.send(ws, "ann-1", 2, groupId, 2, "{\"msgString\":\"hi from Ann\"}");
        turnTo(main.findViewById(R.id.message_layout));
        RecyclerView chats = WalletTest.tab(main, MessageFragment.class).findViewById(R.id.messageList);
        try {
            await(() -> chats.getAdapter().getItemCount() > 0
                    && ((TextView) row(chats, 0).findViewById(R.id.content)).getText().toString().contains("hi from Ann"));
        } finally {
            System.setErr(err);
        }
        assertTrue(traces.toString(), !traces.toString().contains("NotificationUtils"));
        assertEquals("Trio", ((TextView) row(chats, 0).findViewById(R.id.txt_nick)).getText().toString());
        // Ann makes a group of her own with me: its first message comes for a group this phone holds no record of
        long annsGroup = post(server, "v2/chat/createGroup", "name=Pals&ids=" + ChatUtils.getCurrentUserId(), token("13800000002")).getAsJsonObject("data").get("groupId").getAsLong();
        ChatTest.send(ws, "ann-2", 2, annsGroup, 2, "{\"msgString\":\"welcome\"}");
        await(() -> ((TextView) row(chats, 0).findViewById(R.id.content)).getText().toString().contains("welcome"));
        ws.closeBlocking();
    }

    /** The group chat's messages held before the microphone is allowed ask for it and start no recording. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh6") // a sandbox of its own, as a new process: no statics of an earlier test
    public void chatHeldBeforeTheMicrophoneIsAllowedRecordsNothing() throws Exception {
        ChatGroupActivity chat = openNewGroup();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // the device has external storage
        View list = shown(chat.findViewById(R.id.list)); // the messages
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // held past a long press
        assertTrue("the recording popup shows", ShadowDialog.getLatestDialog() == before);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh1") // a sandbox of its own, as a new process: no statics of an earlier test
    public void noticeWrittenFromGroupSettingsShowsThere() throws Exception {
        ChatGroupActivity chat = openNewGroup();
        ChatGroupMgrActivity settings = next(chat, R.id.right, ChatGroupMgrActivity.class);
        GroupNoticeListActivity notices = next(settings, R.id.linear_group_gg, GroupNoticeListActivity.class);
        // the add button shows once the server says the owner may edit
        await(() -> notices.findViewById(R.id.right).getVisibility() == View.VISIBLE);
        GroupNoticeEditActivity edit = next(notices, R.id.right, GroupNoticeEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_title)).setText("Rules");
        ((EditText) edit.findViewById(R.id.edit_content)).setText("Be kind");
        edit.findViewById(R.id.ok).performClick();
        await(edit::isFinishing);
        // the group's settings, opened again, show the notice the server now holds
        ChatGroupMgrActivity again = next(chat, R.id.right, ChatGroupMgrActivity.class);
        await(() -> "Rules\nBe kind".contentEquals(((TextView) again.findViewById(R.id.txt_gonggao)).getText()));
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh2") // a sandbox of its own, as a new process: no statics of an earlier test
    public void memberMutedFromGroupManagementIsToldAndMarked() throws Exception {
        ChatGroupActivity chat = openNewGroup();
        ChatGroupMgrActivity settings = next(chat, R.id.right, ChatGroupMgrActivity.class);
        String groupId = "" + chat.getIntent().getLongExtra("groupid", 0);
        await(() -> GroupMessageManager.getInstance().getManagerMembers(groupId).size() == 2); // the settings load the members
        GroupManagementActivity manage = next(settings, R.id.group_management, GroupManagementActivity.class);
        GroupTransferActivity mute = next(manage, R.id.mutedLayout, GroupTransferActivity.class);
        RecyclerView members = mute.findViewById(R.id.recycler_view);
        await(() -> members.getAdapter().getItemCount() == 2);
        int ann = "Ann".contentEquals(((TextView) row(members, 0).findViewById(R.id.name)).getText()) ? 0 : 1;
        shown(row(members, ann).findViewById(R.id.linLayout)).performClick();
        // "10 minutes" in the duration dialog
        ArrayList<View> option = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(option,
                mute.getString(R.string.nospick_time_1), View.FIND_VIEWS_WITH_TEXT);
        option.get(0).performClick();
        // her row is marked muted
        await(() -> {
            ImageView mark = row(members, ann).findViewById(R.id.radio_img);
            return mark.getDrawable() != null && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.shape_circle_gray;
        });
        // Ann's own session hears that she is muted (type 62) until about ten minutes from now
        BlockingQueue<JsonObject> heard = new LinkedBlockingQueue<>();
        WebSocketClient ws = session("13800000002", heard);
        JsonObject told = heard(heard, 62);
        long until = JsonParser.parseString(told.get("content").getAsString()).getAsJsonObject().get("silenceTime").getAsLong();
        assertTrue(Math.abs(until - System.currentTimeMillis() - 600_000) < 60_000);
        ws.closeBlocking();
    }

    /** Ann (with a profile photo) has given the code 1230; I type it on the contacts tab's join-by-code keypad (a slip deleted), the join button shows and joins me to the group. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.freshcipher") // a sandbox of its own, as a new process: no statics of an earlier test
    public void groupJoinedFaceToFaceByACodeTypedOnTheKeypad() throws Exception {
        // Ann's profile photo, uploaded and set as the profile screen sets one (chat/uploadFile, chat/updateHead); mine stays unset
        String ann = token("13800000002");
        HttpURLConnection up = (HttpURLConnection) new URL(server.baseUrl() + "chat/uploadFile").openConnection();
        up.setDoOutput(true);
        up.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = up.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"ann.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        post(server, "chat/updateHead", "headUrl=" + JsonParser.parseString(new String(up.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsString(), ann);
        post(server, "chat/faceToFace", "longitude=&latiude=&cipher=1230", ann);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        turnTo(main.findViewById(R.id.contact_layout));
        shown(WalletTest.tab(main, FriendFragment2.class).findViewById(R.id.layout_signal)).performClick();
        CipherAddGroupActivity join = open(main, CipherAddGroupActivity.class);
        GridView keypad = join.findViewById(R.id.gvPass);
        View button = join.findViewById(R.id.login);
        assertEquals(3, keypad.getNumColumns());
        assertEquals(12, keypad.getChildCount()); // all four rows stand in the window
        for (int key : new int[]{0, 1, 8, 11, 2, 10}) { // 1 2 9, delete, 3 0
            View k = keypad.getChildAt(key).findViewById(R.id.text);
            Rect seen = new Rect();
            assertTrue(k.getGlobalVisibleRect(seen) && seen.height() == k.getHeight()); // wholly on screen, no scrolling
            assertEquals(View.GONE, button.getVisibility());
            k.performClick();
        }
        assertEquals("3", ((TextView) join.findViewById(R.id.tvPass3)).getText().toString());
        await(() -> button.getVisibility() == View.VISIBLE);
        // the member grid: Ann's photo and my head without one stand side by side at the head size, inside the window, and nothing else
        GridView members = join.findViewById(R.id.gridView1);
        int size = Math.round(40 * join.getResources().getDisplayMetrics().density);
        await(() -> members.getChildCount() == 2 && ((ImageView) members.getChildAt(0).findViewById(R.id.selecteAvatar_iv)).getDrawable() != null);
        for (int i = 0; i < 2; i++) {
            Rect head = new Rect();
            assertTrue(members.getChildAt(i).findViewById(R.id.selecteAvatar_iv).getGlobalVisibleRect(head) && head.width() == size && head.height() == size);
            assertEquals(0, members.getChildAt(i).findViewById(R.id.img).getWidth()); // the cell's other picture, which this grid never loads, takes no room
        }
        assertEquals(members.getChildAt(0).getTop(), members.getChildAt(1).getTop());
        ChatTest.tapWord(join, join.getString(R.string.lbl_join_group));
        ChatGroupActivity chat = open(join, ChatGroupActivity.class);
        assertTrue(chat.getIntent().getLongExtra("groupid", 0) > 0);
    }

    /** Cat and Dan added from the settings' add tile, Cat then removed with the remove tile: Cat's phone files the group under its id and speaks in it, then drops it; Ann's phone drops Cat's row. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh4") // a sandbox of its own, as a new process: no statics of an earlier test
    public void membersAddedAndRemovedFromTheSettingsGridReachTheirPhones() throws Exception {
        long me = Long.parseLong(ChatUtils.getCurrentUserId()), cat = server.addUser("13800000004", Md5Utils.md5("pwd123"), "Cat");
        server.befriend(me, cat);
        server.befriend(me, server.addUser("13800000005", Md5Utils.md5("pwd123"), "Dan"));
        BlockingQueue<JsonObject> catHeard = new LinkedBlockingQueue<>(), annHeard = new LinkedBlockingQueue<>();
        WebSocketClient catWs = session("13800000004", catHeard), annWs = session("13800000002", annHeard);
        ChatGroupActivity chat = openNewGroup(); // Ann and Bob
        long groupId = chat.getIntent().getLongExtra("groupid", 0);
        ChatGroupMgrActivity settings = next(chat, R.id.right, ChatGroupMgrActivity.class);
        GridView grid = settings.findViewById(R.id.gridView1);
        await(() -> grid.getAdapter().getCount() == 5); // the three members, the add and remove tiles
        shown(grid.getChildAt(3).findViewById(R.id.selecteAvatar_iv)).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        SelecteGroupFriendActivity select = Robolectric.buildActivity(SelecteGroupFriendActivity.class, pick).setup().get();
        RecyclerView friends = select.findViewById(R.id.list_friend);
        assertEquals(3, friends.getAdapter().getItemCount()); // Cat and Dan under the header: members are not offered
        shown(row(friends, 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(row(friends, 2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.ok).performClick();
        shadowOf(settings).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Cat's phone files the group under the frame's destId, which the server knows, and speaks in it
        JsonObject added = heard(catHeard, 10);
        assertEquals(groupId, added.get("destId").getAsLong());
        assertEquals(groupId, post(server, "chat/getGroupById", "groupId=" + added.get("destId"), token("13800000004")).getAsJsonObject("data").get("groupId").getAsLong());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, // the owner's phone sounds Cat's message
                Uri.parse("android.resource://" + chat.getPackageName() + "/raw/myround")), new ShadowMediaPlayer.MediaInfo());
        ChatTest.send(catWs, "cat-1", 2, groupId, 2, "{\"msgString\":\"hi from Cat\"}");
        await(() -> chat.tblist.stream().anyMatch(m -> "hi from Cat".equals(m.getContent().getMsgString())));
        // the remove tile: Cat removed
        await(() -> grid.getAdapter().getCount() == 7);
        shown(grid.getChildAt(6).findViewById(R.id.selecteAvatar_iv)).performClick();
        GroupDeleteFrientActivity delete = Robolectric.buildActivity(GroupDeleteFrientActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView members = delete.findViewById(R.id.listFriend);
        int at = 0;
        while (!"Cat".contentEquals(((TextView) row(members, at).findViewById(R.id.name)).getText())) at++;
        shown(row(members, at)).performClick();
        delete.findViewById(R.id.ok).performClick();
        await(delete::isFinishing);
        // Cat's phone drops the group, Ann's his row: the removal notice names both
        for (JsonObject told : new JsonObject[]{heard(catHeard, 64), heard(annHeard, 64)}) {
            JsonObject c = JsonParser.parseString(told.get("content").getAsString()).getAsJsonObject();
            assertEquals(groupId + "/" + cat, c.get("groupId").getAsString() + "/" + c.get("memberId").getAsString());
        }
        catWs.closeBlocking();
        annWs.closeBlocking();
    }

    /** The first frame of the type the session hears, others passed over. */
    private static JsonObject heard(BlockingQueue<JsonObject> heard, int type) throws Exception {
        JsonObject[] f = new JsonObject[1];
        await(() -> (f[0] = heard.poll()) != null && f[0].get("messageType").getAsInt() == type);
        return f[0];
    }

    /** The server's answer to a member's form request over the API, as the app sends it (no token: the login). */
    static JsonObject post(LocalServer server, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A member's session token, logged in over the API as the app does. */
    private String token(String mobile) throws Exception {
        return post(server, "v2/doLogin", "mobile=" + mobile + "&pwd=" + Md5Utils.md5("pwd123"), null).getAsJsonObject("data").get("token").getAsString();
    }

    /** A normal red packet of 2 x 0.40 from the group chat's + bar: 0.80 is charged, each member opens 0.40, the sender's details tell how soon it was emptied. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh3") // a sandbox of its own, as a new process: no statics of an earlier test
    public void normalRedPacketOfTwoSharesIsChargedInFullAndOpenedByBothMembers() throws Exception {
        MainActivity main = newGroup(home);
        ChatGroupActivity chat = firstGroup(groups(main));
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        server.credit(me, 100);
        WalletTest.setPayPassword(main, "pwd123", "123456");
        chat.mess_iv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the + bar shows 80 ms later
        shown(chat.tbbv.views.get(0).findViewById(R.id.redpacketGroup)).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        SendRedPacketSelectActivity send = Robolectric.buildActivity(SendRedPacketSelectActivity.class, open).setup().get();
        // the lucky tab, shown first, asks the total: 0.80 in two shares is 0.8, not 2 x 0.80
        View lucky = send.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> ((TextView) lucky.findViewById(R.id.tvBalance)).getText().toString().contains("1.00"));
        ((EditText) lucky.findViewById(R.id.packageCount)).setText("2");
        ViewGroup form = (ViewGroup) lucky.findViewById(R.id.packageCount).getParent();
        EditText total = null;
        for (int i = 0; i < form.getChildCount(); i++)
            if (form.getChildAt(i) instanceof EditText && send.getString(R.string.zongjine).contentEquals(((EditText) form.getChildAt(i)).getHint())) total = (EditText) form.getChildAt(i);
        shown(total).setText("0.80");
        assertEquals("￥ 0.8", ((TextView) lucky.findViewById(R.id.moneyShow)).getText().toString());
        ArrayList<View> normalTab = new ArrayList<>();
        send.findViewById(R.id.tl_2).findViewsWithText(normalTab, send.getString(R.string.appcontact_p2p), View.FIND_VIEWS_WITH_TEXT);
        ((View) shown(normalTab.get(0)).getParent()).performClick(); // the tab the normal packet's word names
        shadowOf(Looper.getMainLooper()).idle();
        View normal = send.getSupportFragmentManager().getFragments().get(1).getView();
        await(() -> ((TextView) normal.findViewById(R.id.tvBalance)).getText().toString().contains("1.00"));
        ((EditText) normal.findViewById(R.id.packageCount)).setText("2");
        ((EditText) normal.findViewById(R.id.sendMoney)).setText("0.40");
        normal.findViewById(R.id.commit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payPSD) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.payPSD)).setText("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        await(send::isFinishing);
        assertEquals(20, server.balance(me));
        shadowOf(chat).receiveResult(open, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());

        String id = shadowOf(send).getResultIntent().getStringExtra("redPacketId");
        for (String member : new String[]{"13800000002", "13800000003"}) {
            assertEquals("0.40", post(server, "v2/chat/openRedPacket", "redPacketId=" + id, token(member)).get("data").getAsString());
        }
        int sent = 0;
        while (chat.tblist.get(sent).getMessageType() != 17) sent++; // the red packet
        shown(message(chat.findViewById(R.id.list), sent).findViewById(R.id.relative_redpacket)).performClick();
        Intent[] details = new Intent[1];
        await(() -> { // screens started before are passed over
            details[0] = shadowOf(chat).getNextStartedActivity();
            return details[0] != null && details[0].getComponent() != null && RedPackageDetailsActivity.class.getName().equals(details[0].getComponent().getClassName());
        });
        Activity shown = Robolectric.buildActivity(RedPackageDetailsActivity.class, details[0]).setup().get();
        String told = ((TextView) shown.findViewById(R.id.alreadyGetCount)).getText().toString();
        assertTrue(told, told.matches("2" + shown.getString(R.string.entrie_red_package_common) + "0\\.8" + shown.getString(R.string.yuan) + "，\\d秒.*"));
    }

    /** Ann's password red packet in the group; its command sent as my text opens my share and shows that packet's details. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh9") // a sandbox of its own, as a new process: no statics of an earlier test
    public void passwordRedPacketOpenedBySendingItsCommandShowsItsDetails() throws Exception {
        MainActivity main = newGroup(home);
        long groupId = ImGroupDao.getInstance().getAllList().get(0).getGroupId();
        server.credit(ann, 100);
        post(server, "v2/chat/sendRedPacket", "redPacketType=3&redPacketAmount=0.50&redPacketCount=2&destType=2&destId=" + groupId + "&command=sesame", token("13800000002"));
        await(() -> com.orm.SugarRecord.count(com.base.baselib.entry.sugar.ImMessage.class, "MESSAGE_TYPE = 17", null) > 0);
        ChatGroupActivity chat = firstGroup(groups(main));
        chat.mEditTextContent.setText("sesame");
        chat.sendBtn.performClick();
        Intent[] details = new Intent[1];
        await(() -> { // the details are asked for 2 s after the share is opened
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            details[0] = shadowOf(chat).getNextStartedActivity();
            return details[0] != null && details[0].getComponent() != null && RedPackageDetailsActivity.class.getName().equals(details[0].getComponent().getClassName());
        });
        assertEquals("Ann", ((com.base.baselib.entry.RedPacketHistoryEntivity) details[0].getSerializableExtra("redPacketId")).getRedPacket().getName());
    }

    /** From the + menu, Ann picked, then Bob found by the search and picked: the group made with OK holds both. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh7") // a sandbox of its own, as a new process: no statics of an earlier test
    public void friendPickedBeforeASearchIsInTheGroupMade() throws Exception {
        SelecteGroupFriendActivity select = open(plusMenu(home, R.string.scr_start_group), SelecteGroupFriendActivity.class);
        pickAnnThenBob(select, select.findViewById(R.id.list_friend), select.findViewById(R.id.search_edit));
        select.findViewById(R.id.ok).performClick();
        View name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) name.findViewById(R.id.input_name)).setText("Trio");
        name.findViewById(R.id.tv_confirm).performClick();
        await(select::isFinishing);
        long group = ImGroupDao.getInstance().getAllList().get(0).getGroupId();
        assertEquals(3, post(server, "chat/getGroupMember", "groupId=" + group, token("13800000001")).getAsJsonObject("data").getAsJsonArray("info").size());
    }

    /** The group assistant from the + menu, Ann picked, then Bob found by the search and picked: the chat it opens is to both. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.fresh8") // a sandbox of its own, as a new process: no statics of an earlier test
    public void groupAssistantKeepsAFriendPickedBeforeASearch() throws Exception {
        com.yx.talk.view.activitys.GroupAssistant.GroupAssistantSelectFriendsActivity select = open(plusMenu(home, R.string.scr_group_send),
                com.yx.talk.view.activitys.GroupAssistant.GroupAssistantSelectFriendsActivity.class);
        pickAnnThenBob(select, select.findViewById(R.id.list_friend), select.findViewById(R.id.search_edit));
        select.findViewById(R.id.ok).performClick();
        assertEquals(2, open(select, com.yx.talk.view.activitys.chat.chat.ChatActivity.class).getIntent().getStringExtra("ids").split(",").length);
    }

    /** The home screen, its friends synced, with the + menu's item of that word tapped. */
    private static MainActivity plusMenu(Intent home, int word) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        await(() -> ImFriendDao.getInstance().getFriendAllList().size() >= 2); // the home screen syncs the friends
        main.findViewById(R.id.plus_add).performClick();
        ArrayList<View> item = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(item, main.getString(word), View.FIND_VIEWS_WITH_TEXT);
        item.get(0).performClick();
        return main;
    }

    /** Ann's row ticked, Bob typed in the search, his row, alone under the header, ticked. */
    private static void pickAnnThenBob(Activity screen, RecyclerView friends, EditText search) {
        shown(row(friends, 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.setText("Bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, friends.getAdapter().getItemCount());
        shown(row(friends, 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member's own IM session; frames it hears go to the queue. */
    private WebSocketClient session(String mobile, BlockingQueue<JsonObject> heard) throws Exception {
        String token = token(mobile);
        WebSocketClient ws = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) { heard.add(JsonParser.parseString(s).getAsJsonObject()); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(ws.connectBlocking());
        return ws;
    }
}
