/*
 * Drives the app's group settings, management, search, complaint and member-picker screens under
 * Robolectric against a LocalServer started fresh for each test. The server holds three users, and
 * Me is friends with Ann and Bob. setUp logs Me in through the real login screen and keeps the
 * MainActivity intent it starts, which later tests reuse to build the home screen. Each test taps
 * through the screens and then checks the effect either on the server, through a separate HTTP
 * login as Ann, or in local storage and lists. Screen work runs on the main looper, and await
 * idles that looper until a condition holds.
 */
package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.view.activitys.chat.GroupChatTest.next;
import static com.yx.talk.view.activitys.chat.GroupChatTest.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.complaint.ComplaintsActivity;
import com.yx.talk.view.activitys.complaint.GroupComplaintActivity;
import com.yx.talk.view.activitys.complaint.InfringementActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupActivity;
import com.yx.talk.view.activitys.chat.group.setting.GroupBrifeEditActivity;
import com.yx.talk.view.activitys.chat.group.GroupDetailsActivity;
import com.yx.talk.view.activitys.chat.group.GroupManagementActivity;
import com.yx.talk.view.activitys.chat.group.GroupTransferActivity;
import com.yx.talk.view.activitys.chat.group.SeachGroupActivity;
import com.yx.talk.view.activitys.chat.group.setting.ChatGroupMgrActivity;
import com.yx.talk.view.activitys.chat.group.setting.GroupAdminActivity;
import com.yx.talk.view.activitys.friend.SelecteATFriendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The group screens with a server effect, opened from the group's settings: the owner's transfer, admins, dismiss; a member's quit; and a group found by search. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    /**
     * Each test gets a fresh server from setUp and loses it in tearDown.
     */
    private LocalServer server;
    /**
     * The MainActivity intent that login starts, captured in setUp. Tests that need the home
     * screen build it from this intent instead of logging in again.
     */
    private Intent home;
    /**
     * User ids returned by the server; ann is used to compare against ids and member rows the
     * server sends back.
     */
    private long me, ann;

    @Before
    public void setUp() throws Exception {
        // Installed before anything else so the app's event bus is ready before any screen is
        // built.
        FreshEventBus.install();
        // The server must be started before any user is added, because addUser, befriend and
        // portArr all ask it.
        server = LocalServer.start(0);
        // All three users share one password, and the server is given its MD5 hash, so Ann's HTTP
        // login in asAnn sends the same hash.
        me = server.addUser("13800000011", Md5Utils.md5("pwd123"), "Me");
        // Ann's id is kept in a field for later comparisons; Bob's id is only needed to befriend
        // him.
        server.befriend(me, ann = server.addUser("13800000012", Md5Utils.md5("pwd123"), "Ann"));
        server.befriend(me, server.addUser("13800000013", Md5Utils.md5("pwd123"), "Bob"));
        // A fixed ANDROID_ID, so the device id is the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The server's ports and host are stored before LoginActivity is built, so its login
        // request is made with them.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // setup() takes the login screen through create, start and resume, so its views exist
        // before the fields are filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000011");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        // Login finishes asynchronously, so the test waits until the started activity is
        // MainActivity instead of checking right after the click. A started activity of any other
        // class keeps the wait going.
        login.findViewById(R.id.login).performClick();
        await(() -> (home = shadowOf(login).peekNextStartedActivity()) != null
                && MainActivity.class.getName().equals(home.getComponent().getClassName()));
    }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void tearDown() throws Exception {
        // Pending main-thread work is run first, so nothing queued still expects the socket or
        // server once they are closed.
        shadowOf(Looper.getMainLooper()).idle();
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking(); // the static IM socket goes with this server
        // Stopped last, after the socket is closed.
        server.stop();
    }

    /**
     * Polls a condition for up to 15 s. The condition is checked before any idling, so a condition
     * already true returns at once. Each false result checks the deadline, runs the main looper's
     * queued work and sleeps 20 ms, which gives background threads time to post results. That is
     * at most about 750 rounds. Past the deadline, assertTrue fails with "timed out".
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Makes a group with both friends from the home screen's + menu, opens it from the contacts tab and its settings, and waits for them to load the members. */
    private ChatGroupMgrActivity newGroupSettings() throws Exception {
        // The group is made from the home intent and its chat is opened; the settings screen is
        // reached from the chat's right title button.
        ChatGroupActivity chat = GroupChatTest.firstGroup(GroupChatTest.groups(GroupChatTest.newGroup(home)));
        ChatGroupMgrActivity settings = next(chat, R.id.right, ChatGroupMgrActivity.class);
        // The id travels as a long extra named groupid; concatenating with "" turns it into the
        // String key the manager takes. A missing extra gives "0".
        String groupId = "" + chat.getIntent().getLongExtra("groupid", 0);
        // The manager must report two members for this group before the screen is used, so its
        // grid and rows are built from loaded data.
        await(() -> GroupMessageManager.getInstance().getManagerMembers(groupId).size() == 2);
        // the screen knows the owner once it offers to dismiss the group
        await(() -> "解散群组".contentEquals(((TextView) settings.findViewById(R.id.exit_group)).getText()));
        return settings;
    }

    /** Picks Ann in a member list and confirms with the title bar's OK. */
    private static void pickAnn(GroupTransferActivity screen) throws Exception {
        // Row order is not fixed, so the first row's name decides which index is Ann. For rows
        // [Bob, Ann], ann becomes 1 and row 1 is tapped.
        RecyclerView members = screen.findViewById(R.id.recycler_view);
        await(() -> members.getAdapter().getItemCount() == 2);
        int ann = "Ann".contentEquals(((TextView) row(members, 0).findViewById(R.id.name)).getText()) ? 0 : 1;
        shown(row(members, ann).findViewById(R.id.linLayout)).performClick();
        screen.findViewById(R.id.ok).performClick();
        // OK is sent off asynchronously; the screen finishing marks that the pick was accepted.
        await(screen::isFinishing);
    }

    /** The group as the server tells Ann of it (data), or null when it is gone. */
    private JsonObject served(String path, long groupId) throws Exception {
        // Asks as Ann, a member of the group, so the answer does not depend on Me's session in the
        // app.
        JsonObject answer = asAnn(path + "?groupId=" + groupId);
        JsonElement data = answer.get("data");
        // A non-zero code, missing data, or data that is not an object all give null. The dismiss
        // test relies on this to detect that the group is gone.
        return answer.get("code").getAsInt() == 0 && data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** The server's answer to Ann calling pathAndQuery. */
    private JsonObject asAnn(String pathAndQuery) throws Exception {
        // Each call logs in again and reads a fresh token from data.token. Inside await, every
        // poll therefore makes two HTTP requests.
        HttpURLConnection login = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin?mobile=13800000012&pwd=" + Md5Utils.md5("pwd123")).openConnection();
        String token = JsonParser.parseString(new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        // The token goes in a request header named token, not in the query.
        c.setRequestProperty("token", token);
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static long groupOf(GroupManagementActivity manage) {
        // The management screen carries the id as a String extra named groupId, unlike the
        // settings' long groupid. A missing or non-numeric value throws NumberFormatException.
        return Long.parseLong(manage.getIntent().getStringExtra("groupId"));
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens1") // a sandbox of its own: no statics of an earlier test
    public void ownershipTransferredFromGroupManagementGoesToThePickedMember() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        GroupManagementActivity manage = next(settings, R.id.group_management, GroupManagementActivity.class);
        pickAnn(next(manage, R.id.transferLayout, GroupTransferActivity.class));
        // Ownership is checked on the server: createrId of the group must now be Ann's id.
        assertEquals(ann, served("chat/getGroupById", groupOf(manage)).get("createrId").getAsLong());
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens2")
    public void adminAddedFromTheAdminGridIsAnAdminOnTheServer() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        GroupManagementActivity manage = next(settings, R.id.group_management, GroupManagementActivity.class);
        GroupAdminActivity admins = next(manage, R.id.administratorLayout, GroupAdminActivity.class);
        GridView grid = admins.findViewById(R.id.gridView1);
        // This count is taken before any tap. A count other than 2 would mean admins already
        // exist, and child 0 would no longer be the tile tapped next.
        assertEquals(2, grid.getAdapter().getCount()); // no admins yet: just the add and remove tiles
        // Child 0 is the first tile, which opens the member picker reused by pickAnn.
        shown(grid.getChildAt(0).findViewById(R.id.inputAvatar_im)).performClick();
        pickAnn(open(admins, GroupTransferActivity.class));
        // Stays null if Ann is not among the returned members, which fails the assertEquals below.
        String role = null;
        for (JsonElement m : served("chat/getGroupMember", groupOf(manage)).getAsJsonArray("info")) {
            if (m.getAsJsonObject().get("uid").getAsLong() == ann) role = m.getAsJsonObject().get("role").getAsString();
        }
        // Compares the server's role string for Ann as is.
        assertEquals("2", role);
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens3")
    public void ownerDismissingTheGroupRemovesItAndGoesHome() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        // Read before the group is dismissed, since the settings screen is checked after the
        // server drops the group.
        long groupId = settings.getIntent().getLongExtra("groupid", 0);
        GridView grid = settings.findViewById(R.id.gridView1);
        List<String> names = new ArrayList<>();
        // Only the first three children are read. The names are sorted before comparing because
        // the grid's member order is not assumed.
        for (int i = 0; i < 3; i++) { // the three members come before the add and remove tiles
            names.add(((TextView) shown(grid.getChildAt(i).findViewById(R.id.selecteNickname_tv))).getText().toString());
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("Ann", "Bob", "Me"), names);
        shown(settings.findViewById(R.id.exit_group)).performClick();
        // The confirm dialog is the latest one shown; its positive button sends the dismiss.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // served returns null once getGroupById no longer yields a group object.
        await(() -> served("chat/getGroupById", groupId) == null);
        // startedHome consumes started intents on each poll, so this wait ends on the first poll
        // that reaches the MainActivity intent.
        await(() -> startedHome(settings));
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens4")
    public void memberQuittingAnotherUsersGroupLeavesItOnTheServerAndDropsItHere() throws Exception {
        // Ann creates the group through the API with Me as its member, so Me is a plain member and
        // not the owner.
        long groupId = asAnn("v2/chat/createGroup?name=Anns&ids=" + me).getAsJsonObject("data").get("groupId").getAsLong();
        // Built from the intent captured at login; its sync is what stores the new group locally.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        await(() -> ImGroupDao.getInstance().getGroupItem("" + groupId) != null); // the home screen's sync saved it
        GroupActivity groups = GroupChatTest.groups(main);
        ChatGroupMgrActivity settings = next(GroupChatTest.firstGroup(groups), R.id.right, ChatGroupMgrActivity.class);
        RecyclerView list = groups.findViewById(R.id.groupList);
        // Waits for the exit button to show the member's label, so the tap hits the member's quit
        // path.
        await(() -> "删除并退出".contentEquals(((TextView) settings.findViewById(R.id.exit_group)).getText()));
        shown(settings.findViewById(R.id.exit_group)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Two members before the quit; one, Ann, after.
        await(() -> served("chat/getGroupMember", groupId).getAsJsonArray("info").size() == 1);
        await(() -> startedHome(settings));
        // The list was fetched before the quit; reaching zero rows shows the group was dropped
        // locally too.
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Ann's group, with her photo as its head, found from the home screen's + menu (search groups): its row shows the head at the head size, and the head opens the group's details. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens5")
    public void groupFoundBySearchOpensItsDetailsFromItsHead() throws Exception {
        // The photo is uploaded by raw multipart over HTTP, with "b" as the boundary that frames
        // the single file part.
        HttpURLConnection up = (HttpURLConnection) new URL(server.baseUrl() + "chat/uploadFile").openConnection();
        up.setDoOutput(true);
        up.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = up.getOutputStream()) { // a photo far larger than a head
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"g.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // 600 x 600 pixels. The size check below then shows the image is scaled down to the
            // head view.
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The upload answer's data is an array; its first entry is used as the group's head.
        String head = JsonParser.parseString(new String(up.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data").get(0).getAsString();
        // An empty ids list, so the group holds only Ann, and the search finds a group Me is not
        // in.
        long groupId = asAnn("v2/chat/createGroup?name=Anns&ids=&headUrl=" + head).getAsJsonObject("data").get("groupId").getAsLong();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.findViewById(R.id.plus_add).performClick();
        // The + menu is a popup window; its search-groups item is reached through the
        // application's latest popup.
        shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.search_group)).performClick();
        SeachGroupActivity search = open(main, SeachGroupActivity.class);
        EditText words = search.findViewById(R.id.search_edit);
        words.setText("Anns");
        // The search runs on Enter, so setting the text alone does not start it.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.friends_list);
        // Waits for both the single row and its loaded drawable, so the size check measures a row
        // with its image.
        await(() -> list.getAdapter().getItemCount() == 1 && ((ImageView) row(list, 0).findViewById(R.id.head_image)).getDrawable() != null);
        View row = row(list, 0);
        // 40 dp in pixels, rounded: density 1.0 gives 40, density 1.5 gives 60.
        int size = Math.round(40 * search.getResources().getDisplayMetrics().density);
        Rect seen = new Rect();
        // The visible rectangle must be exactly size by size, so a head drawn at the photo's 600
        // px fails.
        assertTrue(row.findViewById(R.id.head_image).getGlobalVisibleRect(seen) && seen.width() == size && seen.height() == size);
        assertTrue(row.findViewById(R.id.chat_name).getGlobalVisibleRect(seen));
        shown(row.findViewById(R.id.ll_head_image)).performClick();
        GroupDetailsActivity details = open(search, GroupDetailsActivity.class);
        assertEquals(groupId, details.getIntent().getLongExtra("groupid", 0));
    }

    /** Whether the screen has started MainActivity (other intents it starts, some with no component, are passed over). */
    private static boolean startedHome(Activity screen) {
        // getNextStartedActivity removes each intent it returns. Intents before MainActivity are
        // dropped, and intents after it stay queued. A null component is skipped before its class
        // name is read.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The owner's remove-members screen, searched for Bob: his row, tapped and confirmed, takes him out of the group on the server. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens6")
    public void memberFoundBySearchInRemoveMembersLeavesTheGroup() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        // Read before any change, for the server check at the end.
        long groupId = settings.getIntent().getLongExtra("groupid", 0);
        GridView grid = settings.findViewById(R.id.gridView1);
        shown(grid.getChildAt(4).findViewById(R.id.selecteAvatar_iv)).performClick(); // after the three members and the add tile
        // Bob is searched for in the remove screen's own search box.
        com.yx.talk.view.activitys.chat.group.GroupDeleteFrientActivity remove = open(settings, com.yx.talk.view.activitys.chat.group.GroupDeleteFrientActivity.class);
        ((EditText) remove.findViewById(R.id.search_edit)).setText("Bob");
        RecyclerView list = remove.findViewById(R.id.listFriend);
        // No Enter is sent here: the list narrows to one row from the text alone.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        shown(row(list, 0)).performClick();
        // Runs the row's selection on the main looper before OK is tapped, so OK sees Bob
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        remove.findViewById(R.id.ok).performClick();
        // Three members before, two after Bob is removed.
        await(() -> served("chat/getGroupMember", groupId).getAsJsonArray("info").size() == 2);
    }

    /** The group's complaint screen, from its settings: the infringement row opens its notice, the fake row the complaint form with its kind and the group. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens7")
    public void infringementAndFakeComplaintRowsOpenTheirScreens() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        GroupComplaintActivity complaint = next(settings, R.id.linear_group_complaint, GroupComplaintActivity.class);
        // Only checks that the infringement screen opens; the fake row is then tapped on the same
        // complaint screen.
        next(complaint, R.id.layout_complaint_infringement, InfringementActivity.class);
        ComplaintsActivity fake = next(complaint, R.id.layout_complaint_fake, ComplaintsActivity.class);
        // The kind is passed as the string resource's text, not as a code.
        assertEquals(complaint.getString(R.string.complaint_fake), fake.getIntent().getStringExtra("type"));
        // The group id is passed on as a String made from the settings' long extra.
        assertEquals("" + settings.getIntent().getLongExtra("groupid", 0), fake.getIntent().getStringExtra("groupId"));
    }

    /** A group stored without an id is dropped from storage when the groups list loads; the made group stays and is listed. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens8")
    public void groupsListDropsAStoredGroupWithoutAnIdAndKeepsTheOthers() throws Exception {
        MainActivity main = GroupChatTest.newGroup(home);
        // Saved with the current user's id and a name but no group id; this is the stored row the
        // list must drop.
        ImGroupEntivity none = new ImGroupEntivity();
        none.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
        none.setName("none");
        none.save();
        RecyclerView list = GroupChatTest.groups(main).findViewById(R.id.groupList);
        // One row is listed, for the made group only.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, ImGroupDao.getInstance().getAllList().size());
        // Storage keeps exactly one group, the made one.
        assertEquals("Trio", ImGroupDao.getInstance().getAllList().get(0).getName());
    }

    /** The owner taps the group's description row in its settings: its editor opens on the group. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens9")
    public void descriptionRowOfTheSettingsOpensItsEditor() throws Exception {
        ChatGroupMgrActivity settings = newGroupSettings();
        View row = settings.findViewById(R.id.id_7f090768);
        // The row may sit below the visible area until the settings fill in, so every poll asks
        // again to scroll it on screen, immediately, and then checks that it is visible.
        await(() -> { // scrolled to once the settings have filled in below it
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            return row.getGlobalVisibleRect(new Rect());
        });
        GroupBrifeEditActivity edit = next(settings, R.id.id_7f090768, GroupBrifeEditActivity.class);
        assertEquals("" + settings.getIntent().getLongExtra("groupid", 0), edit.getIntent().getStringExtra("groupId"));
    }
    /** "@" typed in the group chat opens its member picker; a search that every member's phone number holds lists them all, not the first alone. */
    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.chat.screens10")
    public void memberPickerSearchListsEveryMatchingMember() throws Exception {
        ChatGroupActivity chat = GroupChatTest.firstGroup(GroupChatTest.groups(GroupChatTest.newGroup(home)));
        String groupId = "" + chat.getIntent().getLongExtra("groupid", 0);
        // Three local members (Me, Ann and Bob) are needed before the picker opens, or the count
        // below would be short.
        await(() -> ChatUtils.getGroupFriendList(groupId).size() == 3);
        // The "@" in the chat's input is what opens the picker.
        chat.mEditTextContent.setText("@");
        SelecteATFriendActivity pick = open(chat, SelecteATFriendActivity.class);
        RecyclerView list = pick.findViewById(R.id.list_friend);
        // The unfiltered count, taken before any search.
        int all = list.getAdapter().getItemCount();
        EditText words = pick.findViewById(R.id.search_edit);
        // A prefix shared by all three phone numbers 13800000011, 13800000012 and 13800000013, so
        // every member matches.
        words.setText("1380000001");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        // The filtered count must equal the full count. A search that kept only the first match
        // would leave 1.
        assertEquals(all, list.getAdapter().getItemCount());
    }
}
