package com.yx.talk.view.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.sms.SmsTest.open;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.user.setting.GeneralActivity;
import com.yx.talk.view.activitys.user.setting.MoreLanguageSetActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the home screen's "me" tab to the settings screen, as a person goes. */
    private static SettingActivity settings(MainActivity main) {
        return open(main, meRow(main, R.id.privacy), SettingActivity.class);
    }

    /** Settings → general → language: picks the radio button and saves; answers the saved toast. */
    private static String choose(SettingActivity settings, int radio) {
        GeneralActivity general = open(settings, settings.findViewById(R.id.layout_general), GeneralActivity.class);
        MoreLanguageSetActivity language = open(general, general.findViewById(R.id.linearMoreLan), MoreLanguageSetActivity.class);
        shown(language.findViewById(radio)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(language.findViewById(R.id.ok)).performClick();
        assertTrue(language.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the screens still open are recreated (their 9005 event)
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void chosenLanguageIsShownOnTheNextScreensChineseComesBackAndSystemFollowsTheDevice() throws Exception {
        server.addUser("13900000201", Md5Utils.md5("123456"), "Lin");
        ActivityController<MainActivity> home = SmsTest.home("13900000201", "123456");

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
