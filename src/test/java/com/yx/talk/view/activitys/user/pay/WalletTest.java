package com.yx.talk.view.activitys.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.Manifest;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.entivity.IssBillEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.model.IssueBillingModel;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.alipay.CreateBatchTransfer;
import com.yx.talk.view.activitys.billing.IssBillDatilActivity;
import com.yx.talk.view.activitys.billing.IssBillingListActivity;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.billing.LeglizeActivity;
import com.yx.talk.view.activitys.billing.MyIssueBillingActivity;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.SendAAActivity;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.user.setting.AcountSecurityActivity;
import com.yx.talk.view.activitys.user.setting.SettingActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.view.adapters.AliTransferListAdapter;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.view.fragments.MessageFragment;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet against the local server stand-in, from users logged in through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private LocalServer server;
    private long me, other;
    private LoginActivity signedIn; // the login of setUp, which starts the home screen

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        me = server.addUser("13800000001", Md5Utils.md5("secret1"), "me");
        other = server.addUser("13800000002", Md5Utils.md5("secret2"), "other");
        server.befriend(me, other);
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c"); // a device has one
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        signedIn = login("13800000001", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy(); // off the event bus
        // The app keeps its IM socket in a static: close it with this server, so the next test opens its own.
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        server.stop();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static LoginActivity login(String mobile, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        return login;
    }

    /** The pay password, set as a person does: the Me tab's settings, account security, its pay password row, with the login password. */
    public static void setPayPassword(MainActivity main, String loginPwd, String payPwd) throws Exception {
        Activity settings = fromMe(main, R.id.privacy, SettingActivity.class);
        Activity security = SmsTest.open(settings, settings.findViewById(R.id.linear_account_security), AcountSecurityActivity.class);
        Activity set = SmsTest.open(security, security.findViewById(R.id.alter_pay_psd), SettingPayActivity.class);
        ((EditText) set.findViewById(R.id.auth_pwd)).setText(loginPwd);
        ((EditText) set.findViewById(R.id.pay_pwd)).setText(payPwd);
        shadowOf(Looper.getMainLooper()).idle();
        shown(set.findViewById(R.id.sure)).performClick();
        await(set::isFinishing);
    }

    /** The red packet screen the chat's "+" bar opened, filled and sent with the pay password if one is given. */
    private Activity sendRedPacket(Intent intent, String amount, String payPwd) throws Exception {
        Activity send = Robolectric.buildActivity(SendRedPacketSelectActivity.class, intent).setup().get();
        TextView balance = send.findViewById(R.id.tv_balance);
        await(() -> balance.getText().toString().matches(".*\\d\\.\\d\\d.*")); // the server's amount (two decimals), not the first 0.0
        ((EditText) send.findViewById(R.id.send_money)).setText(amount);
        send.findViewById(R.id.send).performClick();
        if (payPwd != null) {
            AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) pay.findViewById(R.id.pwd_et)).setText(payPwd);
            pay.findViewById(R.id.confirm_tv).performClick();
        }
        return send;
    }

    @Test
    public void walletShowsServerBalance() throws Exception {
        server.credit(me, 1234);
        Activity wallet = fromMe(main(), R.id.my_wallet, MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.money);
        await(() -> money.getText().toString().contains("12.34"));
        wallet.findViewById(R.id.rightCommit).performClick(); // the balance's details
        assertEquals(MyWalletDetailsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** The AA form: the share is rounded up, and fewer than two people are refused. */
    // No button of the chat's + bar (ChatBottomViews) sends its case 9: nothing a person taps opens it.
    @Test
    public void aaShareRoundedUpForTheChat() throws Exception {
        Activity aa = Robolectric.buildActivity(SendAAActivity.class).setup().get();
        ((EditText) aa.findViewById(R.id.ed_money)).setText("10");
        ((EditText) aa.findViewById(R.id.ed_nums)).setText("1");
        assertEquals(aa.getString(R.string.chat_ale_p_nums_not_less_2), ShadowToast.getTextOfLatestToast());
        ((EditText) aa.findViewById(R.id.ed_nums)).setText("3");
        aa.findViewById(R.id.sure_bt).performClick();
        assertTrue(aa.isFinishing());
        assertEquals("3.34", shadowOf(aa).getResultIntent().getStringExtra("amt"));
    }

    /** The red packet's refusals: a wrong pay password (the server's check) and an amount above the balance; by Alipay it stays unpaid. */
    @Test
    public void redPacketRefusals() throws Exception {
        server.credit(me, 100);
        setPayPassword(main(), "secret1", "123456");
        Activity wrong = sendRedPacket(plus(chat("other"), R.id.redpacket_group), "0.5", "654321");
        await(() -> ShadowToast.getTextOfLatestToast() != null && !wrong.isFinishing()
                && ShadowToast.getTextOfLatestToast().equals(wrong.getString(2131755859)));
        assertEquals(100, server.balance(me));

        for (String method : new String[]{"支付宝", "余额"}) { // the payment method row offers Alipay, then the balance again for the recharge below
            payBy(wrong, R.id.pay_ll, method);
            assertTrue(((TextView) wrong.findViewById(R.id.pay_tv)).getText().toString().startsWith(method));
            if (method.equals("支付宝")) { // unbound: the Alipay SDK authorises (and refuses here); bound: it takes the order, which stays unpaid
                List<String> sdk = new CopyOnWriteArrayList<>();
                com.alipay.sdk.interior.Log.setupLogCallback(sdk::add); // the SDK's own log of what it was handed
                wrong.findViewById(R.id.send).performClick();
                await(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(sdk.stream().anyMatch(line -> line.contains("|authV2|")));
                AtomicReference<Object> bound = new AtomicReference<>();
                YunxinService.getInstance().bindingZfb("AC1").subscribe(bound::set); // as a granted authorisation binds the account
                await(() -> bound.get() != null);
                wrong.findViewById(R.id.send).performClick();
                await(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast()));
                com.alipay.sdk.interior.Log.setupLogCallback(null);
                assertTrue(sdk.stream().anyMatch(line -> line.matches(".*pay prepared: out_trade_no=P\\d+&total_amount=0\\.50&subject=支付宝红包&toUserId=" + other + "]")));
            }
        }

        Activity types = recharge(wrong);
        types.findViewById(R.id.linear_mainland).performClick(); // the row picks its type for the recharge screen
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewById(R.id.next).performClick();
        assertEquals("0", shadowOf(types).getNextStartedActivity().getStringExtra("type"));
        assertEquals(100, server.balance(me));
    }

    /** The method picked in the list the screen's payment method row opens. */
    private static void payBy(Activity screen, int row, String method) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        shown(screen.findViewById(row)).performClick();
        RecyclerView[] methods = new RecyclerView[1];
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (methods[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rv_find_release_setting)) != null && methods[0].getChildCount() == 2);
        ArrayList<View> item = new ArrayList<>();
        methods[0].findViewsWithText(item, method, View.FIND_VIEWS_WITH_TEXT);
        methods[0].findContainingItemView(item.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** More than the balance on the red packet screen: a toast, and its recharge types screen. */
    private static Activity recharge(Activity send) {
        ((EditText) send.findViewById(R.id.send_money)).setText("5");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        send.findViewById(R.id.send).performClick();
        assertEquals(send.getString(2131755149), ShadowToast.getTextOfLatestToast());
        return Robolectric.buildActivity(SelectRechargeTypeActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
    }

    /** A recharge as the recharge types screen opens it (its default type "1", Alipay): refused above the daily limit, else the pay SDK answers unpaid. */
    // The WeChat SDK's classes (version 51) carry no stackmap frames, so the JVM refuses them as they are;
    // instrumenting the package has Robolectric rewrite them with computed frames, and the real SDK runs.
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void rechargeEndsUnpaid() throws Exception {
        server.credit(me, 100);
        setPayPassword(main(), "secret1", "123456");
        Activity types = recharge(Robolectric.buildActivity(SendRedPacketSelectActivity.class, plus(chat("other"), R.id.redpacket_group)).setup().get());
        types.findViewById(R.id.next).performClick();
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        ((EditText) recharge.findViewById(R.id.money)).setText("50000.01"); // above the daily limit
        recharge.findViewById(R.id.next).performClick();
        assertEquals("已达到今日充值限额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        ((EditText) recharge.findViewById(R.id.money)).setText("5");
        recharge.findViewById(R.id.next).performClick();
        await(() -> recharge.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, server.balance(me));
    }

    /** A text promotion post as the chat's promotion card opens IssueBillingActivity, composed up to its pay dialog. */
    // The card (message type 42) comes over the IM socket from a business account: nothing in the app sends one.
    private static Activity composePost() throws Exception {
        BaseApp.lat = "30.5"; // as MainActivity's location fix sets them
        BaseApp.lnt = "114.3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueBillingActivity.class).putExtra("contentType", "text");
        Activity issue = Robolectric.buildActivity(IssueBillingActivity.class, intent).setup().get();
        ((EditText) issue.findViewById(R.id.edit_title)).setText("Sale");
        ((EditText) issue.findViewById(R.id.edit_content)).setText("All at half price");
        ((EditText) issue.findViewById(R.id.ed_km)).setText("5");
        ((TextView) issue.findViewById(R.id.tv_type)).setText(R.string.conmodity);
        ((EditText) issue.findViewById(R.id.ed_sum)).setText("20");
        for (int row : new int[]{R.id.rel_start_time, R.id.rel_end_time}) { // each time row opens the picker
            issue.findViewById(row).performClick();
            ArrayList<View> title = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(title, "请选择时间", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, title.size());
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((TextView) issue.findViewById(R.id.tv_start_time)).setText("2026-01-01");
        ((TextView) issue.findViewById(R.id.tv_end_time)).setText("2026-01-02");
        issue.findViewById(R.id.ok).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.dpe_psd) != null);
        return issue;
    }

    /** A text promotion post as the chat's promotion card opens IssueBillingActivity: priced, paid with the pay password, listed. */
    @Test
    public void promotionPostIsComposedAndListed() throws Exception {
        server.credit(me, 1000);
        setPayPassword(main(), "secret1", "123456");
        Activity issue = composePost();
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.dpe_psd)).setText("123456");
        pay.findViewById(R.id.tv_confirm).performClick();
        await(issue::isFinishing);
        assertEquals(800, server.balance(me)); // 20 pushes at the stand-in's 0.10

        Activity mine = fromMe(main(), R.id.layout_issue_billing, MyIssueBillingActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyLayout);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** An audio promotion post, paid, reaches the friend over the IM socket: its row in the chats tab opens the post list, the post its detail, whose player takes the custom font. */
    @Test
    public void audioPromotionPostOpensForTheReceiver() throws Exception {
        server.credit(me, 1000);
        setPayPassword(main(), "secret1", "123456");
        IssBillEntivity post = new IssBillEntivity(); // as IssueBillingActivity fills it after the audio's upload
        post.setTitle("Concert");
        post.setMsgString("Tonight");
        post.setAudiourl(server.baseUrl() + "files/a.mp3");
        post.setAudioTime("5");
        IssueBillingModel model = new IssueBillingModel();
        AtomicReference<ValidateEntivity> paid = new AtomicReference<>();
        model.getAdver(String.valueOf(me), "CS", "iv", new Gson().toJson(post), 114.3, 30.5, "2026-01-01", "2026-01-02", "5", 1, "1")
                .flatMap(ad -> model.getPay(String.valueOf(me), ad.getInfo().getAdverId(), Md5Utils.md5("123456")))
                .subscribe(paid::set, Throwable::printStackTrace);
        await(() -> paid.get() != null);

        switchTo("13800000002", "secret2");
        MainActivity main = main();
        turnTo(main.findViewById(R.id.message_layout));
        RecyclerView chats = tab(main, MessageFragment.class).findViewById(R.id.messageList);
        await(() -> chats.getAdapter().getItemCount() > 0); // the post's row
        View row = row(chats, 0);
        assertEquals("me", ((TextView) row.findViewById(R.id.txt_nick)).getText().toString()); // the poster's name
        tap(row.findViewById(R.id.relative_allview));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(IssBillingListActivity.class.getName(), open.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(IssBillingListActivity.class, open).setup().get();
        RecyclerView posts = list.findViewById(R.id.recy_layout);
        await(() -> posts.getAdapter().getItemCount() == 1);
        row(posts, 0).findViewById(R.id.relative_allview).performClick();
        Activity detail = Robolectric.buildActivity(IssBillDatilActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(detail.findViewById(R.id.layout_audio).isShown());
        Typeface font = ((TextView) detail.findViewById(R.id.play_custom_fonts)).getTypeface();
        assertEquals("audio-player-view-font-custom.ttf", ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());
        assertEquals("Concert", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The screens the user of this phone has open (chats, home). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The user of this phone changes: the last one's screens close and IM socket goes, the next logs in and the home screen connects theirs. */
    private void switchTo(String mobile, String pwd) throws Exception {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        signedIn = login(mobile, pwd);
        main();
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
    }

    /** The home screen the last login opened. */
    private MainActivity main() {
        if (screens.isEmpty()) screens.add(Robolectric.buildActivity(MainActivity.class, shadowOf(signedIn).getNextStartedActivity()).setup());
        return (MainActivity) screens.get(0).get();
    }

    /** The chat with a friend, as their detail's "send message" opens it. */
    private ChatActivity chat(String friend) throws Exception {
        FriendDetailActivity detail = friendDetail(main(), friend);
        detail.findViewById(R.id.sure).performClick();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        screens.add(chat);
        return chat.get();
    }

    /** The friend's detail, as their row on the home screen's contacts tab opens it. */
    public static FriendDetailActivity friendDetail(MainActivity main, String name) throws Exception {
        turnTo(main.findViewById(R.id.contact_layout));
        RecyclerView list = tab(main, FriendFragment2.class).findViewById(R.id.recycler_view);
        View[] row = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tile = list.getChildAt(i).findViewById(R.id.text_tile);
                if (tile != null && name.contentEquals(tile.getText())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        tap(shown(row[0].findViewById(R.id.ll_left)));
        return Robolectric.buildActivity(FriendDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A finger's tap on the middle of the view; a single tap waits out the double tap. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The view of the home screen's tab of this fragment. */
    public static View tab(MainActivity main, Class<?> fragment) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (fragment.isInstance(f)) return f.getView();
        throw new AssertionError(fragment + " is no tab");
    }

    /** The screen a row of the home screen's Me tab opens. */
    public static <T extends Activity> T fromMe(MainActivity main, int row, Class<T> screen) {
        return SmsTest.open(main, meRow(main, row), screen);
    }

    /** What a button of the chat's + bar opens. */
    private static Intent plus(ChatActivity chat, int button) {
        chat.mess_iv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the + bar shows 80 ms later
        shown(chat.tbbv.views.get(0).findViewById(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    /** Taps the bubble (the view of this id) of the chat's newest message of that type from the friend, once it is shown. */
    private static void tapBubble(ChatActivity chat, int messageType, int bubble) throws Exception {
        await(() -> chat.tblist.stream().anyMatch(m -> m.getMessageType() == messageType && !m.isSendBySelf()));
        int newest = chat.tblist.size() - 1;
        while (chat.tblist.get(newest).getMessageType() != messageType || chat.tblist.get(newest).isSendBySelf()) newest--;
        shown(message(chat.findViewById(R.id.my_list), newest).findViewById(bubble)).performClick();
    }

    /** The details screen of the wallet, opened once the wallet shows this balance. */
    private MyWalletDetailsActivity walletDetails(String balance) throws Exception {
        Activity wallet = fromMe(main(), R.id.my_wallet, MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.money);
        await(() -> money.getText().toString().contains(balance));
        wallet.findViewById(R.id.rightCommit).performClick();
        return Robolectric.buildActivity(MyWalletDetailsActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
    }

    /** The wallet once it shows this balance, and its history as the details screen lists it: "label amount" a row. */
    private List<String> walletHistory(String balance) throws Exception {
        RecyclerView list = walletDetails(balance).findViewById(R.id.walletDetailsListView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(2131298531)).getText() + " " + ((TextView) row.findViewById(R.id.money)).getText());
        }
        return rows;
    }

    /** The red packet screen shows the amount typed as the packet's total. */
    @Test
    public void redPacketShowsTheTypedAmountAsItsTotal() throws Exception {
        server.credit(me, 1000);
        Activity send = sendRedPacket(plus(chat("other"), R.id.redpacket_group), "2", null);
        assertEquals("￥ 2.00", ((TextView) send.findViewById(R.id.sum_money)).getText().toString());
    }

    /** The chat's + bar sends a red packet; the friend, on their phone, finds it in the chat and opens it; both wallets show it. */
    @Test
    @Config(qualifiers = "zh-rCN") // a phone in Chinese: the history rows read as below
    public void redPacketFromTheChatIsOpenedInTheFriendsChat() throws Exception {
        server.credit(me, 1000);
        setPayPassword(main(), "secret1", "123456");
        ChatActivity chat = chat("other");
        Intent open = plus(chat, R.id.redpacket_group);
        Activity send = sendRedPacket(open, "2", "123456");
        await(send::isFinishing);
        shadowOf(chat).receiveResult(open, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertEquals("[塞钱进红包 -2.00]", walletHistory("8.00").toString());

        switchTo("13800000002", "secret2");
        ChatActivity theirs = chat("me");
        tapBubble(theirs, 17, R.id.relative_redpacket);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        View openIcon = ShadowDialog.getLatestDialog().findViewById(R.id.iv_close); // the packet's "open"
        openIcon.performClick();
        // its spin restarts itself at each end; a device stops drawing it with the dialog, Robolectric would run it for ever
        openIcon.clearAnimation();
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(theirs).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && RedPackageDetailsActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            }
            return started[0] != null;
        });
        Activity details = Robolectric.buildActivity(RedPackageDetailsActivity.class, started[0]).setup().get();
        assertEquals("2.00", ((TextView) details.findViewById(R.id.money)).getText().toString());
        assertEquals("[来自 me 的红包 +2.00]", walletHistory("2.00").toString());
    }

    /** A transfer from the chat's + bar reaches the friend's chat, is received there, and the sender's chat is told. */
    @Test
    @Config(qualifiers = "zh-rCN") // a phone in Chinese: the history rows read as below
    public void transferFromTheChatIsReceivedAndTheSenderTold() throws Exception {
        server.credit(me, 500);
        setPayPassword(main(), "secret1", "123456");
        ChatActivity chat = chat("other");
        Intent open = plus(chat, R.id.transfer_group);
        Activity transfer = Robolectric.buildActivity(CreateBatchTransfer.class, open).setup().get();
        ((EditText) transfer.findViewById(R.id.money)).setText("3");
        await(() -> { transfer.findViewById(R.id.commit).performClick(); return ShadowDialog.getLatestDialog() instanceof AlertDialog; });
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.pwd)).setText("123456");
        pay.findViewById(R.id.done).performClick();
        await(transfer::isFinishing);
        shadowOf(chat).receiveResult(open, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());

        switchTo("13800000002", "secret2");
        ChatActivity theirs = chat("me");
        tapBubble(theirs, 18, R.id.relative_transfer);
        Intent view = shadowOf(theirs).getNextStartedActivityForResult().intent;
        Activity receive = Robolectric.buildActivity(AffirmReceiveTransferActivity.class, view).setup().get();
        await(() -> receive.findViewById(R.id.receive).isShown());
        receive.findViewById(R.id.receive).performClick();
        await(receive::isFinishing);
        assertEquals("[me 转账给你 +3.00]", walletHistory("3.00").toString());

        switchTo("13800000001", "secret1");
        ChatActivity mine = chat("other");
        await(() -> mine.tblist.stream().anyMatch(m -> m.getMessageType() == 20 && !m.isSendBySelf()));
        assertEquals("[转账给 other -3.00]", walletHistory("2.00").toString());
    }

    /** The transfer by Alipay from the chat's + bar: the account bound, the authorisation signed in the Alipay app, the transfer left to it to pay and listed in the wallet's Alipay details. */
    @Test
    public void alipayTransferIsSignedForAndLeftToTheAlipayApp() throws Exception {
        server.credit(me, 500);
        setPayPassword(main(), "secret1", "123456");
        Activity transfer = Robolectric.buildActivity(CreateBatchTransfer.class, plus(chat("other"), R.id.transfer_group)).setup().get();
        payBy(transfer, R.id.ll_transfer, "支付宝"); // no Alipay account yet: the binding screen
        bindAlipay(Robolectric.buildActivity(AlipaySettingActivity.class, next(transfer, AlipaySettingActivity.class.getName())).setup().get(), "Me Real", "123456", "绑定成功");

        confirmAuthorisation(transfer);
        await(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.SchemeLauncher"); // the Alipay app's stand-in
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, links);
        confirmAuthorisation(transfer);
        Intent sign = next(transfer, Intent.ACTION_VIEW);
        assertEquals(alipay, sign.resolveActivity(transfer.getPackageManager()));
        // signed there, the Alipay app returns to the app with the invite's order number
        String orderNo = sign.getData().getQueryParameter("orderNo");
        Uri back = Uri.parse("yunxin://alipay/invite?isvBizId=" + sign.getData().getQueryParameter("isvBizId") + "&amp;orderNo=" + orderNo + "&amp;sign=" + Md5Utils.md5(orderNo));
        Robolectric.buildActivity(AlipayInviteResult.class, new Intent(Intent.ACTION_VIEW, back).setClass(transfer, AlipayInviteResult.class)).setup();
        await(() -> "签约成功".equals(ShadowToast.getTextOfLatestToast()));

        switchTo("13800000002", "secret2"); // the friend binds theirs
        Activity settings = fromMe(main(), R.id.privacy, SettingActivity.class);
        Activity security = SmsTest.open(settings, settings.findViewById(R.id.linear_account_security), AcountSecurityActivity.class);
        Activity bind = SmsTest.open(security, security.findViewById(R.id.layout_zfb_set), AlipaySettingActivity.class);
        bindAlipay(bind, "Other Real", "secret3", "登录密码错误"); // no pay password: the login password is asked for, and checked
        assertFalse(bind.isFinishing());
        bindAlipay(bind, "Other Real", "secret2", "绑定成功");

        switchTo("13800000001", "secret1");
        Activity again = Robolectric.buildActivity(CreateBatchTransfer.class, plus(chat("other"), R.id.transfer_group)).setup().get();
        payBy(again, R.id.ll_transfer, "支付宝");
        ((EditText) again.findViewById(R.id.money)).setText("3");
        shadowOf(Looper.getMainLooper()).idle();
        View commit = again.findViewById(R.id.commit); // tapped again until the friend's account is found
        await(() -> { if (commit.isEnabled()) commit.performClick(); return shadowOf(again).peekNextStartedActivity() != null; });
        Intent pay = next(again, Intent.ACTION_VIEW);
        assertEquals(alipay, pay.resolveActivity(again.getPackageManager()));
        assertEquals("3.00", pay.getData().getQueryParameter("amount"));
        assertEquals(500, server.balance(me));

        MyWalletDetailsActivity details = walletDetails("5.00");
        RecyclerView list = details.findViewById(R.id.walletDetailsListView);
        await(() -> list.getAdapter() != null); // the balance's details first
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.ok).performClick(); // 支付宝明细
        await(() -> list.getAdapter() instanceof AliTransferListAdapter && ((AliTransferListAdapter) list.getAdapter()).getData().size() == 1);
        View row = row(list, 0);
        assertEquals("等待付款", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("¥3.00", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        row.performClick();
        Activity detail = Robolectric.buildActivity(AliTransferDetail.class, next(details, AliTransferDetail.class.getName())).setup().get();
        assertEquals("等待付款", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** AlipaySettingActivity's fields filled with a name and the password it asks for, its button tapped, until the answer shows. */
    private static void bindAlipay(Activity bind, String name, String pwd, String answer) throws Exception {
        ((EditText) bind.findViewById(R.id.ed_name)).setText(name);
        ((EditText) bind.findViewById(R.id.ed_pwd)).setText(pwd);
        shadowOf(Looper.getMainLooper()).idle();
        shown(bind.findViewById(R.id.btn_binding)).performClick();
        await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next intent started that opens this screen or has this action, those started before it (the screens already open) passed over. */
    private static Intent next(Activity from, String screenOrAction) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> {
            while ((next[0] = shadowOf(from).getNextStartedActivity()) != null && !screenOrAction.equals(next[0].getAction())
                    && (next[0].getComponent() == null || !screenOrAction.equals(next[0].getComponent().getClassName()))) ;
            return next[0] != null;
        });
        return next[0];
    }

    /** 支付宝 picked on the transfer screen while the authorisation is unsigned, and its dialog confirmed. */
    private static void confirmAuthorisation(Activity transfer) throws Exception {
        payBy(transfer, R.id.ll_transfer, "支付宝");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        shown(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)).performClick();
    }

    /** A withdrawal from the wallet's balance screen takes the amount out of the balance and shows in its history. */
    @Test
    @Config(qualifiers = "zh-rCN", instrumentedPackages = "com.tencent.mm.opensdk") // a phone in Chinese; ReflectActivity makes the WeChat API (see rechargeEndsUnpaid)
    public void withdrawalTakesTheAmountFromTheBalance() throws Exception {
        server.credit(me, 1000);
        setPayPassword(main(), "secret1", "123456");
        Activity wallet = fromMe(main(), R.id.my_wallet, MyWalletActivity.class);
        await(() -> ((TextView) wallet.findViewById(R.id.money)).getText().toString().contains("10.00"));
        wallet.findViewById(R.id.layout_wallet).performClick();
        Activity balance = Robolectric.buildActivity(BalanceActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        balance.findViewById(R.id.btn_withdraw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick(); // the fee notice
        Activity type = Robolectric.buildActivity(SelectReflectTypeActivity.class, shadowOf(balance).getNextStartedActivityForResult().intent).setup().get();
        type.findViewById(R.id.next).performClick();
        Activity reflect = Robolectric.buildActivity(ReflectActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        ((EditText) reflect.findViewById(R.id.nameTV)).setText("Me");
        ((EditText) reflect.findViewById(R.id.money)).setText("4");
        await(() -> ((EditText) reflect.findViewById(R.id.money)).getHint().toString().contains("10.00")); // the balance has loaded
        reflect.findViewById(R.id.next).performClick();
        android.app.Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        pwd.findViewById(R.id.btn_pos).performClick();
        await(reflect::isFinishing);
        assertEquals("[提现 -4.00]", walletHistory("6.00").toString());
    }

    /** A post left unpaid at its pay dialog lists as 待付款; paid from the list with the pay password, it lists as paid (待推送). */
    @Test
    public void promotionPostPaidFromTheListShowsAsPaid() throws Exception {
        server.credit(me, 1000);
        setPayPassword(main(), "secret1", "123456");
        composePost();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Activity mine = fromMe(main(), R.id.layout_issue_billing, MyIssueBillingActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyLayout);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待付款", status(list).getText().toString());
        status(list).performClick();
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.pay_pwd)).setText("123456");
        pay.findViewById(R.id.pay_ok).performClick();
        await(() -> "待推送".equals(status(list).getText().toString()));
        assertEquals(800, server.balance(me));
    }

    /** The status of the promotion list's first row. */
    private static TextView status(RecyclerView list) {
        return row(list, 0).findViewById(R.id.issueBillingstatus);
    }

    /** An enterprise authentication with its three photos is submitted on LeglizeActivity, and the screen shows it when opened again. */
    @Test
    public void enterpriseAuthenticationIsSubmittedAndShown() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity form = fromMe(main(), R.id.layout_issue, LeglizeActivity.class);
        await(() -> form.findViewById(R.id.ll_auth_layout).isShown()); // none submitted yet: the form
        assertFalse(form.findViewById(R.id.rel_authorize).isShown()); // and no authorize rows
        ((EditText) form.findViewById(R.id.ed_company_name)).setText("Acme");
        ((EditText) form.findViewById(R.id.ed_legal_name)).setText("Li Lei");
        File png = new File(form.getCacheDir(), "licence.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        for (int slot : new int[]{R.id.img_business_license, R.id.img_front_photo, R.id.img_backside_photo}) {
            shadowOf(Looper.getMainLooper()).idle();
            form.findViewById(slot).performClick();
            Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
            android.app.Dialog uploading = ShadowDialog.getLatestDialog();
            await(() -> !uploading.isShowing());
        }
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_send).performClick();
        await(() -> form.findViewById(R.id.layout_auth).isShown());
        assertEquals("待认证", ((TextView) form.findViewById(R.id.tv_auth_state)).getText().toString()); // the card says what was sent

        form.onBackPressed(); // back on the Me tab, the row opens the screen again
        Activity again = fromMe(main(), R.id.layout_issue, LeglizeActivity.class);
        await(() -> "已认证".equals(((TextView) again.findViewById(R.id.tv_auth_state)).getText().toString()));
        assertTrue(again.findViewById(R.id.rel_authorize).isShown());
    }

    /** On the recharge screen an amount written with its unit is passed over, the screen kept; a plain amount left unpaid can be tried again with the same button. */
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk") // RechargeActivity makes the WeChat API (see rechargeEndsUnpaid)
    public void rechargeTakesTheAmountAgainAfterOneWithItsUnitAndAfterAnUnpaidOne() throws Exception {
        server.credit(me, 100);
        setPayPassword(main(), "secret1", "123456");
        Activity types = recharge(Robolectric.buildActivity(SendRedPacketSelectActivity.class, plus(chat("other"), R.id.redpacket_group)).setup().get());
        types.findViewById(R.id.next).performClick();
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        View next = recharge.findViewById(R.id.next);
        ((EditText) recharge.findViewById(R.id.money)).setText("5元");
        shadowOf(next).checkedPerformClick();
        assertFalse(recharge.isFinishing());
        ((EditText) recharge.findViewById(R.id.money)).setText("5");
        for (int i = 0; i < 2; i++) { // unpaid, then the same button again
            ShadowToast.reset();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
            shadowOf(next).checkedPerformClick();
            await(() -> recharge.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(100, server.balance(me));
    }
}
