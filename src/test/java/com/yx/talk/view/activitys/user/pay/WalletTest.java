package com.yx.talk.view.activitys.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.RedPacketHistoryEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.entivity.IssBillEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.model.IssueBillingModel;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.alipay.CreateBatchTransfer;
import com.yx.talk.view.activitys.billing.IssBillDatilActivity;
import com.yx.talk.view.activitys.billing.IssBillingListActivity;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.billing.MyIssueBillingActivity;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.activitys.chat.RedPackageDetailsActivity;
import com.yx.talk.view.activitys.chat.SendAAActivity;
import com.yx.talk.view.activitys.chat.SendRedPacketSelectActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet against the local server stand-in, from users logged in through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private LocalServer server;
    private long me, other;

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
        login("13800000001", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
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

    /** SettingPayActivity as the account security screen opens it, with the login password. */
    static void setPayPassword(String loginPwd, String payPwd) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPayActivity.class).putExtra("type", "设置支付密码");
        Activity set = Robolectric.buildActivity(SettingPayActivity.class, intent).setup().get();
        ((EditText) set.findViewById(R.id.auth_pwd)).setText(loginPwd);
        ((EditText) set.findViewById(R.id.pay_pwd)).setText(payPwd);
        set.findViewById(R.id.sure).performClick();
        await(set::isFinishing);
    }

    /** The red packet screen as the chat's "+" panel opens it, filled and sent with the pay password if one is given. */
    private Activity sendRedPacket(String amount, String payPwd) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketSelectActivity.class)
                .putExtra("destid", other).putExtra("type", 0);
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
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.money);
        await(() -> money.getText().toString().contains("12.34"));
        wallet.findViewById(R.id.rightCommit).performClick(); // the balance's details
        assertEquals(MyWalletDetailsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redPacketSentFromChatIsOpenedByTheFriend() throws Exception {
        server.credit(me, 1000);
        setPayPassword("secret1", "123456");
        Activity send = sendRedPacket("2", "123456");
        await(send::isFinishing);
        String id = shadowOf(send).getResultIntent().getStringExtra("redPacketId");
        assertEquals(800, server.balance(me));

        login("13800000002", "secret2");
        AtomicReference<RedPacketHistoryEntivity> history = new AtomicReference<>();
        YunxinService.getInstance().openRedPacket(id, String.valueOf(other))
                .flatMap(got -> YunxinService.getInstance().getRedPacketHistory(id, String.valueOf(other)))
                .subscribe(history::set, Throwable::printStackTrace);
        await(() -> history.get() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackageDetailsActivity.class)
                .putExtra("redPacketId", history.get()).putExtra("type", 1);
        Activity details = Robolectric.buildActivity(RedPackageDetailsActivity.class, intent).setup().get();
        assertEquals("2.00", ((TextView) details.findViewById(R.id.money)).getText().toString());
        assertEquals(200, server.balance(other));
    }

    @Test
    public void transferIsConfirmedByThePayee() throws Exception {
        server.credit(me, 500);
        setPayPassword("secret1", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateBatchTransfer.class)
                .putExtra("destid", other).putExtra("friendInfo", ChatUtils.findFriendInAll(String.valueOf(other)));
        Activity transfer = Robolectric.buildActivity(CreateBatchTransfer.class, intent).setup().get();
        ((EditText) transfer.findViewById(R.id.money)).setText("3");
        await(() -> { transfer.findViewById(R.id.commit).performClick(); return ShadowDialog.getLatestDialog() instanceof AlertDialog; });
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.pwd)).setText("123456");
        pay.findViewById(R.id.done).performClick();
        await(transfer::isFinishing);
        assertEquals(200, server.balance(me));

        login("13800000002", "secret2");
        Object created = shadowOf(transfer).getResultIntent().getSerializableExtra("transfreCreate");
        String transferId = ((com.base.baselib.entry.TransfreCreateEntivity) created).getId();
        Intent view = new Intent(RuntimeEnvironment.getApplication(), AffirmReceiveTransferActivity.class)
                .putExtra("transferId", transferId).putExtra("type", 1);
        Activity receive = Robolectric.buildActivity(AffirmReceiveTransferActivity.class, view).setup().get();
        await(() -> receive.findViewById(R.id.receive).isShown());
        receive.findViewById(R.id.receive).performClick();
        await(receive::isFinishing);
        assertEquals(300, server.balance(other));
    }

    /** The AA form of the chat's "+" panel: the share is rounded up, and fewer than two people are refused. */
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

    /** The red packet's refusals: a wrong pay password (the server's check) and an amount above the balance. */
    @Test
    public void redPacketRefusals() throws Exception {
        server.credit(me, 100);
        setPayPassword("secret1", "123456");
        Activity wrong = sendRedPacket("0.5", "654321");
        await(() -> ShadowToast.getTextOfLatestToast() != null && !wrong.isFinishing()
                && ShadowToast.getTextOfLatestToast().equals(wrong.getString(2131755859)));
        assertEquals(100, server.balance(me));

        Activity over = sendRedPacket("5", null);
        assertEquals(over.getString(2131755149), ShadowToast.getTextOfLatestToast());
        Activity types = Robolectric.buildActivity(SelectRechargeTypeActivity.class, shadowOf(over).getNextStartedActivity()).setup().get();
        types.findViewById(R.id.linear_mainland).performClick(); // the row picks its type for the recharge screen
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewById(R.id.next).performClick();
        assertEquals("0", shadowOf(types).getNextStartedActivity().getStringExtra("type"));
        assertEquals(100, server.balance(me));
    }

    /** A recharge as SelectRechargeTypeActivity opens it (its default type "1", Alipay): refused above the daily limit, else the pay SDK answers unpaid. */
    // The WeChat SDK's classes (version 51) carry no stackmap frames, so the JVM refuses them as they are;
    // instrumenting the package has Robolectric rewrite them with computed frames, and the real SDK runs.
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void rechargeEndsUnpaid() throws Exception {
        server.credit(me, 100);
        setPayPassword("secret1", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("type", "1");
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        ((EditText) recharge.findViewById(R.id.money)).setText("50000.01"); // above the daily limit
        recharge.findViewById(R.id.next).performClick();
        assertEquals("已达到今日充值限额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        ((EditText) recharge.findViewById(R.id.money)).setText("5");
        recharge.findViewById(R.id.next).performClick();
        await(() -> recharge.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, server.balance(me));
    }

    /** A text promotion post as the chat's promotion card opens IssueBillingActivity: priced, paid with the pay password, listed. */
    @Test
    public void promotionPostIsComposedAndListed() throws Exception {
        server.credit(me, 1000);
        setPayPassword("secret1", "123456");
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
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.dpe_psd)).setText("123456");
        pay.findViewById(R.id.tv_confirm).performClick();
        await(issue::isFinishing);
        assertEquals(800, server.balance(me)); // 20 pushes at the stand-in's 0.10

        Activity mine = Robolectric.buildActivity(MyIssueBillingActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyLayout);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** An audio promotion post, paid, reaches the friend over the IM socket; its row opens the detail, whose player takes the custom font. */
    @Test
    public void audioPromotionPostOpensForTheReceiver() throws Exception {
        server.credit(me, 1000);
        setPayPassword("secret1", "123456");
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

        LoginActivity in = login("13800000002", "secret2");
        Robolectric.buildActivity(MainActivity.class, shadowOf(in).getNextStartedActivity()).setup(); // the home screen opens the IM socket
        await(() -> SugarRecord.count(ImMessage.class, "MESSAGE_TYPE = 43", null) == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssBillingListActivity.class) // as the message list's promotion row opens it
                .putExtra("fromId", String.valueOf(me)).putExtra("destId", String.valueOf(other));
        Activity list = Robolectric.buildActivity(IssBillingListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_layout);
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.relative_allview).performClick();
        Activity detail = Robolectric.buildActivity(IssBillDatilActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(detail.findViewById(R.id.layout_audio).isShown());
        Typeface font = ((TextView) detail.findViewById(R.id.play_custom_fonts)).getTypeface();
        assertEquals("audio-player-view-font-custom.ttf", ((ShadowLegacyTypeface) Shadow.extract(font)).getFontDescription().getFamilyName());
        assertEquals("Concert", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
