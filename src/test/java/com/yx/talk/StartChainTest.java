package com.yx.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.InstallationId;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.SplashActivity;
import com.yx.talk.view.activitys.home.AutoActivity;
import com.yx.talk.view.activitys.home.AutoResultActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.login.NewPasswordActivity;
import com.yx.talk.view.activitys.login.RegisterActivity;
import com.yx.talk.view.activitys.login.RegisterOneActivity;
import com.yx.talk.view.activitys.user.PersonalInformationActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain against the local server, as Android runs it: splash, login, home with its tabs.
 * Each screen reached is printed ("reached: ..."), so this class is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard"); // a device has one; Environment.isExternalStorageManager reads it
        server = LocalServer.start(0);
        SpUtils.put(app, "portArr", server.portArr());
        SpUtils.put(app, "IS_LOGIN", false); // the privacy dialog was accepted on an earlier run
        ServerConfig.getInstance().setHost("localhost");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (Rx io threads post back to it); fails after 15 s. */
    private static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the screen starts the given activity and brings that one up from the intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(screen.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        return reached(Robolectric.buildActivity(screen, started[0]).setup().get());
    }

    /** Starts the app as the launcher does: the activity its launcher intent names, built from that intent. */
    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        return reached(Robolectric.buildActivity(SplashActivity.class, start).setup().get());
    }

    private static <T extends Activity> T reached(T screen) {
        System.out.println("reached: " + screen.getClass().getSimpleName());
        return screen;
    }

    private static void typeAndLogin(LoginActivity login, String mobile, String pwd) {
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
    }

    private static String latestToast(String what) throws InterruptedException {
        idleUntil(what, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startGoesFromSplashToLoginAndWithARegisteredUserToMainWithFiveTabs() throws Exception {
        long alice = server.addUser("13800000001", Md5Utils.md5("secret1"), "Alice");
        server.befriend(alice, server.addUser("13800000004", Md5Utils.md5("secret4"), "Bob"));
        SplashActivity splash = launch();
        LoginActivity login = next(splash, LoginActivity.class);
        typeAndLogin(login, "13800000001", "secret1");
        MainActivity main = next(login, MainActivity.class);

        ViewPager pager = main.findViewById(R.id.id_viewpager);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }
        System.out.println("reached: MainActivity tabs " + tabs);
        assertEquals("[MessageFragment, FriendFragment2, FindFragment, DynamicCircleFragment, SettingFragment]", tabs.toString());
        idleUntil("the IM socket", () -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        // each tab of the bottom bar, tapped, turns the pager to its fragment, laid out in the window over the whole pager
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        int[] bar = {R.id.message_layout, R.id.contact_layout, R.id.find_layout, R.id.dynamic_layout, R.id.set_layout};
        for (int i = 0; i < bar.length; i++) {
            main.findViewById(bar[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View page = adapter.getItem(i).getView();
            int[] at = new int[2];
            page.getLocationInWindow(at);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.get(i), pager.getHeight() > 0 && page.getWidth() == pager.getWidth() && page.getHeight() == pager.getHeight()
                    && at[1] >= 0 && at[1] + page.getHeight() <= main.getWindow().getDecorView().getHeight());
        }
        // the tabs show the user's own data from the server: her nickname, her friend
        idleUntil("the nickname on SettingFragment", () -> {
            TextView nick = adapter.getItem(4).getView().findViewById(R.id.nick);
            return nick != null && "Alice".contentEquals(nick.getText());
        });
        WalletTest.friendDetail(main, "Bob"); // her friend's row on the contacts tab opens his detail

        // the next launch finds the logged-in user and goes straight to the home screen
        SplashActivity again = launch();
        next(again, MainActivity.class);

        // a request with a token the server does not know: the app asks the user to log in again
        SpUtils.putToken(main, "stale-token");
        ShadowToast.reset();
        OnScreen.turnTo(main.findViewById(R.id.set_layout));
        OnScreen.shown(adapter.getItem(4).getView().findViewById(R.id.layout_user)).performClick();
        next(main, PersonalInformationActivity.class); // it asks for the user's pay accounts
        assertEquals("请重新登录", latestToast("the re-login toast"));
    }

    @Test
    public void aLoggedInUserWhoseCheckAnswersAfterTheSplashDeadlineReachesTheHomeScreen() throws Exception {
        server.addUser("13800000006", Md5Utils.md5("secret6"), "Fay");
        LoginActivity login = reached(Robolectric.buildActivity(LoginActivity.class).setup().get());
        typeAndLogin(login, "13800000006", "secret6");
        next(login, MainActivity.class);
        SplashActivity again;
        synchronized (server.store()) { // the server is busy: the splash's check is answered after its 3 s deadline
            again = launch();
            Thread.sleep(3500);
        }
        next(again, MainActivity.class);
    }

    @Test
    public void registerFromTheLoginScreenTakesTheServersSmsCode() throws Exception {
        LoginActivity login = next(launch(), LoginActivity.class);
        login.findViewById(R.id.register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_call).performClick();
        RegisterOneActivity one = next(login, RegisterOneActivity.class);
        ((EditText) one.findViewById(R.id.phone)).setText("13800000003");
        one.findViewById(R.id.get_sign2).performClick();
        idleUntil("the SMS code", () -> server.smsCode("13800000003") != null);
        ((EditText) one.findViewById(R.id.et_auth)).setText(server.smsCode("13800000003"));
        ((CheckBox) one.findViewById(R.id.cb_agreement)).setChecked(true);
        one.findViewById(R.id.u17_common_pink_btn).performClick();
        RegisterActivity two = next(one, RegisterActivity.class);
        assertEquals(server.smsCode("13800000003"), two.getIntent().getStringExtra("authCodeString"));
        ((EditText) two.findViewById(R.id.et_nick)).setText("Carol");
        ((EditText) two.findViewById(R.id.pwd)).setText("secret3");
        two.findViewById(R.id.u17_common_pink_btn).performClick();
        RecyclerView[] sexes = new RecyclerView[1];
        idleUntil("the sex choice", () -> (sexes[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rv_find_release_setting)) != null
                && sexes[0].getChildCount() > 0);
        sexes[0].getChildAt(0).performClick();
        next(two, MainActivity.class);
        LoginActivity again = reached(Robolectric.buildActivity(LoginActivity.class).setup().get());
        typeAndLogin(again, "13800000003", "secret3");
        next(again, MainActivity.class);
    }

    @Test
    public void passwordResetTakesTheServersSmsCodeAndTheNewPasswordLogsIn() throws Exception {
        server.addUser("13800000005", Md5Utils.md5("secret5"), "Dan");
        LoginActivity login = reached(Robolectric.buildActivity(LoginActivity.class).setup().get());
        login.findViewById(R.id.forget_pwd).performClick();
        NewPasswordActivity reset = next(login, NewPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.phone_number)).setText("13800000005");
        reset.findViewById(R.id.get_sign).performClick();
        idleUntil("the code's way", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sms_msg) != null);
        // the number to call for a voice code is the server's, asked before any login
        String tip = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_msg)).getText().toString();
        assertTrue(tip, tip.contains("4000100100"));
        assertFalse(ShadowToast.showedToast("请重新登录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sms_msg).performClick();
        idleUntil("the SMS code", () -> server.smsCode("13800000005") != null);
        ((EditText) reset.findViewById(R.id.auth_code)).setText(server.smsCode("13800000005"));
        ((EditText) reset.findViewById(R.id.password)).setText("secret55");
        reset.findViewById(R.id.sure).performClick();
        idleUntil("the reset", reset::isFinishing);
        typeAndLogin(login, "13800000005", "secret55");
        next(login, MainActivity.class);
    }

    @Test
    public void loginErrorsShowTheServersMessage() throws Exception {
        server.addUser("13800000002", Md5Utils.md5("secret2"), "Bob");
        LoginActivity login = next(launch(), LoginActivity.class);
        typeAndLogin(login, "13800000002", "wrong-pw");
        assertEquals("密码错误", latestToast("the wrong-password toast"));
        ShadowToast.reset();
        typeAndLogin(login, "13900000009", "secret9");
        assertEquals(login.getString(R.string.no_register_account), latestToast("the unknown-user toast"));
    }

    /** This one phone plays both devices of a user: the installation id is the device's Android id. */
    private static void onDevice(String androidId) throws ReflectiveOperationException {
        // a test before, on a phone without one, left the file-made id in InstallationId's cache: a phone has one or the other
        java.lang.reflect.Field cached = InstallationId.class.getDeclaredField("cachedId");
        cached.setAccessible(true);
        cached.set(null, null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void loginFromASecondDeviceIsApprovedFromTheFirst() throws Exception {
        FreshEventBus.install();
        server.addUser("13800000005", Md5Utils.md5("secret5"), "Eve");
        onDevice("device-a");
        LoginActivity first = reached(Robolectric.buildActivity(LoginActivity.class).setup().get());
        typeAndLogin(first, "13800000005", "secret5");
        Intent[] started = new Intent[1];
        idleUntil("the home screen", () -> (started[0] = shadowOf(first).getNextStartedActivity()) != null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        idleUntil("the IM socket", () -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        BaseApp.sClient.closeBlocking(); // the first device is put away

        // the second device's login waits for approval (the server's answer 4), listening on the auth socket
        onDevice("device-b");
        LoginActivity second = reached(Robolectric.buildActivity(LoginActivity.class).setup().get());
        typeAndLogin(second, "13800000005", "secret5");
        AutoResultActivity waiting = next(second, AutoResultActivity.class);
        // the server's answer of the user's ways to prove the number: an SMS code, no identity check offered
        idleUntil("the ways to prove the number", () -> !waiting.findViewById(R.id.to_auth_type).isShown());
        idleUntil("the auth socket", () -> BaseApp.client != null && BaseApp.client.isOpen());

        // the first device, back in front, is asked and approves
        onDevice("device-a");
        home.pause().resume();
        AutoActivity ask = next(home.get(), AutoActivity.class);
        onDevice("device-b");
        shadowOf(Looper.getMainLooper()).idle();
        ask.findViewById(R.id.btn_auto).performClick();
        next(waiting, MainActivity.class);
    }
}
