package com.yx.talk.view.activitys.reliable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.ReliableApi;

import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The marketplace's later jobs through the app's screens: after-sales, chat, complaints, settings, coupons. */
@RunWith(RobolectricTestRunner.class)
public class ReliableMoreTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        if (server == null) server = LocalServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void paidBookingIsRefundedThroughTheAfterSalesScreens() throws Exception {
        join("13800000102", "周师傅");
        buyer("13800000103");
        book("周师傅");
        Intent open = rowOpens(Robolectric.buildActivity(ReliableOrderListActivity.class).setup().get());
        synchronized (server.store()) {
            ReliableApi.of(server.store()).bookings.get(open.getStringExtra("id")).bookStatus = ReliableApi.PAID;
        }
        ReliableOrderDetailActivity order = Robolectric.buildActivity(ReliableOrderDetailActivity.class, open).setup().get();
        await(() -> "已付款".equals(((TextView) order.findViewById(R.id.tv_status)).getText().toString()));
        tap(order, R.id.tv_after);
        ReliableAfterActivity after = Robolectric.buildActivity(ReliableAfterActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        ((EditText) after.findViewById(R.id.et_note)).setText("没修好");
        tap(after, R.id.tv_confirm);
        await(after::isFinishing);

        // the technician's after-sales tab opens the request and she agrees
        ReliableTest.login("13800000102");
        ReliableUserOrderListActivity hers = Robolectric.buildActivity(ReliableUserOrderListActivity.class,
                new Intent().putExtra("position", 6)).setup().get();
        RecyclerView rv = tab(hers, com.yx.talk.view.fragments.reliable.ReliableUserOrderAfterFragment.class).findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        ReliableUserAfterOrderDetailActivity ask = Robolectric.buildActivity(ReliableUserAfterOrderDetailActivity.class,
                shadowOf(hers).getNextStartedActivity()).setup().get();
        await(() -> ask.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        tap(ask, R.id.tv_confirm);
        await(() -> ask.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);

        // the buyer's after-sales tab shows it agreed, and its detail both steps
        ReliableTest.login("13800000103");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReliableOrderListActivity.start(host, 5); // the "my" tab's after-sales button
        ReliableOrderListActivity mine = Robolectric.buildActivity(ReliableOrderListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = tab(mine, com.yx.talk.view.fragments.reliable.ReliableOrderAfterFragment.class).findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        View refund = row(list, 0);
        assertEquals("已同意", ((TextView) refund.findViewById(R.id.tv_status_0d96)).getText().toString());
        refund.performClick();
        ReliableAfterOrderDetailActivity detail = Robolectric.buildActivity(ReliableAfterOrderDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView history = detail.findViewById(R.id.rv_list);
        await(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("没修好", ((TextView) row(history, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("同意退款", ((TextView) row(history, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void buyerWritesFromHerBookingAndTheTechnicianSessionReceivesIt() throws Exception {
        long her = join("13800000112", "吴师傅");
        buyer("13800000113");
        book("吴师傅");
        Robolectric.buildActivity(com.yx.talk.view.activitys.home.MainActivity.class).setup(); // opens the buyer's IM socket
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        WebSocketClient session = new WebSocketClient(URI.create(server.imUrl() + token("13800000112"))) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) { received.add(s); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(session.connectBlocking());

        ReliableOrderDetailActivity order = Robolectric.buildActivity(ReliableOrderDetailActivity.class,
                rowOpens(Robolectric.buildActivity(ReliableOrderListActivity.class).setup().get())).setup().get();
        await(() -> "待确认".equals(((TextView) order.findViewById(R.id.tv_status)).getText().toString()));
        tap(order, R.id.tv_chat);
        ReliableChatActivity chat = Robolectric.buildActivity(ReliableChatActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        chat.mEditTextContent.setText("几点上门");
        chat.sendBtn.performClick();
        await(() -> received.stream().map(m -> JsonParser.parseString(m).getAsJsonObject()).anyMatch(f ->
                f.get("destId").getAsLong() == her && f.get("content").getAsString().contains("几点上门")));
        session.closeBlocking();
    }

    @Test
    public void buyerReportsTheTechnicianFromTheChatSettings() throws Exception {
        long her = join("13800000122", "郑师傅");
        buyer("13800000123");
        // the chat as the booking's chat button opens it
        Intent open = new Intent().putExtra("destid", her).putExtra("fromid", Long.parseLong(ChatUtils.getCurrentUserId())).putExtra("name", "郑师傅");
        ReliableChatActivity chat = Robolectric.buildActivity(ReliableChatActivity.class, open).setup().get();
        tap(chat, R.id.right);
        ReliableChatSettingsActivity settings = Robolectric.buildActivity(ReliableChatSettingsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        tap(settings, R.id.ll_report);
        ReliableFeedbackActivity report = Robolectric.buildActivity(ReliableFeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.et_title)).setText("迟到");
        ((EditText) ((ViewGroup) report.findViewById(R.id.edContent)).getChildAt(0)).setText("迟到两小时");
        tap(report, R.id.btnSend);
        await(report::isFinishing);
        RecyclerView list = Robolectric.buildActivity(ReliableFeedbackListActivity.class).setup().get().findViewById(R.id.rcv_feed_back);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void technicianChangesHerPriceAndTheBookingScreenShowsIt() throws Exception {
        join("13800000132", "冯师傅");
        ReliableServiceSettingActivity settings = Robolectric.buildActivity(ReliableServiceSettingActivity.class).setup().get(); // the "my" tab's service settings
        await(() -> { tap(settings, R.id.ll_price); return shadowOf(settings).peekNextStartedActivity() != null; });
        ReliableUserPriceActivity prices = Robolectric.buildActivity(ReliableUserPriceActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView rv = prices.findViewById(R.id.rv_list);
        await(() -> rv.getAdapter().getItemCount() == 1);
        View item = row(row(rv, 0).findViewById(R.id.rv), 0);
        ((EditText) item.findViewById(R.id.edit)).setText("95");
        item.findViewById(R.id.btn_save).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        buyer("13800000133");
        ReliableOrderConfirmActivity confirm = confirmScreen("冯师傅");
        assertTrue(((TextView) confirm.findViewById(R.id.tv_size)).getText().toString().endsWith("¥95.00"));
        shadowOf(Looper.getMainLooper()).idle(); // lets the bound views take clicks again (their debounce is shared by all screens)
    }

    @Test
    public void starApplicationTakesThePlacePickedOnTheMap() throws Exception {
        buyer("13800000142");
        ReliableUserStarActivity star = Robolectric.buildActivity(ReliableUserStarActivity.class).setup().get();
        ((EditText) star.findViewById(R.id.et_name)).setText("钱多多");
        tap(star, R.id.ll_reliable_address);
        locate();
        ShadowActivity.IntentForResult picker = shadowOf(star).getNextStartedActivityForResult();
        ReliableLocationActivity map = Robolectric.buildActivity(ReliableLocationActivity.class, picker.intent).setup().get();
        assertEquals(39.9, picker.intent.getDoubleExtra("lat", 0), 1e-9);
        // the map page reports where its pin was dropped
        ((com.yx.talk.geosearch.GeoSearcher) shadowOf((android.webkit.WebView) map.findViewById(R.id.webView)).getJavascriptInterface("AndroidMapJs"))
                .getGeoCoderResultByLocation("{\"latitude\":39.95,\"longitude\":116.35,\"title\":\"北塔\",\"snippet\":\"北街9号\"}");
        tap(map, R.id.tv_send);
        shadowOf(star).callOnActivityResult(picker.requestCode, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("北街9号", ((TextView) star.findViewById(R.id.tv_reliable_address)).getText().toString());
        tap(star, R.id.tv_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBt).performClick();
        await(star::isFinishing);
        com.base.baselib.entry.sugar.ReliableMyUserStarEntity mine = com.base.baselib.entry.dao.ReliableMyUserStarDao.getInstance().getMyUserInfo();
        assertEquals(39.95, mine.getLat(), 1e-9);
        assertEquals(116.35, mine.getLon(), 1e-9);
    }

    /** A user's token from the API's login, as her own device gets it. */
    private static String token(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin").openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + mobile + "&pwd=" + Md5Utils.md5("123456")).getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** The view of an order list screen's tab of the given kind. */
    private static View tab(FragmentActivity orders, Class<? extends Fragment> kind) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + kind);
    }

    /** Registers a user and logs her in as a technician of 空调维修 through the three join screens, at 80 yuan. */
    private static long join(String mobile, String name) throws Exception {
        long id = server.addUser(mobile, Md5Utils.md5("123456"), name);
        ReliableTest.login(mobile);
        // the draft the join screens keep, as the pickers (photos, location, category, hours) leave it
        ReliableMyUserEntity draft = new ReliableMyUserEntity();
        draft.setUserId(ChatUtils.getCurrentUserId());
        draft.setPhotos("/file/head.jpg");
        draft.setIdcardFront("/file/front.jpg");
        draft.setIdcardBack("/file/back.jpg");
        draft.setIdValidDate("长期");
        draft.setAddress("东街1号");
        draft.setCategoryId("1111");
        draft.setCategoryName("空调维修");
        draft.setStartTime("08:00");
        draft.setEndTime("18:00");
        draft.save();
        ReliableUserJoinOneActivity one = Robolectric.buildActivity(ReliableUserJoinOneActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.et_name)).setText(name);
        ((EditText) one.findViewById(R.id.et_card)).setText("110101199001011234");
        ReliableUserJoinTwoActivity two = next(one, ReliableUserJoinTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_phone)).setText(mobile);
        ReliableUserJoinThreeActivity three = next(two, ReliableUserJoinThreeActivity.class);
        await(() -> three.findViewById(R.id.et) != null);
        ((EditText) three.findViewById(R.id.et)).setText("80");
        tap(three, R.id.ok_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBt).performClick();
        await(three::isFinishing);
        return id;
    }

    private static void buyer(String mobile) throws Exception {
        server.addUser(mobile, Md5Utils.md5("123456"), "buyer");
        ReliableTest.login(mobile);
    }

    /** The category screen's first service (空调维修), its technician list near here, and the page of the technician of that surname (the list masks names). */
    private static ReliableUserDetailActivity byCategory(String name) throws Exception {
        ReliableCategoryActivity category = Robolectric.buildActivity(ReliableCategoryActivity.class).setup().get();
        row(category.findViewById(R.id.four_rv), 0).performClick();
        locate(); // answers a request an earlier screen left open, as the app takes one at a time
        ReliableUserListActivity list = Robolectric.buildActivity(ReliableUserListActivity.class,
                shadowOf(category).getNextStartedActivity()).setup().get();
        locate();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        int[] at = {-1};
        await(() -> {
            for (int i = 0; i < rv.getAdapter().getItemCount() && at[0] < 0; i++) {
                if (((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString().startsWith(name.substring(0, 1))) at[0] = i;
            }
            return at[0] >= 0;
        });
        row(rv, at[0]).performClick();
        return Robolectric.buildActivity(ReliableUserDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The device's network fix. */
    private static void locate() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the technician's page, the booking screen with her service (the picker's first row) and tomorrow's first slot chosen. */
    private static ReliableOrderConfirmActivity confirmScreen(String name) throws Exception {
        ReliableUserDetailActivity page = byCategory(name);
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().contains(name.substring(0, 1)));
        tap(page, R.id.tv_confirm);
        ReliableOrderConfirmActivity confirm = Robolectric.buildActivity(ReliableOrderConfirmActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        tap(confirm, R.id.ll_category);
        await(() -> ShadowDialog.getLatestDialog() != before);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals("空调维修", ((TextView) confirm.findViewById(R.id.tv_category)).getText().toString());
        Dialog sizes = ShadowDialog.getLatestDialog();
        tap(confirm, R.id.price_iv);
        await(() -> ShadowDialog.getLatestDialog() != sizes);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        tap(confirm, R.id.time_iv);
        Dialog time = ShadowDialog.getLatestDialog();
        row(time.findViewById(R.id.rv_left), 1).performClick();
        View slots = row(time.findViewById(R.id.rv_right), 0);
        row(slots.findViewById(R.id.rv), 0).performClick();
        time.findViewById(R.id.tv_confirm).performClick();
        assertFalse(((TextView) confirm.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        return confirm;
    }

    /** Books the named technician at a new address added through the address screens. */
    private static void book(String name) throws Exception {
        ReliableOrderConfirmActivity confirm = confirmScreen(name);
        tap(confirm, R.id.ll_shop_address);
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        Intent pick = picker.intent;
        ActivityController<ReliableAddressActivity> screen = Robolectric.buildActivity(ReliableAddressActivity.class, pick).setup();
        ReliableAddressActivity addresses = screen.get();
        tap(addresses, R.id.rightTv);
        ReliableAddressAddActivity add = Robolectric.buildActivity(ReliableAddressAddActivity.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.nameEt)).setText("李");
        ((EditText) add.findViewById(R.id.phoneEt)).setText("13800000003");
        ((EditText) add.findViewById(R.id.addressEt)).setText("西街2号");
        tap(add, R.id.areaLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        tap(add, R.id.saveTv);
        await(add::isFinishing);
        screen.pause().resume();
        RecyclerView rv = addresses.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).callOnActivityResult(picker.requestCode, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(((TextView) confirm.findViewById(R.id.address_address_tv)).getText().toString().contains("西街2号"));
        tap(confirm, R.id.submit_bt);
        await(confirm::isFinishing);
    }

    /** The rows of an order list's "all" tab (the pager lays out no height here, so they are read from the adapter). */
    private static int count(Activity orders) throws Exception {
        RecyclerView rv = ((android.support.v4.app.FragmentActivity) orders).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter().getItemCount();
    }

    /** The screen the first row of an order list's "all" tab opens. */
    private static Intent rowOpens(Activity orders) throws Exception {
        count(orders);
        RecyclerView rv = ((android.support.v4.app.FragmentActivity) orders).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        row(rv, 0).performClick();
        return shadowOf(orders).getNextStartedActivity();
    }

    /** A click after the last one's debounce (the bound views take one click a frame) has passed. */
    private static void tap(Activity screen, int view) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(view).performClick();
    }

    /** A list row as its adapter binds it. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** Clicks the view showing the given text. */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the screen's "下一步" and opens the screen it starts. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        from.findViewById(R.id.ok_tv).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
