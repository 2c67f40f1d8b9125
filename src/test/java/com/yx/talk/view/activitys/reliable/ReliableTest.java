package com.yx.talk.view.activitys.reliable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.adapters.SettingAdapter;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local-service marketplace from the settings entry, against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReliableTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) server = LocalServer.start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // a device's own id, which the login request sends (the emulated device has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs a registered user in through the login screen, up to the start of the home screen. */
    static void login(String mobile) throws Exception {
        // screens started before (a home screen of an earlier login) are left behind, so the wait below sees this login's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Opens the screen the settings list's entry of the given view id starts. */
    static <T extends Activity> T fromSettings(int entry, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingAdapter adapter = new SettingAdapter(host);
        SettingAdapter.SettingHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(entry).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void homeFromSettingsShowsItsFourTabs() throws Exception {
        server.addUser("13800000001", Md5Utils.md5("123456"), "buyer");
        login("13800000001");
        ReliableHomeActivity home = fromSettings(R.id.layout_reliable, ReliableHomeActivity.class);
        int[] tabs = {R.id.reliable_home_tab_msg, R.id.reliable_home_tab_near, R.id.reliable_home_tab_my, R.id.reliable_home_tab_home};
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = 0;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.reliable_home_content) shown++;
        }
        assertEquals(4, shown);
    }
}
