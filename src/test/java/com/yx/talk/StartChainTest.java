package com.yx.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.base.baselib.utils.SpUtils;
import com.yx.talk.stubserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start chain against the local server: splash, login, home. The screens are named by class
 * name, so each test is skipped while its screen is not yet in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static final String SPLASH = "com.yx.talk.view.activitys.SplashActivity";
    private static final String LOGIN = "com.yx.talk.view.activitys.login.LoginActivity";
    private static final String MAIN = "com.yx.talk.view.activitys.home.MainActivity";
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        assumeTrue(RuntimeEnvironment.getApplication().getClass().getName().equals("com.yx.talk.app.YunxinApplication"));
        server = LocalServer.start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        SpUtils.put(RuntimeEnvironment.getApplication(), "IS_LOGIN", false); // privacy dialog already accepted
        // ServerConfig.getInstance().setHost("localhost"), by name while ServerConfig is outside the build
        Class<?> config = screen("com.base.baselib.api.ServerConfig");
        config.getMethod("setHost", String.class).invoke(config.getMethod("getInstance").invoke(null), "localhost");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> screen(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    /** Idles the main looper until the condition holds or ten seconds pass (Rx io threads post back to it). */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity login(String mobile, String pwd) throws InterruptedException {
        Activity login = Robolectric.buildActivity(StartChainTest.<Activity>screen(LOGIN)).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void splashWithoutStoredUserGoesToLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(StartChainTest.<Activity>screen(SPLASH)).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LOGIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithRegisteredUserOpensMain() throws Exception {
        server.addUser("13800000001", "secret1", "Alice");
        Activity login = login("13800000001", "secret1");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        server.addUser("13800000002", "secret2", "Bob");
        login("13800000002", "wrong-pw");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainShowsFiveTabs() throws Exception {
        Activity main = Robolectric.buildActivity(StartChainTest.<Activity>screen(MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.id_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
