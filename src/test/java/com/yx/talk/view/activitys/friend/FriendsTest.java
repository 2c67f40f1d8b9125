package com.yx.talk.view.activitys.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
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
    private static int run;
    private String myMobile, otherMobile;
    private long me, other;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        run++;
        org.robolectric.shadows.ShadowLog.stream = System.out;
        myMobile = "138000000" + (10 + 2 * run);
        otherMobile = "138000000" + (11 + 2 * run);
        me = server.addUser(myMobile, Md5Utils.md5("123456"), "Alice" + run);
        other = server.addUser(otherMobile, Md5Utils.md5("654321"), "Bob" + run);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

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
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_name)).setText(myMobile);
        ((EditText) screen.findViewById(R.id.password)).setText("123456");
        screen.findViewById(R.id.login).performClick();
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** A second client of the server: logs in as Bob and posts one request with his token. */
    private JSONObject asOther(String path, String... params) throws Exception {
        String token = call("v2/doLogin", null, "mobile", otherMobile, "pwd", Md5Utils.md5("654321"))
                .getJSONObject("data").getString("token");
        return call(path, token, params);
    }

    private JSONObject call(String path, String token, String... params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void searchByNumberOpensTheUsersDetail() throws Exception {
        login();
        SeachFriendsActivity search = open(SeachFriendsActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_edit)).setText(otherMobile);
        search.findViewById(R.id.ll_search).performClick();
        RecyclerView list = search.findViewById(R.id.friends_list);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), detail.getComponent().getClassName());
        FriendDetailActivity screen = open(FriendDetailActivity.class, detail);
        await(() -> ("Bob" + run).contentEquals(((TextView) screen.findViewById(R.id.tv_username)).getText()));
    }

    @Test
    public void unknownNumberShowsNotFound() throws Exception {
        login();
        SeachFriendsActivity search = open(SeachFriendsActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_edit)).setText("13999999999");
        search.findViewById(R.id.ll_search).performClick();
        await(() -> search.findViewById(R.id.friends_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.relative_noresult).getVisibility());
    }
}
