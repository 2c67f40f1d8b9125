/*
 * Runs the settings screens and the friend tab's discovery screens under Robolectric against one
 * LocalServer that lives for the whole class. Each test registers a user with its own mobile
 * number, logs in through SmsTest.home, and reaches each screen through the view a person would
 * tap, using SmsTest.open. Server work happens off the main thread, so tests poll with await or
 * shakeAt, idling the main looper between checks until the answer lands. call reads the server's
 * stored state directly over HTTP. The home controller that login keeps in a static is destroyed
 * after every test.
 */
package com.yx.talk.view.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.sms.SmsTest.open;

import android.Manifest;
import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.friend.RecommendActivity;
import com.yx.talk.view.activitys.shakeOneShake.ShakeAndShakeActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.view.activitys.shakeOneShake.MeetAndMeetActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.login.NewPasswordActivity;
import com.yx.talk.view.activitys.user.setting.AcountSecurityActivity;
import com.yx.talk.view.activitys.user.setting.CancelAccountActivity;
import com.yx.talk.view.activitys.user.setting.DataManageActivity;
import com.yx.talk.view.activitys.user.setting.MessageTipSetActivity;
import com.yx.talk.view.activitys.user.setting.PrivacyActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The settings menu's jobs and the friend tab's discovery screens, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Shared by every test in the class and never reset between them, so accounts persist; each
     * test adds a user under a mobile number no other test uses.
     */
    private static LocalServer server;
    /**
     * Set by login and read by idle; null when a test never logged in, so there is nothing to tear
     * down.
     */
    private static ActivityController<MainActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        // The ports it ends up on are read back through portArr() in setUp, before each test.
        server = LocalServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        // Every test runs as the same device, giving the app a fixed ANDROID_ID to read.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The app's stored port list and host are pointed at the LocalServer before any screen
        // starts, so login and later requests reach it.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

    @After
    public void idle() {
        // Runs the main-looper tasks still queued while the screens are alive, before they are
        // torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing, stopping and destroying the home screen ends it; clearing the static keeps the
        // next test from destroying it a second time.
        if (home != null) home.pause().stop().destroy();
        home = null;
    }

    /**
     * Polls the condition for up to 15 s. Each pass idles the main looper so callbacks posted
     * there run, then sleeps 20 ms so network threads can progress. A timeout fails with the
     * latest toast in the message, which usually carries the app's own error text.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in through LoginActivity and brings up the home screen it opens. */
    private static MainActivity login(String mobile, String pwd) throws Exception {
        // Kept in the static so idle can destroy it once the test ends.
        home = SmsTest.home(mobile, pwd);
        return home.get();
    }

    /** The settings screen, from the Me tab's settings row. */
    private static SettingActivity settings(MainActivity main) {
        return open(main, meRow(main, R.id.privacy), SettingActivity.class);
    }

    /** Account and security, from the settings screen. */
    private static AcountSecurityActivity security(MainActivity main) {
        // Two hops, as a person taps them: Me tab to settings, then settings' account-and-security
        // row.
        SettingActivity settings = settings(main);
        return open(settings, settings.findViewById(R.id.linear_account_security), AcountSecurityActivity.class);
    }

    /** The friend tab's view, the tab turned to. */
    private static View friendTab(MainActivity main) {
        // The contacts tab is turned to first so its fragment has a view. The scan keeps the last
        // FriendFragment2 that has a view; if none has one, null is returned and the caller's
        // findViewById throws.
        turnTo(main.findViewById(R.id.contact_layout));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FriendFragment2 && f.getView() != null) tab = f.getView();
        return tab;
    }

    /** The server's answer to path (a query string included) for the holder of token. */
    private static JSONObject call(String path, String token) throws Exception {
        // The token travels as a request header named "token"; the doLogin calls pass an empty one
        // because no one is logged in.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        // The "\A" delimiter makes next() return the whole body as one token, which is then parsed
        // as a single JSON object.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    @Test
    public void logoutGoesBackToLoginAndDropsTheToken() throws Exception {
        server.addUser("13900000101", Md5Utils.md5("123456"), "Lou");
        MainActivity main = login("13900000101", "123456");
        SettingActivity settings = settings(main);
        shown(settings.findViewById(R.id.linear_exit)).performClick();
        // The settings screen finishes only after the server has answered the logout, so this wait
        // covers the round trip.
        await(settings::isFinishing); // once the server has answered the logout
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The app stores an empty token after logout rather than keeping the old one.
        assertEquals("", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void boundMobileIsChangedWithTheSmsCodeTheServerSent() throws Exception {
        server.addUser("13900000102", Md5Utils.md5("123456"), "Mia");
        AcountSecurityActivity security = security(login("13900000102", "123456"));
        PhoneModifyActivity screen = open(security, security.findViewById(R.id.phone_modify), PhoneModifyActivity.class);
        ((EditText) screen.findViewById(R.id.phone_number)).setText("13900000112");
        // The code button opens a dialog first; tapping its tv_sms_msg entry is what asks the
        // server to send the code.
        screen.findViewById(R.id.get_sign).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sms_msg).performClick();
        // Waits until the server has recorded a code for the new number.
        await(() -> server.smsCode("13900000112") != null);
        ((EditText) screen.findViewById(R.id.password)).setText("000000".equals(server.smsCode("13900000112")) ? "111111" : "000000");
        screen.findViewById(R.id.Sure).performClick();
        // The wrong code has to be refused with the toast before the right code is typed;
        // otherwise a mismatch would go unchecked.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.password)).setText(server.smsCode("13900000112"));
        screen.findViewById(R.id.Sure).performClick();
        await(screen::isFinishing);
        // Logging in with the new number and the unchanged password gives code 0, showing the
        // server moved the account to that number.
        assertEquals(0, call("v2/doLogin?mobile=13900000112&pwd=" + Md5Utils.md5("123456"), "").getInt("code"));
    }

    @Test
    public void loginPasswordChangedInAccountSecurityIsStoredAndLogsIn() throws Exception {
        // addUser returns the new account's id, which is compared with the stored login below.
        long ned = server.addUser("13900000117", Md5Utils.md5("123456"), "Ned");
        AcountSecurityActivity security = security(login("13900000117", "123456"));
        NewPasswordActivity screen = open(security, security.findViewById(R.id.alter_psd), NewPasswordActivity.class);
        ((EditText) screen.findViewById(R.id.user_pwd)).setText("123456");
        ((EditText) screen.findViewById(R.id.password)).setText("654321");
        screen.findViewById(R.id.sure).performClick();
        await(screen::isFinishing);
        // the stored login keeps the user's own id and takes the new password
        assertEquals(Long.valueOf(ned), ChatUtils.getCurrentUser().getUserId());
        assertEquals("654321", ChatUtils.getCurrentUser().getPassword());
        // The server accepts the new password's MD5 for this mobile number.
        assertEquals(0, call("v2/doLogin?mobile=13900000117&pwd=" + Md5Utils.md5("654321"), "").getInt("code"));
    }

    /** Logs the second user in from his own client, as the server sees it; answers his token. */
    private static String token(String mobile, String pwd) throws Exception {
        // Reads data.token from the doLogin answer; this user never opens the app's screens.
        return call("v2/doLogin?mobile=" + mobile + "&pwd=" + Md5Utils.md5(pwd), "").getJSONObject("data").getString("token");
    }

    @Test
    public void nearbyPeopleAreListedForTheLocationFix() throws Exception {
        server.addUser("13900000103", Md5Utils.md5("654321"), "Ned");
        // Ned sets his profile and reports his position through the server directly, so he is
        // already located when Nora searches. The query parameters are passed exactly as the
        // server reads them.
        String ned = token("13900000103", "654321");
        call("chat/updateProfile?sex=1", ned);
        call("v2/chat/near?longitude=121.500000&latiude=31.210000&conditions=women", ned);
        server.addUser("13900000104", Md5Utils.md5("123456"), "Nora");
        MainActivity main = login("13900000104", "123456");
        // Granted before the screen opens, so its location request is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RecommendActivity nearby = open(main, friendTab(main).findViewById(R.id.layout_recommend), RecommendActivity.class);
        // Nora's fix is 0.01° of latitude south of Ned at the same longitude, about 1.1 km away.
        // That falls in the screen's first distance band, which the last assertion reads.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf((LocationManager) nearby.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        RecyclerView list = nearby.findViewById(R.id.recy_layout);
        // The test expects exactly one row: Ned.
        await(() -> list.getChildCount() == 1);
        assertEquals("Ned", ((TextView) row(list, 0).findViewById(R.id.nick)).getText().toString());
        assertEquals("2公里以内", ((TextView) row(list, 0).findViewById(R.id.distance)).getText().toString());
    }

    /** Opens screen by the started intent with the phone at a place, shakes it hard once and lets time run until its result list shows. */
    private static RecyclerView shakeAt(Class<? extends Activity> screen, Intent intent, double lat, double lon) throws Exception {
        // The accelerometer is added before the screen is built, so the listener the screen
        // registers on creation finds a sensor to listen to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The screen is built from the intent the caller captured; a started intent does not
        // launch anything under Robolectric.
        Activity open = Robolectric.buildActivity(screen, intent).setup().get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) open.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The reading (25, 0, 9.8) has a magnitude of about 26.8 m/s², close to three times
        // gravity's 9.8, which counts as one hard shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25, 0, 9.8f}).build());
        RecyclerView list = open.findViewById(R.id.rcv_list);
        // Allows 20 s. idleFor moves the looper clock forward 100 ms on each pass, so posts the
        // screen delays after the shake come due, which a plain idle() would leave queued.
        long end = System.currentTimeMillis() + 20000;
        while (list.getVisibility() != View.VISIBLE || list.getChildCount() == 0) {
            assertTrue("no match; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return list;
    }

    @Test
    public void bumpMatchesTwoUsersMeetingFaceToFace() throws Exception {
        server.addUser("13900000107", Md5Utils.md5("654321"), "Tom");
        // Tom's bump is registered at 31.2, 121.5 through the server before Tia logs in.
        call("chat/bump?longitude=121.5&latiude=31.2", token("13900000107", "654321"));
        server.addUser("13900000108", Md5Utils.md5("123456"), "Tia");
        MainActivity main = login("13900000108", "123456");
        shown(main.findViewById(R.id.rich_scan)).performClick(); // the home screen's bump button
        // The button's intent is checked for the bump screen, then reused to build that screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MeetAndMeetActivity.class.getName(), open.getComponent().getClassName());
        // Tia stands 0.0001° of latitude from Tom, about 11 m, close enough to be matched.
        RecyclerView list = shakeAt(MeetAndMeetActivity.class, open, 31.2001, 121.5);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void shakeFromTheNewFriendsHeaderListsAUserShakingNearby() throws Exception {
        server.addUser("13900000114", Md5Utils.md5("654321"), "Sam");
        // Sam's shake is registered through the server with condition 1 and a 5000 distance at
        // 31.2, 121.5.
        call("chat/shake?conditions=1&distance=5000&longitude=121.5&latiude=31.2", token("13900000114", "654321"));
        server.addUser("13900000115", Md5Utils.md5("123456"), "Sue");
        MainActivity main = login("13900000115", "123456");
        // Robolectric's player plays only media it is told of; the screen's create(shakesound) is null otherwise.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        NewFriendsActivity requests = open(main, friendTab(main).findViewById(R.id.newfriends), NewFriendsActivity.class);
        // The shake entry lives in the first row of the new-friends list, which acts as its
        // header.
        shown(row(requests.findViewById(R.id.newFriendsList), 0).findViewById(R.id.layout_shake)).performClick();
        Intent open = shadowOf(requests).getNextStartedActivity();
        assertEquals(ShakeAndShakeActivity.class.getName(), open.getComponent().getClassName());
        RecyclerView list = shakeAt(ShakeAndShakeActivity.class, open, 31.2001, 121.5);
        assertEquals("Sam", ((TextView) row(list, 0).findViewById(R.id.nick)).getText().toString());
    }

    @Test
    public void messageTipSwitchIsSavedOnTheServerAndShownOnReopening() throws Exception {
        long me = server.addUser("13900000116", Md5Utils.md5("123456"), "Tip");
        SettingActivity settings = settings(login("13900000116", "123456"));
        // A new user starts with the notification switch on.
        CompoundButton tip = open(settings, settings.findViewById(R.id.linear_msg_tip), MessageTipSetActivity.class).findViewById(R.id.isNotification);
        assertTrue(tip.isChecked());
        shown(tip).performClick();
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        // Both the server's copy and the locally stored user must read "0" before the screen is
        // reopened, so the reopened screen can show the saved state.
        await(() -> "0".equals(call("v2/chat/getUserById?destId=" + me, token).getJSONObject("data").getString("newNotification")));
        await(() -> "0".equals(ChatUtils.getCurrentUser().getNewNotification()));
        // Reopening builds a fresh screen, which reads the saved setting rather than keeping the
        // old switch's state.
        tip = open(settings, settings.findViewById(R.id.linear_msg_tip), MessageTipSetActivity.class).findViewById(R.id.isNotification);
        assertFalse(tip.isChecked());
    }

    /** The app's encrypted backup file. */
    private static File backupZip() {
        return new File(Environment.getExternalStorageDirectory(), "YXFiles/YXDATA_BACKUP.zip");
    }

    /** The file names in the app's encrypted backup, none while it is being written. */
    private static List<String> backedUp() {
        List<String> names = new ArrayList<>();
        try {
            // A zip that is still being written can fail to parse. Any exception empties the list
            // so that await keeps polling instead of seeing a partial list.
            File zip = backupZip();
            if (zip.exists()) for (FileHeader h : new ZipFile(zip).getFileHeaders()) names.add(h.getFileName());
        } catch (Exception e) {
            names.clear();
        }
        return names;
    }

    @Test
    public void backupWritesTheDatabaseToAFileThatTheImportFinds() throws Exception {
        server.addUser("13900000109", Md5Utils.md5("123456"), "Bea");
        SettingActivity settings = settings(login("13900000109", "123456"));
        DataManageActivity screen = open(settings, settings.findViewById(R.id.data_manage), DataManageActivity.class);
        shown(screen.findViewById(R.id.output_data)).performClick();
        // The export counts as done once the database entry appears inside the zip.
        await(() -> backedUp().contains("yunxin.db"));
        // The write permission is granted only now, just before the import.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown(screen.findViewById(R.id.input_data)).performClick();
        // The import shows a dialog, which is as far as this test goes.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A backup cut short, as a copy that broke off half-way, is read by the import as the 导入 button runs it: the database stays. */
    @Test
    public void importOfABackupCutShortKeepsTheDatabase() throws Exception {
        server.addUser("13900000119", Md5Utils.md5("123456"), "Ida");
        SettingActivity settings = settings(login("13900000119", "123456"));
        DataManageActivity screen = open(settings, settings.findViewById(R.id.data_manage), DataManageActivity.class);
        shown(screen.findViewById(R.id.output_data)).performClick();
        await(() -> backedUp().contains("yunxin.db"));
        File zip = backupZip();
        // Keeps the first half of the bytes: a 10,000-byte zip is cut to 5,000.
        byte[] whole = java.nio.file.Files.readAllBytes(zip.toPath());
        java.nio.file.Files.write(zip.toPath(), java.util.Arrays.copyOf(whole, whole.length / 2));
        new DatabaseBackup().uncompress(); // the import's work; the screen then ends the process to restart
        // The database file still exists after the failed read.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("yunxin.db").exists());
    }

    @Test
    public void cancelledAccountIsLoggedOutAndCannotLogInAgain() throws Exception {
        server.addUser("13900000110", Md5Utils.md5("123456"), "Cal");
        AcountSecurityActivity security = security(login("13900000110", "123456"));
        CancelAccountActivity screen = open(security, security.findViewById(R.id.layout_logout), CancelAccountActivity.class);
        screen.findViewById(R.id.sure).performClick();
        // The confirm dialog's positive button sends the cancellation request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        await(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        assertEquals(3, call("v2/doLogin?mobile=13900000110&pwd=" + Md5Utils.md5("123456"), "").getInt("code"));
    }

    @Test
    public void privacySwitchIsSavedOnTheServer() throws Exception {
        long me = server.addUser("13900000113", Md5Utils.md5("123456"), "Pia");
        SettingActivity settings = settings(login("13900000113", "123456"));
        PrivacyActivity screen = open(settings, settings.findViewById(R.id.linear_privacy_set), PrivacyActivity.class);
        CompoundButton byPhone = screen.findViewById(R.id.is_find_by_phone);
        assertTrue(byPhone.isChecked());
        // Turning off search-by-phone must be written to the server's searchMobile field as "0".
        shown(byPhone).performClick();
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        await(() -> "0".equals(call("v2/chat/getUserById?destId=" + me, token).getJSONObject("data").getString("searchMobile")));
    }

    @Test
    public void deletedSavedMessageLeavesTheCollectionsList() throws Exception {
        server.addUser("13900000120", Md5Utils.md5("123456"), "Sol");
        MainActivity main = login("13900000120", "123456");
        // The saved message is added through the server with the logged-in user's token, before
        // the collections screen opens and loads it.
        call("favorite/addFavorite?category=1&content=hello", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        CollectionActivity saved = open(main, meRow(main, R.id.collection_layout), CollectionActivity.class);
        RecyclerView list = saved.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        // A long press opens a popup window; its btn_cancel_button is the entry this test taps to
        // remove the row.
        row(list, 0).findViewById(R.id.collect_back_layout).performLongClick();
        shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel_button)).performClick();
        await(() -> list.getChildCount() == 0); // no row is left to tap
    }

    @Test
    public void verifySwitchOfAnUnverifiedUserLeavesPhoneSearchOn() throws Exception {
        server.addUser("13900000121", Md5Utils.md5("123456"), "Vic");
        SettingActivity settings = settings(login("13900000121", "123456"));
        PrivacyActivity screen = open(settings, settings.findViewById(R.id.linear_privacy_set), PrivacyActivity.class);
        CompoundButton verify = screen.findViewById(R.id.is_verify);
        // The switch's state is recorded first, so the test does not depend on its default.
        boolean before = verify.isChecked();
        shown(verify).performClick();
        // The toast is expected at once, without waiting on the server.
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        // The refused switch goes back to its earlier state, and the phone-search switch stays on.
        assertEquals(before, verify.isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.is_find_by_phone)).isChecked());
    }
}
