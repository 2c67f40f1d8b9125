package com.yx.talk.view.activitys.reliable;

import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.OnScreen.started;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.fragments.reliable.ReliableMyFragment;
import com.yx.talk.view.fragments.reliable.ReliableNearFragment;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Logs a registered user in through the login screen and opens the home screen it starts. */
    static MainActivity login(String mobile) throws Exception {
        // screens started before (a home screen of an earlier login) are left behind, so the wait below sees this login's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            Intent next = started(login);
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return next(login, MainActivity.class);
    }

    /** Registers a user and logs her in. */
    static MainActivity user(LocalServer server, String mobile, String name) throws Exception {
        server.addUser(mobile, Md5Utils.md5("123456"), name);
        return login(mobile);
    }

    /** The marketplace, as the Me tab's row of the home screen opens it. */
    static ReliableHomeActivity marketplace(MainActivity main) {
        meRow(main, R.id.layout_reliable).performClick();
        return next(main, ReliableHomeActivity.class);
    }

    /** The marketplace's "my" tab. */
    static View mine(ReliableHomeActivity home) {
        home.findViewById(R.id.reliable_home_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view(home, ReliableMyFragment.class);
    }

    /** The screen the "my" tab's entry of that title opens (a technician's own entry shows once her role has come). */
    static <T extends Activity> T fromMine(ReliableHomeActivity home, String entry, Class<T> screen) throws Exception {
        RecyclerView grid = mine(home).findViewById(R.id.content_rv_list);
        int[] at = {-1};
        await(() -> {
            for (int i = 0; i < grid.getAdapter().getItemCount() && at[0] < 0; i++) {
                if (entry.equals(((TextView) row(grid, i).findViewById(R.id.id_7f090ca2)).getText().toString())) at[0] = i;
            }
            return at[0] >= 0;
        });
        shown(row(grid, at[0])).performClick();
        return next(home, screen);
    }

    /** The view of a screen's fragment of the given kind. */
    static View view(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + kind);
    }

    /** Opens the screen the given one started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        started(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A click after the last one's debounce (the bound views take one click a frame) has passed. */
    static void tap(Activity screen, int view) {
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen.findViewById(view)).performClick();
    }

    @Test
    public void homeFromSettingsShowsItsFourTabs() throws Exception {
        ReliableHomeActivity home = marketplace(user(server, "13800000001", "buyer"));
        int[] tabs = {R.id.reliable_home_tab_msg, R.id.reliable_home_tab_near, R.id.reliable_home_tab_my, R.id.reliable_home_tab_home};
        for (int tab : tabs) {
            shown(home.findViewById(tab)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.reliable_home_content) shown++;
        }
        assertEquals(4, shown);
    }

    @Test
    public void nearbyTabTakesACategoryWithFewerTypesAfterItsSecondTypeWasPicked() throws Exception {
        ReliableHomeActivity home = marketplace(user(server, "13800000004", "neighbour"));
        shown(home.findViewById(R.id.reliable_home_tab_near)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View near = view(home, ReliableNearFragment.class);
        RecyclerView types = near.findViewById(R.id.rv_reliable_classify_left);
        shown(row(types, 1)).performClick(); // the air conditioner's second type
        shadowOf(Looper.getMainLooper()).idle();
        shown(near.findViewById(R.id.tv_category)).performClick();
        RecyclerView third = ShadowDialog.getLatestDialog().findViewById(R.id.rv_three);
        shown(row(third, 1)).performClick(); // the fridge, which has one type
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("家电维修\\大家电\\冰箱", ((TextView) near.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(1, types.getAdapter().getItemCount());
    }
}
