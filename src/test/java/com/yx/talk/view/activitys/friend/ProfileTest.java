/*
 * Drives the app's profile, friend and settings screens end to end under Robolectric, against one
 * stub server that runs for the whole class. Each test registers its users on that server and logs
 * in through the real login screen. It then moves from screen to screen by clicking views and
 * building, from the recorded intent, the activity each click started. Results are checked in the
 * local database and also by asking the server directly over HTTP. setUp points the app at the
 * stub before every test, and await drains the main looper while it polls, because replies arrive
 * on background threads and post their work back to it.
 */
package com.yx.talk.view.activitys.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.orm.SugarRecord;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.user.AlterNickSignActivity;
import com.yx.talk.view.activitys.user.PersonalInformationActivity;
import com.yx.talk.view.activitys.user.CollectionActivity;
import com.yx.talk.view.activitys.user.setting.AboutUsActivity;
import com.yx.talk.view.activitys.user.setting.ChangeDomainActivity;
import com.yx.talk.view.activitys.user.setting.GeneralActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.view.activitys.user.setting.MoreLanguageSetActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;
import com.yx.talk.view.fragments.FriendFragment2;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.net.InetSocketAddress;
import com.sun.net.httpserver.HttpServer;
import java.util.Scanner;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Remarks, settings, the image viewer and the location picker, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The stub server shared by every test: started once before the class and stopped after it.
     */
    private static LocalServer server;
    /**
     * Controller of the home screen built by the latest login. It is kept so idle() or a test can
     * drive it to destroy; it is null between tests.
     */
    private static ActivityController<MainActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; the app learns the real ports from the "portArr"
        // preference written in setUp.
        server = LocalServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        // A fixed ANDROID_ID, so every test reads the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The app takes its server ports from this preference, so it must be written before any
        // screen builds its api client.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        // Together with portArr, this sends the app's calls to the stub on localhost.
        ServerConfig.getInstance().setHost("localhost");
    }

    /** Butterknife's click debouncer re-enables clicks by a post to the main looper: run it before the looper is reset. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (home != null) home.pause().stop().destroy(); // else it stays on the event bus into the next test
        home = null;
    }

    /**
     * Polls the condition for up to 15 s. Each round idles the main looper so callbacks posted
     * from network threads run, then sleeps 20 ms. On timeout it fails with the latest toast's
     * text, which is where the screens show their messages.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        // For example, a condition that never turns true runs about 15000 / 20 rounds, fewer
        // counting each round's own work, before the assertion below fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in as the given user and brings up the home screen it opens (which syncs friends and opens the IM socket). */
    private static MainActivity login(String mobile, String pwd) throws Exception {
        // setup() runs create, start and resume, so the form's views exist before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        shown(login.findViewById(R.id.login)).performClick();
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the intent it found back out.
        Intent[] home = new Intent[1];
        // getNextStartedActivity pops one intent per call, so intents for other screens that the
        // login starts first are consumed and passed over until the one for MainActivity comes.
        await(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null && home[0].getComponent() != null
                && MainActivity.class.getName().equals(home[0].getComponent().getClassName()));
        // Kept in the static field so idle() can destroy it after the test.
        ProfileTest.home = Robolectric.buildActivity(MainActivity.class, home[0]).setup();
        return ProfileTest.home.get();
    }

    /** The user destId as the server shows it to the holder of token. */
    private static JSONObject user(String token, long destId) throws Exception {
        // Asks the server directly, with the caller's token in the header, so the check does not
        // depend on the app's own cache.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/chat/getUserById?destId=" + destId).openConnection();
        c.setRequestProperty("token", token);
        // The "\\A" delimiter makes the Scanner return the whole body as one token.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    @Test
    public void remarkSetOnAFriendIsSavedOnTheServerAndLocally() throws Exception {
        long me = server.addUser("13900000001", Md5Utils.md5("123456"), "Alice");
        long other = server.addUser("13900000002", Md5Utils.md5("654321"), "Bob");
        server.befriend(me, other);
        FriendDetailActivity detail = WalletTest.friendDetail(login("13900000001", "123456"), "Bob");
        // The name is filled from the server asynchronously; clicking earlier would act on an
        // empty page.
        await(() -> "Bob".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
        shown(detail.findViewById(R.id.layout_sgin)).performClick();
        // Robolectric records started activities but does not launch them, so the remark editor is
        // built here from the intent the row click left.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        AlterRemarkActivity alter = Robolectric.buildActivity(AlterRemarkActivity.class, edit).setup().get();
        ((EditText) alter.findViewById(R.id.alterEdit)).setText("Bobby");
        ((EditText) alter.findViewById(R.id.phoneEdit)).setText("13900000002");
        // Lets posted work settle, including the click debouncer, before the commit click.
        shadowOf(Looper.getMainLooper()).idle();
        shown(alter.findViewById(R.id.rightCommit)).performClick();
        // The editor finishes only after its save has returned.
        await(alter::isFinishing);
        // Both copies are checked: the local friend record here and the server's view on the next
        // line.
        assertEquals("Bobby", ChatUtils.findFriendById(other).getRemark());
        assertEquals("Bobby", user(SpUtils.getToken(RuntimeEnvironment.getApplication()), other).getJSONObject("data").getString("remark"));
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.friend.stranger") // a sandbox of its own, as a new process: its IM session does not stay in the app's statics for the next test
    public void strangerFoundBySearchIsMessagedAndBecomesAFriendWhenHeReplies() throws Exception {
        long me = server.addUser("13900000010", Md5Utils.md5("123456"), "Ivy");
        long other = server.addUser("13900000011", Md5Utils.md5("654321"), "Jack");
        MainActivity main = login("13900000010", "123456");
        // BaseApp.sClient is the app's IM socket; sending before it is open would lose the
        // message.
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        SeachFriendsActivity search = search(main);
        ((EditText) search.findViewById(R.id.search_edit)).setText("13900000011");
        shown(search.findViewById(R.id.ll_search)).performClick();
        RecyclerView found = search.findViewById(R.id.friends_list);
        // Searching by the other user's mobile is expected to give exactly one row.
        await(() -> found.getChildCount() == 1);
        row(found, 0).performClick();
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        await(() -> "Jack".contentEquals(((TextView) detail.findViewById(R.id.name)).getText()));
        shown(detail.findViewById(R.id.sure)).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        chat.mEditTextContent.setText("hi, I am Ivy");
        shown(chat.sendBtn).performClick();
        // server.messages() records what reached the server over IM, so this proves the text left
        // the app.
        await(() -> server.messages().stream().anyMatch(m -> m.contains("hi, I am Ivy")));
        await(() -> ChatUtils.findFriendById(other).getStranger() == 1); // a stranger written to, no friend yet
        // While the stranger flag is 1, the friend type is still 0.
        assertEquals(0, ChatUtils.findFriendById(other).getFriendType());
        // Jack answers from his own IM session: the reply makes the two friends
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin?mobile=13900000011&pwd=" + Md5Utils.md5("654321")).openConnection();
        String token;
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            token = new JSONObject(s.next()).getJSONObject("data").getString("token");
        }
        // The callbacks are empty: this client only sends.
        WebSocketClient jack = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String m) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // connectBlocking waits for the handshake and returns false if it fails.
        assertTrue(jack.connectBlocking());
        // messageType 2 with destId set to the app user; the content is itself JSON serialised to
        // a string inside the outer message.
        jack.send(new JSONObject().put("msgId", "reply-1").put("fromType", 1).put("destId", me).put("messageType", 2)
                .put("content", new JSONObject().put("msgString", "hello Ivy").toString()).toString());
        // The reply has to reach the app and turn the record into a friend (friendType 1).
        await(() -> ChatUtils.findFriendById(other) != null && ChatUtils.findFriendById(other).getFriendType() == 1);
        jack.closeBlocking();
        // the contacts tab reloads its friends only as its page comes into view: the user turns away and back
        turnTo(main.findViewById(R.id.set_layout));
        // Finding the detail screen through the reloaded contact list is the check that he now
        // shows as a friend.
        WalletTest.friendDetail(main, "Jack");
    }

    @Test
    public void friendRequestArrivesOverTheSocketAndIsAccepted() throws Exception {
        long me = server.addUser("13900000003", Md5Utils.md5("123456"), "Carol");
        long other = server.addUser("13900000004", Md5Utils.md5("654321"), "Dave");
        MainActivity main = login("13900000003", "123456");
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin?mobile=13900000004&pwd=" + Md5Utils.md5("654321")).openConnection();
        String token;
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            token = new JSONObject(s.next()).getJSONObject("data").getString("token");
        }
        // Sent as the other user, with his token. The server then pushes the request to the app
        // user's open socket.
        c = (HttpURLConnection) new URL(server.baseUrl() + "chat/requestFriend?destType=1&destId=" + me + "&userId=" + other).openConnection();
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        // The pushed request is stored locally as a message with MESSAGE_TYPE 11. The test waits
        // for exactly one such message.
        await(() -> MessageEntivity.count(MessageEntivity.class, "MESSAGE_TYPE = 11", null) == 1);
        NewFriendsActivity screen = newFriends(main);
        RecyclerView list = screen.findViewById(R.id.newFriendsList);
        // The list lays out two rows, and the request is the second one (index 1).
        await(() -> list.getChildCount() == 2);
        shown(row(list, 1).findViewById(R.id.agree)).performClick();
        // Read from the requester's side, so friendType 1 shows the server recorded the
        // acceptance.
        await(() -> user(token, me).getJSONObject("data").getInt("friendType") == 1);
        await(() -> ChatUtils.findFriendById(other) != null);
    }

    /** The new friends screen, as the contacts tab's "new friends" entry opens it. */
    static NewFriendsActivity newFriends(MainActivity main) {
        // The contacts tab must be current before its fragment's entry can be clicked.
        turnTo(main.findViewById(R.id.contact_layout));
        shown(WalletTest.tab(main, FriendFragment2.class).findViewById(R.id.newfriends)).performClick();
        // The screen is built from the intent the entry click started on MainActivity.
        return Robolectric.buildActivity(NewFriendsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The user search, as "add friend" on the new friends screen opens it. */
    static SeachFriendsActivity search(MainActivity main) {
        NewFriendsActivity friends = newFriends(main);
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's click debouncer
        // The entry with id id_7f090783 is the one that starts the search screen.
        shown(friends.findViewById(R.id.id_7f090783)).performClick();
        return Robolectric.buildActivity(SeachFriendsActivity.class, shadowOf(friends).getNextStartedActivity()).setup().get();
    }

    /** Edits one field of the profile through AlterNickSignActivity, as the row's click opens it. */
    private static void edit(PersonalInformationActivity profile, int row, String value) {
        // Lets the debouncer re-enable clicks left disabled by the previous edit.
        shadowOf(Looper.getMainLooper()).idle();
        shown(profile.findViewById(row)).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        // The editor is built from the intent the row click started.
        AlterNickSignActivity alter = Robolectric.buildActivity(AlterNickSignActivity.class, edit).setup().get();
        ((EditText) alter.findViewById(R.id.alter_edit)).setText(value);
        shown(alter.findViewById(R.id.right_commit)).performClick();
        // Results are not delivered automatically, so the editor's result intent is passed back to
        // the profile as RESULT_OK by hand.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(alter).getResultIntent());
    }

    @Test
    public void nicknameAndSignatureComeBackFromTheServerAfterAFreshStart() throws Exception {
        server.addUser("13900000005", Md5Utils.md5("123456"), "Eve");
        PersonalInformationActivity profile = WalletTest.fromMe(login("13900000005", "123456"), R.id.layout_user, PersonalInformationActivity.class);
        edit(profile, R.id.linear_nick, "Evelyn");
        edit(profile, R.id.linear_sign, "hello there");
        shadowOf(Looper.getMainLooper()).idle();
        // Only this commit sends both edits to the server; the editors just return their values.
        shown(profile.findViewById(R.id.right_commit)).performClick();
        await(profile::isFinishing);
        SugarRecord.deleteAll(UserEntivity.class); // the local copy gone, as on a fresh install
        // The first home screen is destroyed so the next login builds a new one. home is set to
        // null so idle() does not destroy it a second time.
        home.pause().stop().destroy();
        home = null;
        // With no local user record left, the values shown can only have come from the server.
        PersonalInformationActivity again = WalletTest.fromMe(login("13900000005", "123456"), R.id.layout_user, PersonalInformationActivity.class);
        assertEquals("Evelyn", ((TextView) again.findViewById(R.id.nick)).getText().toString());
        assertEquals("hello there", ((TextView) again.findViewById(R.id.sign)).getText().toString());
    }

    @Test
    public void sexNeverChosenStaysUnsetWhenTheNicknameIsSaved() throws Exception {
        long me = server.addUser("13900000012", Md5Utils.md5("123456"), "Hal");
        PersonalInformationActivity profile = WalletTest.fromMe(login("13900000012", "123456"), R.id.layout_user, PersonalInformationActivity.class);
        edit(profile, R.id.linear_nick, "Hank");
        shadowOf(Looper.getMainLooper()).idle();
        shown(profile.findViewById(R.id.right_commit)).performClick();
        await(profile::isFinishing);
        // A sex never chosen stays the empty string on the server rather than taking a default
        // value.
        assertEquals("", user(SpUtils.getToken(RuntimeEnvironment.getApplication()), me).getJSONObject("data").getString("sex"));
    }

    @Test
    public void languageChosenIsStoredAndAppliedToTheNextScreen() throws Exception {
        server.addUser("13900000006", Md5Utils.md5("123456"), "Fay");
        SettingActivity settings = WalletTest.fromMe(login("13900000006", "123456"), R.id.privacy, SettingActivity.class);
        GeneralActivity general = SmsTest.open(settings, settings.findViewById(R.id.layout_general), GeneralActivity.class);
        MoreLanguageSetActivity screen = SmsTest.open(general, general.findViewById(R.id.linearMoreLan), MoreLanguageSetActivity.class);
        shown(screen.findViewById(R.id.radio_en)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen.findViewById(R.id.ok)).performClick();
        // The ok click finishes the screen at once, with no server call to wait for.
        assertTrue(screen.isFinishing());
        MoreLanguageSetActivity again = SmsTest.open(general, general.findViewById(R.id.linearMoreLan), MoreLanguageSetActivity.class);
        // Reopening the screen shows that the choice was stored; the next line shows that the
        // locale was applied.
        assertTrue(((RadioButton) again.findViewById(R.id.radio_en)).isChecked());
        assertEquals(Locale.ENGLISH.getLanguage(), again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void changedDomainSendsTheNextStartsCallsToTheServerAtThatAddress() throws Exception {
        server.addUser("13900000007", Md5Utils.md5("123456"), "Gil");
        SettingActivity settings = WalletTest.fromMe(login("13900000007", "123456"), R.id.privacy, SettingActivity.class);
        AboutUsActivity about = SmsTest.open(settings, settings.findViewById(R.id.linear_about_us), AboutUsActivity.class);
        // Clicks are made one at a time, each followed by an idle, so the debouncer lets the next
        // one through.
        for (int id : new int[]{R.id.icon, R.id.privacy, R.id.icon, R.id.privacy}) { // the knock that opens the server switch
            shown(about.findViewById(id)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChangeDomainActivity screen = SmsTest.open(about, about.findViewById(R.id.icon), ChangeDomainActivity.class);
        EditText domain = screen.findViewById(R.id.domain);
        // Not an address, so the switch must leave "isDevelopment" false.
        domain.setText("not-an-address");
        shown(screen.findViewById(R.id.common)).performClick();
        // The default here is false, so this passes whether the key is missing or false.
        assertFalse((Boolean) SpUtils.get(RuntimeEnvironment.getApplication(), "isDevelopment", false));
        domain.setText("127.0.0.2");
        shown(screen.findViewById(R.id.common)).performClick();
        // another server at that address (api.127.0.0.2 in stubs/server/loopback-hosts), on the port the app's port list names
        List<String> calls = new CopyOnWriteArrayList<>();
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.2", server.apiPort()), 0);
        // Records the path of each call and answers 500 with no body; only the path matters.
        other.createContext("/", x -> { calls.add(x.getRequestURI().getPath()); x.sendResponseHeaders(500, -1); x.close(); });
        other.start();
        try {
            ServerConfig.getInstance().setHost("localhost"); // as at the next start: the api client is built anew
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.user_name)).setText("13900000009");
            ((EditText) login.findViewById(R.id.password)).setText("123456");
            shown(login.findViewById(R.id.login)).performClick();
            // A call to /app/v2/doLogin arriving here proves the new login used the changed
            // address.
            await(() -> calls.contains("/app/v2/doLogin"));
        } finally {
            // Stopped in finally, so the port is released even when the await times out.
            other.stop(0);
        }
        shown(screen.findViewById(R.id.custom)).performClick();
        // The default here is true, so the assertion holds only if the key was actually written as
        // false.
        assertFalse((Boolean) SpUtils.get(RuntimeEnvironment.getApplication(), "isDevelopment", true));
    }

    @Test
    public void imageViewerShowsTheCollectedPicture() throws Exception {
        server.addUser("13900000008", Md5Utils.md5("123456"), "Hal");
        MainActivity main = login("13900000008", "123456");
        // Adds an image favourite (category 2) whose content is a picture URL on the stub server.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "favorite/addFavorite?category=2&content="
                + URLEncoder.encode(server.baseUrl() + "a.png", "UTF-8")).openConnection();
        c.setRequestProperty("token", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        assertEquals(200, c.getResponseCode());
        CollectionActivity saved = WalletTest.fromMe(main, R.id.collection_layout, CollectionActivity.class);
        RecyclerView list = saved.findViewById(R.id.recycler_view);
        // The collection loads from the server; the test waits for the one favourite to be laid
        // out.
        await(() -> list.getChildCount() == 1);
        ImagePagerActivity screen = SmsTest.open(saved, row(list, 0).findViewById(R.id.collect_back_layout), ImagePagerActivity.class);
        // "1/1" means picture one of one, the single collected image.
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.title_nums)).getText().toString());
    }


}
