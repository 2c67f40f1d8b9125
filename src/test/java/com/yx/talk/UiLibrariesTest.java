package com.yx.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.reliable.ReliableHomeActivity;
import com.yx.talk.view.activitys.reliable.ReliableSuggestListActivity;
import com.yx.talk.view.activitys.user.PersonalInformationActivity;
import com.yx.talk.view.activitys.user.pay.BalanceActivity;
import com.yx.talk.view.activitys.user.pay.MyWalletActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The outside UI libraries at work on the app's own screens: a paged list with pull gestures, a picker, a toast. */
@RunWith(RobolectricTestRunner.class)
public class UiLibrariesTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;
    private static int run;
    private Intent home; // the home screen the login started

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeSocket() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer re-enables clicks (a static) on the main looper
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
    }

    @Before
    public void login() throws Exception {
        String mobile = "1370000000" + (++run);
        server.addUser(mobile, Md5Utils.md5("123456"), "Carol" + run);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) screen.findViewById(R.id.password)).setText("123456");
        screen.findViewById(R.id.login).performClick();
        await(() -> (home = shadowOf(screen).getNextStartedActivity()) != null && home.getComponent() != null
                && MainActivity.class.getName().equals(home.getComponent().getClassName()));
    }

    /** The screen the home screen's Me tab entry of the given id starts. */
    private <T extends Activity> T fromMe(int entry, Class<T> screen) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        OnScreen.meRow(main, entry).performClick();
        return started(main, screen);
    }

    /** The screen the activity started (screens started before it are passed over). */
    private static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** Runs the main looper (its clock too, for the refresh layout's delays and animations) until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Adds a suggestion as the logged-in user, as the suggestion form posts it. */
    private static void suggest(String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "family/addSuggestion").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        try (OutputStream out = c.getOutputStream()) {
            out.write(("title=" + URLEncoder.encode(title, "UTF-8") + "&content=text+of+" + title).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** A finger dragged down (dy > 0) or up over the view and lifted. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float from = dy > 0 ? 0 : -dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10, from + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 10, from + dy, 0));
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) OnScreen.row(list, position).findViewById(R.id.id_7f090bdc)).getText().toString();
    }

    @Test
    public void suggestionListPagesOnPullUpAndReloadsOnPullDown() throws Exception {
        for (int i = 1; i <= 11; i++) suggest("s" + i);
        // the service home's "my" tab, from the Me tab's entry, lists the suggestions under its "建议反馈" tile
        ReliableHomeActivity reliable = fromMe(R.id.layout_reliable, ReliableHomeActivity.class);
        reliable.findViewById(R.id.reliable_home_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = reliable.findViewById(R.id.content_rv_list);
        int at = 0;
        while (!"建议反馈".equals(((TextView) OnScreen.row(tiles, at).findViewById(R.id.id_7f090ca2)).getText().toString())) at++;
        OnScreen.shown(OnScreen.row(tiles, at)).performClick();
        Activity screen = started(reliable, ReliableSuggestListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcv_feed_back);
        View refresh = screen.findViewById(R.id.mSmartLayout);
        await(() -> list.getAdapter().getItemCount() == 10); // the first page of ten, newest first
        assertEquals("s11", rowTitle(list, 0));
        assertEquals("s2", rowTitle(list, 9));

        drag(refresh, -600); // pulled up: the next page is appended
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("s1", rowTitle(list, 10));

        suggest("s12");
        await(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) refresh).isLoading());
        OnScreen.row(list, 0); // scrolled back to the top
        drag(refresh, 800); // pulled down: the list is fetched again from page one
        await(() -> list.getAdapter().getItemCount() == 10 && "s12".equals(rowTitle(list, 0)));
    }

    @Test
    public void industryPickedOnTheProfileFillsItsField() throws Exception {
        PersonalInformationActivity profile = fromMe(R.id.layout_user, PersonalInformationActivity.class);
        OnScreen.shown(profile.findViewById(R.id.ll_company_industry)).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(3);
        find(picker, TextView.class, "OK").performClick();
        assertEquals("金融", ((TextView) profile.findViewById(R.id.company_industry)).getText().toString());
    }

    /** The first view of the type (with the text, when given) under root. */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withdrawingAnEmptyBalanceShowsAToast() throws Exception {
        Activity wallet = fromMe(R.id.my_wallet, MyWalletActivity.class);
        await(() -> ((TextView) wallet.findViewById(R.id.money)).getText().toString().startsWith("¥"));
        OnScreen.shown(wallet.findViewById(R.id.layout_wallet)).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), next.getComponent().getClassName());
        Activity balance = Robolectric.buildActivity(BalanceActivity.class, next).setup().get();
        balance.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("没有可提现的零钱", ShadowToast.getTextOfLatestToast());
    }
}
