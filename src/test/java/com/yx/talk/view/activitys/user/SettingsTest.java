package com.yx.talk.view.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The settings menu's jobs and the friend tab's discovery screens, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {
    private static LocalServer server;
    private static ActivityController<MainActivity> home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (home != null) home.pause().stop().destroy();
        home = null;
    }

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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        home = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        return home.get();
    }

    /** The server's answer to path (a query string included) for the holder of token. */
    private static JSONObject call(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    @Test
    public void logoutGoesBackToLoginAndDropsTheToken() throws Exception {
        server.addUser("13900000101", Md5Utils.md5("123456"), "Lou");
        MainActivity main = login("13900000101", "123456");
        String token = SpUtils.getToken(RuntimeEnvironment.getApplication());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.linear_exit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        assertTrue(main.isFinishing() && settings.isFinishing());
        await(() -> call("v2/chat/getUserById?destId=1", token).getInt("code") == 1000);
    }
}
