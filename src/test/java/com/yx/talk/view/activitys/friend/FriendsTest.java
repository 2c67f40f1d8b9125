/*
 * Runs the app's real screens under Robolectric against one LocalServer shared by the whole class,
 * covering friend search, phone contacts, profile edits, labels, collections, complaints, QR scans
 * and friend requests. Before each test, setUp registers two new users whose numbers and names
 * come from a run counter, and it points the app's host and ports at the server. login() types the
 * credentials on LoginActivity and hands back the intent for MainActivity; tests then open screens
 * and poll with await(), which idles the main looper between checks. call() and asOther() reach
 * the server over plain HTTP to set up data or check it from another user's side. After each test,
 * the static IM client is closed and the event bus settled, so nothing carries into the next
 * login.
 */
package com.yx.talk.view.activitys.friend;

import com.base.baselib.baseApp.BaseApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.yx.talk.FreshEventBus;
import com.yx.talk.OnScreen;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.R;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.view.activitys.video.PlayerActivity;
import com.yx.talk.view.adapters.ImageGridAdapter;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.ChatMgrActivity;
import com.yx.talk.view.activitys.complaint.ComplaintActivity;
import com.yx.talk.view.activitys.complaint.ComplaintsActivity;
import com.yx.talk.view.activitys.complaint.FeedBackListActivity;
import com.yx.talk.view.activitys.scan.HomeSearchActivity;
import com.yx.talk.view.activitys.scan.QRcodeActivity;
import com.yx.talk.view.activitys.user.AlterNickSignActivity;
import com.yx.talk.view.activitys.user.ColactionDetailActivity;
import com.yx.talk.view.activitys.user.CollectionActivity;
import com.yx.talk.view.activitys.user.PersonalInformationActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Friends, contacts and profile jobs against the local server stand-in, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /** One server for the class: the app keeps its api clients across tests, so each test has its own two users. */
    private static LocalServer server;
    /**
     * Counts setUp calls across the class and is never reset, so each test gets numbers and names
     * the shared server has not seen; run 1 gives 13800000012 and 13800000013, and run 2 gives
     * 13800000014 and 13800000015.
     */
    private static int run;
    /**
     * The two users' login numbers, set fresh in every setUp.
     */
    private String myMobile, otherMobile;
    /**
     * The ids that server.addUser returns; tests pass them to befriend, as destId or friendIds
     * values, and compare them with the "id" extras of detail intents.
     */
    private long me, other;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app finds the server's addresses only through portArr() and baseUrl(), which setUp
        // and call() read, so the argument 0 fixes no port here.
        server = LocalServer.start(0);
    }

    @After
    public void closeSocket() throws Exception {
        // The app keeps its IM socket in a static: close it, so the next test's login opens its own.
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        FreshEventBus.settle(); // late posts land in this test
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the class's last test, because every test shares this server.
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Installed before login, so every post a test causes lands on this install until settle()
        // in closeSocket.
        FreshEventBus.install();
        run++;
        myMobile = "138000000" + (10 + 2 * run);
        otherMobile = "138000000" + (11 + 2 * run);
        // The server stores the MD5 of the password, the same form that call() sends as pwd when
        // logging in directly; the login screen itself gets the plain "123456".
        me = server.addUser(myMobile, Md5Utils.md5("123456"), "Alice" + run);
        other = server.addUser(otherMobile, Md5Utils.md5("654321"), "Bob" + run);
        // Gives the device a fixed ANDROID_ID, so whatever the app reads from it is the same in
        // every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // This and the next line point the app at the server: its ports go into the shared
        // preferences under portArr, and the host becomes localhost.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

    /**
     * Polls until the condition holds, checking it before any idling, so a condition that is
     * already true returns at once. Each miss first asserts that the 15-second deadline has not
     * passed, with the latest toast in the failure message. It then runs the main looper's pending
     * work, such as UI updates posted from network replies, and sleeps 20 ms so background threads
     * can move on.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in on LoginActivity as the app's user does; returns the MainActivity it opens. */
    private Intent login() throws Exception {
        // setup() takes the screen through create, start and resume, so its views are laid out
        // before they are typed into.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_name)).setText(myMobile);
        ((EditText) screen.findViewById(R.id.password)).setText("123456");
        OnScreen.shown(screen.findViewById(R.id.login)).performClick();
        // One-element array because the lambda may only capture effectively final locals.
        // getNextStartedActivity removes each intent it returns, so every poll consumes one
        // started activity and the loop passes over any that are not MainActivity.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** A second client of the server: logs in as Bob and posts one request with his token. */
    private JSONObject asOther(String path, String... params) throws Exception {
        // Logs in again on every call and takes data.token from the reply, so each request goes
        // out with a fresh token for the other user.
        String token = call("v2/doLogin", null, "mobile", otherMobile, "pwd", Md5Utils.md5("654321"))
                .getJSONObject("data").getString("token");
        return call(path, token, params);
    }

    private JSONObject call(String path, String token, String... params) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST, so every request here, even one
        // with no params, posts a form body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // Only the login requests pass a null token; every other request carries the token header.
        if (token != null) c.setRequestProperty("token", token);
        StringBuilder body = new StringBuilder();
        // params alternate name and value, and only values are URL-encoded; ("mobile",
        // "13800000013", "pwd", "ab") becomes "mobile=13800000013&pwd=ab". An odd count throws
        // ArrayIndexOutOfBoundsException at params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // The body has to be fully written and the stream closed before getInputStream sends the
        // request and reads the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes the whole reply one token; an empty body makes next() throw
        // NoSuchElementException, and an HTTP error status makes getInputStream throw an
        // IOException.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /**
     * Builds the activity from the given intent, usually one a click started, and brings it to
     * resumed.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void searchByNumberOpensTheUsersDetail() throws Exception {
        // ProfileTest.search takes MainActivity to the friend search screen.
        SeachFriendsActivity search = ProfileTest.search(open(MainActivity.class, login()));
        ((EditText) search.findViewById(R.id.search_edit)).setText(otherMobile);
        OnScreen.shown(search.findViewById(R.id.ll_search)).performClick();
        RecyclerView list = search.findViewById(R.id.friends_list);
        // The search for the other user's number has to give exactly one row.
        await(() -> list.getChildCount() == 1);
        OnScreen.row(list, 0).performClick();
        // The row click must have started FriendDetailActivity; that intent is then used to open
        // the detail for real.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
        FriendDetailActivity screen = open(FriendDetailActivity.class, detail);
        // The name appears only once the detail has loaded, so the check polls.
        await(() -> ("Bob" + run).contentEquals(((TextView) screen.findViewById(R.id.name)).getText()));
    }

    @Test
    public void unknownNumberShowsNotFound() throws Exception {
        SeachFriendsActivity search = ProfileTest.search(open(MainActivity.class, login()));
        ((EditText) search.findViewById(R.id.search_edit)).setText("13999999999");
        OnScreen.shown(search.findViewById(R.id.ll_search)).performClick();
        // The list is hidden only once the reply has come back; the no-result layout must then be
        // the one showing.
        await(() -> search.findViewById(R.id.friends_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.relative_noresult).getVisibility());
    }

    /** The home screen's search finds a friend by the pinyin of a name holding a character that pinyin has no reading for (乄). */
    @Test
    public void homeSearchFindsAFriendByPinyinPastACharacterWithoutOne() throws Exception {
        // A third user, befriended only with the logged-in user, whose display name holds the
        // character with no pinyin reading.
        server.befriend(me, server.addUser("139000000" + (10 + run), Md5Utils.md5("123456"), "乄风" + run));
        MainActivity main = open(MainActivity.class, login());
        // The local friend table fills only after the home screen syncs, so the search has to wait
        // for it.
        await(() -> ImFriendDao.getInstance().getFriendAllList().size() == 1); // the home screen syncs the friends
        HomeSearchActivity search = SmsTest.open(main, main.findViewById(R.id.layout_search), HomeSearchActivity.class);
        ((EditText) search.findViewById(R.id.ed_content)).setText("feng");
        RecyclerView list = search.findViewById(R.id.recy_layout);
        // The adapter can be null until the search runs, hence the null check before counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** The phone's contacts as the Android contacts provider answers ChatUtils.getPhoneContacts. */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before the
         * provider is registered, and query reads it on each call.
         */
        static String number;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from whatever projection the caller asks for. The row holds four
            // values, a name, the number and two longs, so a projection of any other length makes
            // addRow throw IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // URI, selection, args and sort order are ignored: every query answers with this one
            // contact.
            c.addRow(new Object[]{"Bob", number, 0L, 1L});
            return c;
        }

        /**
         * Returning true reports that the provider loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.friend.fresh") // a sandbox of its own, as a new process: no statics of an earlier test
    public void phoneContactsShowRegisteredUsersAndOpenTheirDetail() throws Exception {
        MainActivity main = open(MainActivity.class, login());
        // Set before the provider is registered and before the contacts screen queries it.
        Contacts.number = otherMobile;
        // Registers Contacts under ContactsContract.AUTHORITY, so the app's contacts queries go to
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without this grant the app's READ_CONTACTS check would fail and no contacts would be
        // read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        NewFriendsActivity friends = ProfileTest.newFriends(main);
        View top = OnScreen.row(friends.findViewById(R.id.newFriendsList), 0); // the list's head: phone contacts and more
        ContactActivity screen = SmsTest.open(friends, top.findViewById(R.id.layout_contant), ContactActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_phone_user);
        // One row: the single contact, whose number belongs to a registered user.
        await(() -> list.getChildCount() == 1);
        OnScreen.row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // 0 is the default if the extra is missing, and no registered id here equals it.
        assertEquals(other, detail.getLongExtra("id", 0));
    }

    @Test
    public void nicknameEditedOnTheProfileIsSavedOnTheServer() throws Exception {
        // WalletTest.fromMe opens the named screen from an entry on the Me tab.
        PersonalInformationActivity profile = WalletTest.fromMe(open(MainActivity.class, login()), R.id.layout_user, PersonalInformationActivity.class);
        OnScreen.shown(profile.findViewById(R.id.linear_nick)).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        AlterNickSignActivity alter = open(AlterNickSignActivity.class, edit);
        ((EditText) alter.findViewById(R.id.alter_edit)).setText("Alicia");
        OnScreen.shown(alter.findViewById(R.id.right_commit)).performClick();
        // Robolectric does not pass a result between activities built on their own, so the
        // editor's result intent is handed to the profile by hand.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(alter).getResultIntent());
        // The profile shows the new nickname as soon as the result arrives, before anything
        // reaches the server.
        assertEquals("Alicia", ((TextView) profile.findViewById(R.id.nick)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-enables clicks on the main looper
        // This second commit sends the profile to the server; the screen finishing marks the save
        // as done.
        OnScreen.shown(profile.findViewById(R.id.right_commit)).performClick();
        await(profile::isFinishing);
        // Read back from the other user's side, so the check covers what the server stored, not
        // just what this client shows.
        assertEquals("Alicia", asOther("v2/chat/getUserById", "destId", String.valueOf(me)).getJSONObject("data").getString("name"));
    }

    @Test
    public void labelMadeWithAFriendPickedShowsInTheLabelList() throws Exception {
        // Makes the other user the only friend, so the member picker lists exactly one.
        server.befriend(me, other);
        MainActivity main = open(MainActivity.class, login());
        OnScreen.turnTo(main.findViewById(R.id.contact_layout));
        OnScreen.shown(WalletTest.tab(main, FriendFragment2.class).findViewById(R.id.layoutlable)).performClick();
        // The controller is kept, not just the activity, so the screen can be torn down at the end
        // of the test.
        ActivityController<MyLabelActivity> labels = Robolectric.buildActivity(MyLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = labels.get().findViewById(R.id.recy_layout);
        // With no labels yet the list holds one row, the one whose ll_address_layout opens
        // CreateLableActivity.
        await(() -> list.getChildCount() == 1);
        CreateLableActivity create = SmsTest.open(labels.get(), OnScreen.row(list, 0).findViewById(R.id.ll_address_layout), CreateLableActivity.class);
        RecyclerView members = create.findViewById(R.id.recy_layout);
        // One row: the create screen's header, holding the name and add-member entries.
        await(() -> members.getChildCount() == 1);
        View header = OnScreen.row(members, 0);
        OnScreen.shown(header.findViewById(R.id.tv_label_name)).performClick();
        Intent naming = shadowOf(create).getNextStartedActivity();
        LabelSetNameActivity name = open(LabelSetNameActivity.class, naming);
        ((EditText) name.findViewById(R.id.edit_label_name)).setText("work");
        OnScreen.shown(name.findViewById(R.id.ok)).performClick();
        shadowOf(create).receiveResult(naming, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        OnScreen.shown(header.findViewById(R.id.layout_add)).performClick();
        Intent picking = shadowOf(create).getNextStartedActivity();
        SelecteGroupFriendActivity picker = open(SelecteGroupFriendActivity.class, picking);
        RecyclerView friends = picker.findViewById(R.id.list_friend);
        // Two children: the hidden header plus the one friend.
        await(() -> friends.getChildCount() == 2);
        OnScreen.row(friends, 1).performClick(); // row 0 is the hidden header
        OnScreen.shown(picker.findViewById(R.id.ok)).performClick();
        // Hands the picked friend back to the create screen.
        shadowOf(create).receiveResult(picking, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's click debouncer re-enables clicks on the main looper
        OnScreen.shown(create.findViewById(R.id.ok)).performClick();
        // The label list, still alive under the create screen, grows to two rows: its leading row
        // and the new label.
        await(() -> list.getChildCount() == 2);
        View label = OnScreen.row(list, 1);
        assertEquals("work", ((TextView) label.findViewById(R.id.tv_lable_name)).getText().toString());
        // The member line lists the picked friend's display name.
        assertEquals("Bob" + run, ((TextView) label.findViewById(R.id.tv_lable_member)).getText().toString());
        // Taking the screen through destroy is what takes it off the bus; otherwise it would stay
        // subscribed after the test.
        labels.pause().stop().destroy(); // off the event bus
    }

    /** A label whose one member is taken out in its settings shows no member names in the label list. */
    @Test
    public void labelEmptiedInItsSettingsShowsNoMemberNames() throws Exception {
        server.befriend(me, other);
        // Logs in directly with the app user's own credentials to get a token before the app has
        // logged in.
        String token = call("v2/doLogin", null, "mobile", myMobile, "pwd", Md5Utils.md5("123456")).getJSONObject("data").getString("token");
        // The label exists on the server before the app starts, so only the sync can bring it in.
        call("chat/createLable", token, "lableName", "work", "friendIds", String.valueOf(other)); // made on another of her devices
        MainActivity main = open(MainActivity.class, login());
        // Counts the label rows the app keeps locally through SugarRecord.
        await(() -> com.orm.SugarRecord.count(com.base.baselib.entry.sugar.LableEntivity.class) == 1); // the home screen syncs the labels
        OnScreen.turnTo(main.findViewById(R.id.contact_layout));
        OnScreen.shown(WalletTest.tab(main, FriendFragment2.class).findViewById(R.id.layoutlable)).performClick();
        ActivityController<MyLabelActivity> labels = Robolectric.buildActivity(MyLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = labels.get().findViewById(R.id.recy_layout);
        // The leading row plus the synced label.
        await(() -> list.getChildCount() == 2);
        assertEquals("Bob" + run, ((TextView) OnScreen.row(list, 1).findViewById(R.id.tv_lable_member)).getText().toString());
        LabelSettingActivity settings = SmsTest.open(labels.get(), OnScreen.row(list, 1).findViewById(R.id.ll_setting), LabelSettingActivity.class);
        RecyclerView members = settings.findViewById(R.id.recy_layout);
        // The settings list's header plus the one member.
        await(() -> members.getChildCount() == 2);
        // The delete button of a member row shows only after a left swipe.
        OnScreen.swipeLeft(settings, OnScreen.row(members, 1));
        OnScreen.shown(OnScreen.row(members, 1).findViewById(R.id.txt_delete)).performClick();
        OnScreen.shown(settings.findViewById(R.id.ok)).performClick();
        await(settings::isFinishing);
        View label = OnScreen.row(list, 1);
        // The label stays but counts no members.
        assertEquals("(0)", ((TextView) label.findViewById(R.id.tv_lable_count)).getText().toString());
        assertEquals("", ((TextView) label.findViewById(R.id.tv_lable_member)).getText().toString());
        labels.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void collectionsListTheSavedMessages() throws Exception {
        MainActivity main = open(MainActivity.class, login());
        // Uses the token the app saved at login, so the favorite belongs to the logged-in user;
        // category "1" with plain text content.
        call("favorite/addFavorite", SpUtils.getToken(RuntimeEnvironment.getApplication()), "category", "1", "content", "hello", "fromId", String.valueOf(other), "fromName", "Bob");
        CollectionActivity screen = WalletTest.fromMe(main, R.id.collection_layout, CollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        // A long press on the item opens a popup window whose btn_cancel_button removes the
        // favorite.
        OnScreen.row(list, 0).findViewById(R.id.collect_back_layout).performLongClick();
        OnScreen.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel_button)).performClick();
        // Each poll is a fresh request, so it waits for the server to drop the favorite, not only
        // the list.
        await(() -> call("favorite/getFavorite", SpUtils.getToken(RuntimeEnvironment.getApplication())).getJSONObject("data").getJSONArray("list").length() == 0);
    }

    @Test
    public void collectedVideoForwardsFromThePlayersLongPressMenu() throws Exception {
        MainActivity main = open(MainActivity.class, login());
        // Category "4" with JSON content carrying a vedioUrl on the server's upload path.
        call("favorite/addFavorite", SpUtils.getToken(RuntimeEnvironment.getApplication()), "category", "4",
                "content", "{\"vedioUrl\":\"" + server.baseUrl() + "upload/saved.mp4\"}", "fromId", String.valueOf(other), "fromName", "Bob");
        CollectionActivity screen = WalletTest.fromMe(main, R.id.collection_layout, CollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        PlayerActivity player = SmsTest.open(screen, OnScreen.row(list, 0).findViewById(R.id.collect_back_layout), PlayerActivity.class);
        // The long press opens a dialog whose dialogLayout lists the menu entries.
        player.findViewById(R.id.video_view).performLongClick();
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout);
        // Looks through every menu child and clicks the one whose text matches; the cast assumes
        // each child is a TextView.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("转发".contentEquals(((TextView) menu.getChildAt(i)).getText())) OnScreen.shown(menu.getChildAt(i)).performClick();
        }
        Intent pick = shadowOf(player).getNextStartedActivity();
        // The matching entry leads to SelecteLocalFriendActivity.
        assertEquals(SelecteLocalFriendActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void collectedVoiceThatCannotPlayLetsGoOfTheProximitySensor() throws Exception {
        // the phone has a proximity sensor, which the voice player watches while it plays
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adding the sensor gives the player something to register a listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        MainActivity main = open(MainActivity.class, login());
        // Category "3" with a voice URL pointing at gone.amr, which the test never puts on the
        // server.
        call("favorite/addFavorite", SpUtils.getToken(RuntimeEnvironment.getApplication()), "category", "3",
                "content", "{\"url\":\"" + server.baseUrl() + "gone.amr\",\"time\":5}", "fromId", String.valueOf(other), "fromName", "Bob");
        CollectionActivity screen = WalletTest.fromMe(main, R.id.collection_layout, CollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        ColactionDetailActivity voice = SmsTest.open(screen, OnScreen.row(list, 0).findViewById(R.id.collect_back_layout), ColactionDetailActivity.class);
        // The click tries to play the voice.
        OnScreen.shown(voice.findViewById(R.id.linear_audio)).performClick();
        // the voice cannot be played: the ear sensor is let go, so the screen does not go dark at the ear
        assertFalse(shadowOf(sensors).hasListener(ProximityAudioPlayer.getInstance()));
    }

    /** The friend's head on their detail opens the full-size viewer. */
    @Test
    public void headOnTheFriendsDetailOpensTheFullSizeViewer() throws Exception {
        server.befriend(me, other);
        FriendDetailActivity detail = WalletTest.friendDetail(open(MainActivity.class, login()), "Bob" + run);
        // The check is that tapping the icon starts ImagePagerActivity2, which SmsTest.open
        // carries out.
        SmsTest.open(detail, detail.findViewById(R.id.icon), ImagePagerActivity2.class);
    }

    /** The friend's number on their detail, tapped and confirmed, opens the dialer on that number. */
    @Test
    public void phoneOnTheFriendsDetailOpensTheDialer() throws Exception {
        server.befriend(me, other);
        FriendDetailActivity detail = WalletTest.friendDetail(open(MainActivity.class, login()), "Bob" + run);
        // The phone row shows only after the detail has loaded, so it is awaited before the tap.
        await(() -> detail.findViewById(R.id.layout_phone).getVisibility() == View.VISIBLE);
        OnScreen.shown(detail.findViewById(R.id.phone)).performClick();
        // The confirm dialog's btn_pos starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes out as tel: data on ACTION_DIAL.
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void complaintWithAnImageShowsItInTheHistory() throws Exception {
        server.befriend(me, other);
        MainActivity main = open(MainActivity.class, login());
        FriendDetailActivity detail = WalletTest.friendDetail(main, "Bob" + run);
        // The path the user takes: friend detail, chat, chat settings, complaint reasons, then the
        // complaint form.
        ChatActivity chat = SmsTest.open(detail, detail.findViewById(R.id.sure), ChatActivity.class);
        ChatMgrActivity settings = SmsTest.open(chat, chat.findViewById(R.id.right), ChatMgrActivity.class);
        ComplaintActivity reasons = SmsTest.open(settings, settings.findViewById(R.id.linear_omplaint), ComplaintActivity.class);
        ComplaintsActivity form = SmsTest.open(reasons, reasons.findViewById(R.id.layout_complaint_fake), ComplaintsActivity.class);
        // An 8x8 PNG in the form's cache dir, given to the form as the picked image.
        File png = new File(form.getCacheDir(), "proof.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowEnvironment.addExternalDir("sdcard"); // the device has storage and the user granted the picker's permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = form.findViewById(R.id.mGridView);
        // The form starts with a single cell, the add cell at position 0; clicking it starts the
        // image picker.
        grid.performItemClick(OnScreen.shown(grid.getChildAt(0)), 0, 0); // the "add" cell
        // The picker is started for a result, so it is read from the for-result queue.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(png.getPath()));
        // The picked paths go back under "select_result".
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Two cells: the picked picture and the add cell.
        assertEquals(2, grid.getAdapter().getCount());
        ((EditText) ((ViewGroup) form.findViewById(R.id.ed_content)).getChildAt(0)).setText("spam");
        OnScreen.shown(form.findViewById(R.id.btnSend)).performClick();
        await(form::isFinishing);
        FeedBackListActivity history = WalletTest.fromMe(main, R.id.layout_complaint, FeedBackListActivity.class);
        RecyclerView list = history.findViewById(R.id.rcv_feedBack);
        // Waits both for rows to appear and for the empty view to be hidden.
        await(() -> list.getChildCount() > 0 && history.findViewById(R.id.tv_empty).getVisibility() == View.GONE);
        await(() -> list.getAdapter().getItemCount() == 1); // the next page, asked for at the list's end, adds nothing
        ComplaintsActivity shown = SmsTest.open(history, OnScreen.row(list, 0).findViewById(R.id.ll_item), ComplaintsActivity.class);
        // getData gives the image references stored on the history entry.
        List<?> images = ((ImageGridAdapter) ((GridView) shown.findViewById(R.id.mGridView)).getAdapter()).getData();
        assertEquals(1, images.size());
        // Downloads the stored image and compares it byte for byte with the PNG sent, so the
        // upload is checked end to end.
        try (InputStream in = new URL(ImageLoader.getImageUrl((String) images.get(0))).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void qrCardOfTheUserOpensTheirDetailWhenScanned() throws Exception {
        MainActivity main = open(MainActivity.class, login());
        // The QR card shows the logged-in user's own name.
        QRcodeActivity card = WalletTest.fromMe(main, R.id.two_dimension_code, QRcodeActivity.class);
        assertEquals("Alice" + run, ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        // plus_add sits on the messages tab, so the test turns to it first.
        OnScreen.turnTo(main.findViewById(R.id.message_layout));
        OnScreen.shown(main.findViewById(R.id.plus_add)).performClick();
        OnScreen.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.scan)).performClick();
        Intent scanning = shadowOf(main).getNextStartedActivity();
        // the camera's reading of Bob's card is outside the app: the scan screen's answer stands in for it
        Intent scan = new Intent().putExtra("result_type", 1).putExtra("result_string", "a_" + other + "_yx" + other);
        shadowOf(main).receiveResult(scanning, Activity.RESULT_OK, scan);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The scan result opens the detail of that same id.
        assertEquals(other, detail.getLongExtra("id", 0));
    }

    @Test
    public void contactsRowSwipedStarsTheFriendAndOpensTheirDescription() throws Exception {
        server.befriend(me, other);
        MainActivity main = open(MainActivity.class, login());
        // Lets the home screen's posted layout work run before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // touch() records the down time on ACTION_DOWN, so the ACTION_UP 50 ms later belongs to
        // the same gesture.
        touch(main, MotionEvent.ACTION_DOWN, 160, 235, 0);
        touch(main, MotionEvent.ACTION_UP, 160, 235, 50); // a tap takes the first run's guide away
        shadowOf(Looper.getMainLooper()).idle();
        View menu = bobsRow(main).findViewById(R.id.text_add_top); // the star button
        // getGlobalVisibleRect returns false while the star button is off the visible area.
        assertFalse("the menu shows before the row is swiped", menu.getGlobalVisibleRect(new Rect()));
        swipe(main, bobsRow(main));
        assertTrue("the menu doesn't show once the row is swiped", menu.getGlobalVisibleRect(new Rect()));
        OnScreen.shown(menu).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())); // the server took the star
        // The row is looked up again on each check because the list reloads and the old view need
        // not hold Bob any more.
        await(() -> "星标朋友".contentEquals(((TextView) bobsRow(main).findViewById(R.id.text_pinyin)).getText())); // the list, loaded again, shows Bob among the starred
        assertEquals("取消星标", ((TextView) bobsRow(main).findViewById(R.id.text_add_top)).getText().toString());
        // The swipe is repeated to show the menu again, now holding the remark entry.
        swipe(main, bobsRow(main));
        AlterRemarkActivity remark = SmsTest.open(main, bobsRow(main).findViewById(R.id.tv_remark), AlterRemarkActivity.class);
        // The remark screen gets the friend's id as a String extra named destid.
        assertEquals(String.valueOf(other), remark.getIntent().getStringExtra("destid"));
    }

    /** Bob's row on the contacts tab. */
    private View bobsRow(MainActivity main) throws Exception {
        // Turns to the contacts tab on every call, so callers need not know which tab is showing.
        OnScreen.turnTo(main.findViewById(R.id.contact_layout));
        RecyclerView list = WalletTest.tab(main, FriendFragment2.class).findViewById(R.id.recycler_view);
        // One-element array so the lambda can hand the found row out.
        final View[] row = new View[1];
        await(() -> {
            // Only rows currently laid out are searched; rows without text_tile, such as section
            // headers, are skipped, and the last match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.text_tile);
                if (name != null && ("Bob" + run).contentEquals(name.getText())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** A finger drags the row from its middle to the left, in small steps (the letter bar stands at its right end). */
    private static void swipe(MainActivity main, View row) {
        // OnScreen.shown is applied to the row's swipe_menu_layout before the swipe.
        OnScreen.swipeLeft(main, OnScreen.shown(row.findViewById(R.id.swipe_menu_layout)));
    }

    /**
     * Shared by every touch() call: an ACTION_DOWN must come first so later events get its time.
     */
    private static long downTime;

    /** A finger's event on the activity's window, t ms after it went down. */
    private static void touch(Activity screen, int action, float x, float y, long t) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        // The event time is downTime + t, with meta state 0.
        screen.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + t, action, x, y, 0));
    }

    /** Opens the requests from the contacts tab's "new friends" entry, as the user does. */
    private static RecyclerView requests(MainActivity main) {
        // Idles before the click so the debouncer has re-enabled clicks.
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's click debouncer
        // Each call opens a new requests screen, so its list reflects the current data.
        return ProfileTest.newFriends(main).findViewById(R.id.newFriendsList);
    }

    @Test
    public void twoFriendRequestsShowAsTwoNamedRowsAcceptedAndIgnoredOneByOne() throws Exception {
        // A third number, on the 137 prefix so it cannot clash with the 138 pair from setUp.
        String carolMobile = "137000000" + (10 + run);
        server.addUser(carolMobile, Md5Utils.md5("654321"), "Carol" + run);
        MainActivity main = open(MainActivity.class, login());
        OnScreen.turnTo(main.findViewById(R.id.contact_layout));
        // The request reaches the app over the IM socket, so it must be open before the request is
        // sent.
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        asOther("chat/requestFriend", "destType", "1", "destId", String.valueOf(me));
        // The request shows up as a stored message of type 11; waiting for the first keeps the two
        // rows in arrival order.
        await(() -> MessageEntivity.count(MessageEntivity.class, "MESSAGE_TYPE = 11", null) == 1);
        String carol = call("v2/doLogin", null, "mobile", carolMobile, "pwd", Md5Utils.md5("654321")).getJSONObject("data").getString("token");
        call("chat/requestFriend", carol, "destType", "1", "destId", String.valueOf(me));
        await(() -> MessageEntivity.count(MessageEntivity.class, "MESSAGE_TYPE = 11", null) == 2);
        RecyclerView list = requests(main);
        // The head row plus one row per request.
        await(() -> list.getChildCount() == 3);
        assertEquals("Bob" + run, ((TextView) OnScreen.row(list, 1).findViewById(R.id.nick)).getText().toString());
        assertEquals("Carol" + run, ((TextView) OnScreen.row(list, 2).findViewById(R.id.nick)).getText().toString());
        OnScreen.shown(OnScreen.row(list, 1).findViewById(R.id.agree)).performClick();
        // Accepting is done once the local friend lookup finds the other user.
        await(() -> ChatUtils.findFriendById(other) != null);
        RecyclerView left = requests(main);
        // The accepted request is gone: the head row plus the remaining request.
        await(() -> left.getChildCount() == 2);
        assertEquals("Carol" + run, ((TextView) OnScreen.row(left, 1).findViewById(R.id.nick)).getText().toString());
        OnScreen.shown(OnScreen.row(left, 1).findViewById(R.id.unagree)).performClick();
        // On the fresh screen only the head row is left, counted without waiting.
        assertEquals(1, requests(main).getChildCount());
    }

    /** A finger held on the complaint form's "add" cell offers no deleting: the cell stays, so pictures can still be added. */
    @Test
    public void complaintFormKeepsItsAddCellWhenItIsHeldDown() throws Exception {
        server.befriend(me, other);
        MainActivity main = open(MainActivity.class, login());
        FriendDetailActivity detail = WalletTest.friendDetail(main, "Bob" + run);
        ChatActivity chat = SmsTest.open(detail, detail.findViewById(R.id.sure), ChatActivity.class);
        ChatMgrActivity settings = SmsTest.open(chat, chat.findViewById(R.id.right), ChatMgrActivity.class);
        ComplaintActivity reasons = SmsTest.open(settings, settings.findViewById(R.id.linear_omplaint), ComplaintActivity.class);
        ComplaintsActivity form = SmsTest.open(reasons, reasons.findViewById(R.id.layout_complaint_fake), ComplaintsActivity.class);
        GridView grid = form.findViewById(R.id.mGridView);
        View add = OnScreen.shown(grid.getChildAt(0));
        // Clears earlier dialogs, so getLatestDialog below can only give one shown during this
        // hold.
        org.robolectric.shadows.ShadowDialog.reset();
        // The centre of the add cell in the grid's own coordinates, since the event goes to the
        // grid.
        float x = add.getLeft() + add.getWidth() / 2f, y = add.getTop() + add.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // the finger stays down: the grid first takes it as a tap, then as a long press
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getTapTimeout()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout()));
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Passes when no dialog was shown, or one was shown and is now closed.
        assertFalse("holding the add cell asks to delete it", asked != null && asked.isShowing());
        // The grid still holds just the add cell.
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** A scanned code that starts like a group card but is none, as another app's code may, shows the scan's error screen. */
    @Test
    public void scannedCodeLikeAGroupCardButNoneShowsTheErrorScreen() throws Exception {
        MainActivity main = open(MainActivity.class, login());
        OnScreen.turnTo(main.findViewById(R.id.message_layout));
        OnScreen.shown(main.findViewById(R.id.plus_add)).performClick();
        OnScreen.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.scan)).performClick();
        Intent scanning = shadowOf(main).getNextStartedActivity();
        // the camera's reading is outside the app: the scan screen's answer stands in for it
        shadowOf(main).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "b_hello"));
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(com.yx.talk.view.activitys.scan.QRcodeErrorActivity.class.getName(), shown.getComponent().getClassName());
        // The error screen receives the unchanged scanned text under "error".
        assertEquals("b_hello", shown.getStringExtra("error"));
    }
}
