/*
 * Each test starts its own LocalServer with one registered user and points the app's stored port
 * list and host at it, so the screens Robolectric builds talk to that server. The tests drive real
 * screens: the splash, with home ads hidden, goes on to login; the reward video screen reports
 * that no ad came; and earnings credited on the server show in the wallet and can be withdrawn
 * only once. wallet() logs in and opens the wallet from the Me tab, and tip() reads the message of
 * the latest dialog.
 */
package com.yx.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.sms.SmsTest.open;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.ad.RewardVideoActivity;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.SplashActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.user.pay.ADBalanceWithDraw;
import com.yx.talk.view.activitys.user.pay.IncomeNotesActivity;
import com.yx.talk.view.activitys.user.pay.MyWalletActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad layer on the "no ad" SDK stand-ins, and the ad earnings against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private LocalServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        // The app is given no fixed port: it learns the server's ports from the list portArr()
        // returns, stored below.
        server = LocalServer.start(0);
        // The password is stored as the MD5 of "secret1", which is what the login screen in
        // wallet() sends after the user types "secret1". The returned id, me, is the account that
        // creditAd and balance act on.
        me = server.addUser("13800000001", Md5Utils.md5("secret1"), "me");
        Application app = RuntimeEnvironment.getApplication();
        // The app reads a device id from the secure settings, so each test fixes one before any
        // screen starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
        server.stop();
    }

    @Test
    public void splashGetsNoAdAndGoesOnToLogin() throws Exception {
        // This is stored before the splash is built, so the splash finds it when it is created.
        SpUtils.put(BaseApp.sContext, "hideHomeAds", "1");
        BaseApp.getInstance().setCanCollectInformation(true); // consent starts the ad SDK, which posts AD_SDK_INIT_SUCCESS
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AdManager.isSdkReady());
        // Four seconds of main-looper time let the splash's delayed steps run. await then polls
        // until the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        WalletTest.await(splash::isFinishing);
        // No login has happened in this test, so the splash's next screen must be the login
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardVideoFailsOverToItsErrorPath() throws Exception {
        Activity wallet = wallet();
        open(wallet, wallet.findViewById(R.id.motivationVideo), RewardVideoActivity.class);
        // The wallet's video button opens the reward screen. Once no ad comes, that screen's error
        // path shows this toast.
        WalletTest.await(() -> "暂未获取到广告".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void earningsShownAndWithdrawnIntoTheWallet() throws Exception {
        // Amounts are in hundredths: 600 shows as "¥ 6.0". Withdrawing 5 yuan leaves 1.0 of
        // earnings and puts 500 in the wallet balance.
        server.creditAd(me, 600);
        Activity wallet = wallet();
        TextView income = wallet.findViewById(R.id.tv_income);
        WalletTest.await(() -> income.getText().toString().equals("¥ 6.0"));

        // two withdrawal screens showing 6.0 (its button tapped twice): the second one's request finds the earnings already taken
        Activity notes = open(wallet, wallet.findViewById(R.id.layout_income), IncomeNotesActivity.class);
        Activity draw = open(notes, notes.findViewById(R.id.ok), ADBalanceWithDraw.class);
        // Tapping the same button again opens a second withdrawal screen. It still shows 6.0 after
        // the first screen has withdrawn.
        Activity stale = open(notes, notes.findViewById(R.id.ok), ADBalanceWithDraw.class);
        TextView money = draw.findViewById(R.id.tvMoney), staleMoney = stale.findViewById(R.id.tvMoney);
        WalletTest.await(() -> money.getText().toString().equals("6.0") && staleMoney.getText().toString().equals("6.0"));
        shown(draw.findViewById(R.id.ll_money2)).performClick(); // 5 yuan
        WalletTest.await(() -> money.getText().toString().equals("1.0"));
        assertEquals("提现成功", tip());
        assertEquals(500, server.balance(me));
        // The stale screen still offers 5 yuan, but the server holds only 1.0 of earnings. The
        // server refuses, the insufficient-earnings tip shows, and the balance stays at 500.
        shown(stale.findViewById(R.id.ll_money2)).performClick();
        WalletTest.await(() -> "广告收益余额不足".equals(tip()));
        assertEquals(500, server.balance(me));
    }

    /** The wallet, from the Me tab's wallet row of the user logged in through LoginActivity. */
    private static Activity wallet() throws Exception {
        LoginActivity login = WalletTest.login("13800000001", "secret1");
        // The home screen is built from the intent the login screen started, as Android would
        // start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        return open(main, meRow(main, R.id.my_wallet), MyWalletActivity.class);
    }

    /**
     * Returns null while no dialog is up, or when the dialog has no txt_msg. The awaits above keep
     * polling until the dialog with the expected text appears.
     */
    private static String tip() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null ? null : d.findViewById(R.id.txt_msg);
        return msg == null ? null : msg.getText().toString();
    }
}
