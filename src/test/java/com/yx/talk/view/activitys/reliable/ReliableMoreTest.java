/*
 * Robolectric tests that drive the marketplace app's later flows through its real screens against
 * one LocalServer kept in a static field for the whole class. Helpers from ReliableJoinTest and
 * ReliableTest create users, log them in and walk from screen to screen, while this class plays
 * the other party. It does so through raw WebSocket sessions opened with a token from an HTTP
 * login, and by sending hand-built IM frames. The tests share the server's store, the app's static
 * IM socket BaseApp.sClient and the ReplyListManager worker; freshStart clears the last two for
 * tests that must not see an earlier test's user.
 */
package com.yx.talk.view.activitys.reliable;

import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.started;
import static com.yx.talk.OnScreen.turnTo;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.book;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.confirmScreen;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.first;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.join;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.list;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.locate;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.marketplace;
import static com.yx.talk.view.activitys.reliable.ReliableJoinTest.orders;
import static com.yx.talk.view.activitys.reliable.ReliableTest.await;
import static com.yx.talk.view.activitys.reliable.ReliableTest.fromMine;
import static com.yx.talk.view.activitys.reliable.ReliableTest.login;
import static com.yx.talk.view.activitys.reliable.ReliableTest.next;
import static com.yx.talk.view.activitys.reliable.ReliableTest.tap;
import static com.yx.talk.view.activitys.reliable.ReliableTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The marketplace's later jobs through the app's screens: after-sales, chat, complaints, settings, coupons. */
@RunWith(RobolectricTestRunner.class)
public class ReliableMoreTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;

    /**
     * Runs before every test: it points the app at the shared server and prepares the device state
     * that the screens and location requests read.
     */
    @Before
    public void setUp() throws Exception {
        // Installs a fresh event bus first, so no test still holds subscribers from an earlier
        // test.
        FreshEventBus.install();
        // The server starts only on the first test and is reused afterwards, because the app's
        // Retrofit services keep the base they were first built with.
        if (server == null) server = LocalServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Stores the server's portArr in the app's shared preferences under "portArr"; together
        // with the host set next, this addresses the app's calls to the local server.
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // Gives the device a fixed ANDROID_ID, so every test runs with the same device identity.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // Location permissions are granted up front, so the screens' location requests (see
        // locate()) are not stopped by a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Enables the network location provider, which the location requests in the map and star
        // tests need in order to get a fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * Walks a booking from paid to refunded: the buyer asks for after-sales, the technician
     * agrees, and the buyer sees both steps in the request's history.
     */
    @Test
    public void paidBookingIsRefundedThroughTheAfterSalesScreens() throws Exception {
        join(server, "13800000102", "周师傅");
        ReliableHomeActivity buyer = marketplace(user(server, "13800000103", "buyer"));
        book(buyer, "周师傅");
        ReliableOrderListActivity orders = orders(buyer, R.id.head_all_order);
        // The booking number is taken from the "id" extra of the detail screen that the first
        // order row opens.
        String bookNo = first(orders, R.id.rv, ReliableOrderDetailActivity.class).getIntent().getStringExtra("id");
        // The store is shared with the server's threads, so the status is changed under its lock;
        // this marks the booking paid without any payment screens.
        synchronized (server.store()) {
            ReliableApi.of(server.store()).bookings.get(bookNo).bookStatus = ReliableApi.PAID;
        }
        // The first row is opened again so that a fresh detail screen loads the changed status
        // from the server.
        ReliableOrderDetailActivity order = first(orders, R.id.rv, ReliableOrderDetailActivity.class);
        await(() -> "已付款".equals(((TextView) order.findViewById(R.id.tv_status)).getText().toString()));
        // The after-sales button is tapped only after "已付款" shows, so the detail has loaded the
        // paid booking.
        tap(order, R.id.tv_after);
        ReliableAfterActivity after = next(order, ReliableAfterActivity.class);
        ((EditText) after.findViewById(R.id.et_note)).setText("没修好");
        tap(after, R.id.tv_confirm);
        // The after-sales screen finishes once the request has been submitted.
        await(after::isFinishing);

        // the technician's after-sales tab opens the request and she agrees
        ReliableUserOrderListActivity hers = fromMine(marketplace(login("13800000102")), "师傅技师订单", ReliableUserOrderListActivity.class);
        // The tab strip's inner group holds one child per tab; child 6, the seventh tab, is the
        // after-sales tab, and it is brought into view and selected.
        turnTo(shown(((ViewGroup) ((ViewGroup) hers.findViewById(R.id.stl_my_order)).getChildAt(0)).getChildAt(6)));
        ReliableUserAfterOrderDetailActivity ask = first(hers, R.id.rv, ReliableUserAfterOrderDetailActivity.class);
        // The bottom bar with the agree button appears only once the request has loaded; it goes
        // away after agreeing (checked below).
        await(() -> ask.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        tap(ask, R.id.tv_confirm);
        await(() -> ask.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);

        // the buyer's after-sales tab (the "my" tab's after-sales button) shows it agreed, and its detail both steps
        ReliableOrderListActivity mine = orders(marketplace(login("13800000103")), R.id.order_all_state_five);
        RecyclerView refunds = list(mine, R.id.mRecyclerView);
        // Exactly one refund row is expected: the single request made above.
        await(() -> refunds.getChildCount() == 1);
        View refund = shown(row(refunds, 0));
        assertEquals("已同意", ((TextView) refund.findViewById(R.id.tv_status_0d96)).getText().toString());
        refund.performClick();
        RecyclerView history = next(mine, ReliableAfterOrderDetailActivity.class).findViewById(R.id.rv_list);
        // Two history rows: row 0 is the buyer's note "没修好", row 1 is the technician's agreement.
        await(() -> history.getChildCount() == 2);
        assertEquals("没修好", ((TextView) row(history, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("同意退款", ((TextView) row(history, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * A text typed in the buyer's booking chat must arrive on the technician's own IM socket,
     * addressed to her id.
     */
    @Test
    public void buyerWritesFromHerBookingAndTheTechnicianSessionReceivesIt() throws Exception {
        join(server, "13800000112", "吴师傅");
        // join leaves the technician logged in, so the current user id read here is hers, taken
        // before the buyer logs in.
        long her = Long.parseLong(ChatUtils.getCurrentUserId());
        ReliableHomeActivity buyer = marketplace(user(server, "13800000113", "buyer"));
        book(buyer, "吴师傅");
        // the buyer's home screen has opened her IM socket
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        // Copy-on-write list, because onMessage adds on the socket's thread while await reads on
        // the test thread.
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        WebSocketClient session = new WebSocketClient(URI.create(server.imUrl() + token("13800000112"))) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) { received.add(s); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // connectBlocking returns true only when the handshake succeeds, so the technician's
        // session is live before the buyer sends.
        assertTrue(session.connectBlocking());

        ReliableChatActivity chat = chat(buyer);
        chat.mEditTextContent.setText("几点上门");
        shown(chat.sendBtn).performClick();
        // Each received frame is parsed as JSON; a match needs destId equal to her id and content
        // containing the typed text, since the content wraps the text in more JSON.
        await(() -> received.stream().map(m -> JsonParser.parseString(m).getAsJsonObject()).anyMatch(f ->
                f.get("destId").getAsLong() == her && f.get("content").getAsString().contains("几点上门")));
        session.closeBlocking();
    }

    /**
     * A report written from the chat's settings must show up in the buyer's complaints list.
     */
    @Test
    public void buyerReportsTheTechnicianFromTheChatSettings() throws Exception {
        join(server, "13800000122", "郑师傅");
        ReliableHomeActivity buyer = marketplace(user(server, "13800000123", "buyer"));
        book(buyer, "郑师傅");
        ReliableChatActivity chat = chat(buyer);
        // The chat's title-bar right button opens the chat settings.
        tap(chat, R.id.right);
        ReliableChatSettingsActivity settings = next(chat, ReliableChatSettingsActivity.class);
        tap(settings, R.id.ll_report);
        ReliableFeedbackActivity report = next(settings, ReliableFeedbackActivity.class);
        ((EditText) report.findViewById(R.id.et_title)).setText("迟到");
        ((EditText) ((ViewGroup) report.findViewById(R.id.edContent)).getChildAt(0)).setText("迟到两小时");
        // Sending finishes the report screen, which the test waits for before it checks the list.
        tap(report, R.id.btnSend);
        await(report::isFinishing);
        RecyclerView list = fromMine(buyer, "投诉举报", ReliableFeedbackListActivity.class).findViewById(R.id.rcv_feed_back);
        // One row: the report just sent.
        await(() -> list.getChildCount() == 1);
    }

    /**
     * A price the technician saves in her service settings must be what the buyer's booking
     * confirmation shows.
     */
    @Test
    public void technicianChangesHerPriceAndTheBookingScreenShowsIt() throws Exception {
        ReliableServiceSettingActivity settings = fromMine(join(server, "13800000132", "冯师傅"), "服务设置", ReliableServiceSettingActivity.class);
        // The tap sits inside await and repeats until started(settings) is non-null, because a
        // single tap can be dropped by the views' click debounce.
        await(() -> { tap(settings, R.id.ll_price); return started(settings) != null; });
        RecyclerView rv = next(settings, ReliableUserPriceActivity.class).findViewById(R.id.rv_list);
        await(() -> rv.getChildCount() == 1);
        // The price list nests a list in each row: this is the first item of the inner rv in the
        // first outer row.
        View item = row(row(rv, 0).findViewById(R.id.rv), 0);
        ((EditText) shown(item.findViewById(R.id.edit))).setText("95");
        shown(item.findViewById(R.id.btn_save)).performClick();
        // The toast "修改成功" confirms the server took the price.
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        ReliableOrderConfirmActivity confirm = confirmScreen(marketplace(user(server, "13800000133", "buyer")), "冯师傅");
        // The confirmation formats the price with two decimals, so 95 shows as "¥95.00" at the end
        // of the size line.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_size)).getText().toString().endsWith("¥95.00"));
        // Running the main looper's pending tasks releases the debounce before later tests tap.
        shadowOf(Looper.getMainLooper()).idle(); // lets the bound views take clicks again (their debounce is shared by all screens)
    }

    /**
     * A star application must save the place picked on the map page, not the position the device
     * reported.
     */
    @Test
    public void starApplicationTakesThePlacePickedOnTheMap() throws Exception {
        ReliableUserStarListActivity stars = fromMine(marketplace(user(server, "13800000142", "buyer")), "达人秀", ReliableUserStarListActivity.class);
        // Answers the location request the star list makes when it opens.
        locate(); // the list's request for where she is
        tap(stars, R.id.rightTv);
        ReliableUserStarActivity star = next(stars, ReliableUserStarActivity.class);
        ((EditText) star.findViewById(R.id.et_name)).setText("钱多多");
        tap(star, R.id.ll_reliable_address);
        locate();
        // Tapping the address row starts the map picker for a result; the shadow records the
        // intent and its request code.
        ShadowActivity.IntentForResult picker = shadowOf(star).getNextStartedActivityForResult();
        // The picker is built from that recorded intent, so it gets the same extras the star
        // screen sent.
        ReliableLocationActivity map = Robolectric.buildActivity(ReliableLocationActivity.class, picker.intent).setup().get();
        // The picker must be opened with lat 39.9; getDoubleExtra falls back to the 0 given here
        // if the extra is missing.
        assertEquals(39.9, picker.intent.getDoubleExtra("lat", 0), 1e-9);
        // the map page reports where its pin was dropped
        ((com.yx.talk.geosearch.GeoSearcher) shadowOf((android.webkit.WebView) map.findViewById(R.id.webView)).getJavascriptInterface("AndroidMapJs"))
                .getGeoCoderResultByLocation("{\"latitude\":39.95,\"longitude\":116.35,\"title\":\"北塔\",\"snippet\":\"北街9号\"}");
        // Send sets the map screen's result from the pin reported above.
        tap(map, R.id.tv_send);
        // Separately built activities do not pass results to each other under Robolectric, so the
        // map's result code and intent are delivered to the star screen by hand.
        shadowOf(star).callOnActivityResult(picker.requestCode, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The address field shows the snippet "北街9号", not the title "北塔".
        assertEquals("北街9号", ((TextView) star.findViewById(R.id.tv_reliable_address)).getText().toString());
        tap(star, R.id.tv_confirm);
        // Confirming opens a dialog; its sureBt button submits the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBt).performClick();
        await(star::isFinishing);
        // The locally saved star record must hold the pin's 39.95/116.35, not the 39.9 the picker
        // opened at.
        com.base.baselib.entry.sugar.ReliableMyUserStarEntity mine = com.base.baselib.entry.dao.ReliableMyUserStarDao.getInstance().getMyUserInfo();
        assertEquals(39.95, mine.getLat(), 1e-9);
        assertEquals(116.35, mine.getLon(), 1e-9);
    }

    /**
     * The service settings' time panel must open the service types screen.
     */
    @Test
    public void technicianOpensHerServiceTypesFromTheServiceSettings() throws Exception {
        ReliableServiceSettingActivity settings = fromMine(join(server, "13800000162", "卫师傅"), "服务设置", ReliableServiceSettingActivity.class);
        // Same retry as the price test: the tap repeats until a screen has been started.
        await(() -> { tap(settings, R.id.tv_time_panel); return started(settings) != null; });
        // next checks that the started screen is the service types screen.
        next(settings, ReliableServiceTypeActivity.class);
    }

    /** The IM socket of the user with this phone number, as her own app holds it, connected. */
    private WebSocketClient session(String phone) throws Exception {
        // Incoming frames are ignored; tests use this session only to send as that user.
        WebSocketClient session = new WebSocketClient(URI.create(server.imUrl() + token(phone))) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // The session is open before any frame is sent.
        assertTrue(session.connectBlocking());
        return session;
    }

    /** A text frame of that business type (2 the marketplace, 0 an ordinary chat) sent over the socket to destId. */
    private static void text(WebSocketClient session, String msgId, long destId, int bizType, String text) {
        // The text is wrapped as {"msgString": text} and sent with messageType 2.
        frame(session, msgId, destId, bizType, 2, "{\"msgString\":\"" + text + "\"}");
    }

    /** A frame of that business and message type sent over the socket to destId. */
    private static void frame(WebSocketClient session, String msgId, long destId, int bizType, int messageType, String content) {
        // The frame's fields: fromType is always 1; content is itself a JSON string, for example
        // {"msgId":"soon-1"} for the recall below.
        com.google.gson.JsonObject m = new com.google.gson.JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("fromType", 1);
        m.addProperty("destId", destId);
        m.addProperty("messageType", messageType);
        m.addProperty("bizType", bizType);
        m.addProperty("content", content);
        session.send(m.toString());
    }

    /** The messages tab lists the marketplace's conversations only, not her ordinary chats. */
    @Test
    public void messagesTabListsOnlyTheMarketplaceConversations() throws Exception {
        // Both senders are added with the MD5 of "123456", the password token() logs in with.
        server.addUser("13800000172", Md5Utils.md5("123456"), "褚师傅");
        server.addUser("13800000173", Md5Utils.md5("123456"), "friend");
        // Clears the leftover socket and worker, so the buyer's messages are counted into a fresh
        // session list.
        freshStart();
        ReliableHomeActivity buyer = marketplace(user(server, "13800000174", "buyer"));
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        // Each pair is a phone number and a bizType: "2" is the marketplace, "0" an ordinary chat.
        String[][] senders = {{"13800000172", "2"}, {"13800000173", "0"}}; // a technician's text, a friend's ordinary one
        for (String[] from : senders) {
            WebSocketClient session = session(from[0]);
            // The msgId is built from the sender's phone, so the two messages do not share an id.
            text(session, "m-" + from[0], me, Integer.parseInt(from[1]), "在吗");
            session.closeBlocking();
        }
        // Waits until both messages are stored under the buyer (BELONG_TO her id), so the list's
        // filter, not a late arrival, explains a count of 1.
        await(() -> com.orm.SugarRecord.count(com.base.baselib.entry.sugar.MessageEntivity.class, "BELONG_TO = ?", new String[]{"" + me}) == 2);
        shown(buyer.findViewById(R.id.reliable_home_tab_msg)).performClick();
        // Lets the messages fragment load its list for a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = ReliableTest.view(buyer, com.yx.talk.view.fragments.reliable.ReliableMsgFragment.class).findViewById(R.id.rv_reliable_msg);
        // Only the bizType 2 conversation is listed; the friend's ordinary chat is left out.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** A technician's text coming in while the buyer looks at the messages tab joins its list, and the screen never stalls for a second meanwhile. */
    @Test
    public void textComingInOnTheMessagesTabNeverStallsTheScreen() throws Exception {
        // The sender is added to the server directly rather than through join, so the buyer is the
        // only app user on screen.
        server.addUser("13800000192", Md5Utils.md5("123456"), "韩师傅");
        freshStart();
        ReliableHomeActivity buyer = marketplace(user(server, "13800000193", "buyer"));
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        shown(buyer.findViewById(R.id.reliable_home_tab_msg)).performClick();
        WebSocketClient session = session("13800000192");
        // Sent only after the messages tab is open, so the text arrives while the tab is showing.
        text(session, "m-hello", me, 2, "在吗");
        long longest = 0;
        // For 4 seconds, the main looper is drained every 20 ms and the longest single drain is
        // kept; a drain that blocks (for example waiting on the database) makes this long.
        for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            long t = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            longest = Math.max(longest, System.currentTimeMillis() - t);
        }
        session.closeBlocking();
        RecyclerView rows = ReliableTest.view(buyer, com.yx.talk.view.fragments.reliable.ReliableMsgFragment.class).findViewById(R.id.rv_reliable_msg);
        // The incoming text has joined the list as its one conversation.
        assertEquals(1, rows.getAdapter().getItemCount());
        // Every drain must stay under 1000 ms.
        assertTrue("the screen stalled " + longest + " ms", longest < 1000);
    }

    /** The older page pulled down at the top of a long chat comes into the list on the main thread, where the list's adapter reads it. */
    @Test
    public void olderMessagesPulledDownComeIntoTheListOnTheMainThread() throws Exception {
        join(server, "13800000152", "陈师傅");
        // Read right after join, so this is the technician's id; the next read, after the buyer
        // logs in, is the buyer's.
        long her = Long.parseLong(ChatUtils.getCurrentUserId());
        ReliableHomeActivity buyer = marketplace(user(server, "13800000153", "buyer"));
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        book(buyer, "陈师傅");
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        WebSocketClient session = session("13800000152");
        // Thirty texts from the technician, enough that the chat opens on only the latest page.
        for (int i = 0; i < 30; i++) text(session, "old-" + i, me, 2, "old " + i); // the technician's texts from her marketplace chat
        // Waits until all 30 are stored as from her, so the older page exists in the database when
        // it is pulled.
        await(() -> com.orm.SugarRecord.count(com.base.baselib.entry.sugar.ImMessage.class, "FROM_ID = ?", new String[]{"" + her}) >= 30);
        session.closeBlocking();
        ReliableChatActivity chat = chat(buyer);
        await(() -> chat.tblist.size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list has scrolled to its last message
        // The number of messages on the first page, kept to check that nothing changes while the
        // main looper does not run.
        int shown = chat.tblist.size();
        RecyclerView list = chat.findViewById(R.id.list);
        list.scrollToPosition(0); // scrolled up to the first message shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // A synthetic pull-down: touch down at y 50, move in 50 px steps to 450 over 500 ms, then
        // lift, from the top of the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 450; y += 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        // The main looper is not run during this sleep, so anything added to tblist now must come
        // from another thread.
        Thread.sleep(1000); // the older page is read from the database meanwhile
        // An unchanged size shows the older page was not added off the main thread.
        assertEquals("the list changed off the main thread", shown, chat.tblist.size());
        // Once the looper runs (inside await), all 30 texts are in the list.
        await(() -> chat.tblist.size() == 30);
    }

    /** The technician recalls her text while the buyer has its long-press menu open: the menu's delete then finds it gone, and the chat stays open with the recall notice. */
    @Test
    public void textRecalledWhileItsMenuIsOpenLeavesTheMenusDeleteHarmless() throws Exception {
        // as on a fresh start of the app: no socket of an earlier case's user
        if (com.base.baselib.baseApp.BaseApp.sClient != null) com.base.baselib.baseApp.BaseApp.sClient.closeBlocking();
        join(server, "13800000182", "蒋师傅");
        ReliableHomeActivity buyer = marketplace(user(server, "13800000183", "buyer"));
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        book(buyer, "蒋师傅");
        await(() -> com.base.baselib.baseApp.BaseApp.sClient != null && com.base.baselib.baseApp.BaseApp.sClient.isOpen());
        WebSocketClient session = session("13800000182");
        // The text that will be recalled, with id soon-1.
        text(session, "soon-1", me, 2, "马上到");
        ReliableChatActivity chat = chat(buyer);
        await(() -> chat.tblist.stream().anyMatch(m -> "soon-1".equals(m.getMsgId())));
        int at = 0;
        while (!"soon-1".equals(chat.tblist.get(at).getMsgId())) at++;
        java.util.ArrayList<View> bubble = new java.util.ArrayList<>();
        // Finds the bubble in that message row by its text "马上到".
        message(chat.findViewById(R.id.list), at).findViewsWithText(bubble, "马上到", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown(bubble.get(0)).performLongClick());
        // The long press shows a popup window; its content view is kept to click after the recall.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // messageType 32 is the recall; its content names the recalled msgId.
        frame(session, "recall-1", me, 2, 32, "{\"msgId\":\"soon-1\"}"); // her app's recall of the text
        // Waits until the recall has removed soon-1 from the chat's list, while the menu is still
        // open.
        await(() -> chat.tblist.stream().noneMatch(m -> "soon-1".equals(m.getMsgId())));
        menu.findViewById(R.id.tv_comment_menu_copy).performClick(); // "delete" on her text
        shadowOf(Looper.getMainLooper()).idle();
        // The chat must still be open and hold a type 32 message, the recall notice.
        assertTrue(!chat.isFinishing() && chat.tblist.stream().anyMatch(m -> m.getMessageType() == 32));
        session.closeBlocking();
    }

    /** The chat the buyer's booking's chat button opens. */
    /** As on a fresh start of the app: no socket of an earlier case's user, and the session list's worker anew (an earlier case's stops when that case's database is closed under it). */
    private static void freshStart() throws Exception {
        // Closes the app's static socket, so the next login opens one for its own user.
        if (com.base.baselib.baseApp.BaseApp.sClient != null) com.base.baselib.baseApp.BaseApp.sClient.closeBlocking();
        // emitter is private, so it is reached through reflection.
        java.lang.reflect.Field worker = com.base.baselib.socket.message.ReplyListManager.class.getDeclaredField("emitter");
        worker.setAccessible(true);
        // Nulling it on the singleton drops the worker left by an earlier test.
        worker.set(com.base.baselib.socket.message.ReplyListManager.getInstance(), null);
    }

    /**
     * Opens the chat for the buyer's first booking from her all-orders list.
     */
    private static ReliableChatActivity chat(ReliableHomeActivity buyer) throws Exception {
        ReliableOrderDetailActivity order = first(orders(buyer, R.id.head_all_order), R.id.rv, ReliableOrderDetailActivity.class);
        // Waits for "待確認" to load, so the detail shows the booking before its chat button is
        // tapped.
        await(() -> "待确认".equals(((TextView) order.findViewById(R.id.tv_status)).getText().toString()));
        tap(order, R.id.tv_chat);
        return next(order, ReliableChatActivity.class);
    }

    /** A user's token from the API's login, as her own device gets it. */
    private static String token(String mobile) throws Exception {
        // Logs in over plain HTTP, as her device would; writing to the output stream makes
        // HttpURLConnection send a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin").openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            // A form body with the mobile and the MD5 of "123456", the password the tests add
            // users with.
            out.write(("mobile=" + mobile + "&pwd=" + Md5Utils.md5("123456")).getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole JSON reply and returns data.token, which session() appends to the IM
        // URL.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }
}
