package com.yx.talk.view.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.user.setting.GeneralActivity;
import com.yx.talk.view.activitys.user.setting.MoreLanguageSetActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;
import com.yx.talk.view.fragments.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The language chosen on settings → general → language is the one the next screens speak. The six choices are one
 * radio group in more_language_set_view: a tap leaves only the tapped one checked.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        server.stop();
        FreshEventBus.settle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps view (ButterKnife's debounce wants the main looper idle between taps) and opens the screen it starts. */
    private static <A extends Activity> A open(Activity from, View view, Class<A> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the home screen's "me" tab to the settings screen, as a person goes. */
    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.set_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SettingFragment && f.getView() != null) me = f.getView();
        ((RecyclerView) me.findViewById(R.id.recy_layout)).scrollBy(0, 2000); // the settings row is the last of the tab
        return open(main, me.findViewById(R.id.privacy), SettingActivity.class);
    }

    /** Settings → general → language: picks the radio button and saves; answers the saved toast. */
    private static String choose(SettingActivity settings, int radio) {
        GeneralActivity general = open(settings, settings.findViewById(R.id.layout_general), GeneralActivity.class);
        MoreLanguageSetActivity language = open(general, general.findViewById(R.id.linearMoreLan), MoreLanguageSetActivity.class);
        language.findViewById(radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        language.findViewById(R.id.ok).performClick();
        assertTrue(language.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the screens still open are recreated (their 9005 event)
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void chosenLanguageIsShownOnTheNextScreensChineseComesBackAndSystemFollowsTheDevice() throws Exception {
        server.addUser("13900000201", Md5Utils.md5("123456"), "Lin");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText("13900000201");
        ((TextView) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next[0]).setup();

        String[][] steps = {
                // radio, saved toast, settings title, language title, its save button
                {"" + R.id.radio_en, "Saved", "Settings", "Language", "Save"},
                {"" + R.id.radio_jp, "設定しました", "設定", "言語", "保存"},
                {"" + R.id.radio_zh_cn, "设置成功", "设置", "语言", "保存"},
                {"" + R.id.radio_sys, "Saved", "Settings", "Language", "Save"}, // the device's own: Robolectric's en-US
        };
        for (String[] step : steps) {
            assertEquals(step[1], choose(settings(home.get()), Integer.parseInt(step[0])));
            SettingActivity settings = settings(home.get()); // the home screen was recreated in the new language
            assertEquals(step[2], text(settings, R.id.pre_tv_title));
            GeneralActivity general = open(settings, settings.findViewById(R.id.layout_general), GeneralActivity.class);
            MoreLanguageSetActivity language = open(general, general.findViewById(R.id.linearMoreLan), MoreLanguageSetActivity.class);
            assertEquals(step[3], text(language, R.id.preTvTitle));
            assertEquals(step[4], text(language, R.id.ok));
        }
    }
}
