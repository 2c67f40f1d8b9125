/*
 * Drives the home-services marketplace end to end under Robolectric. Technicians join through the
 * three join screens, and buyers find them by category or search, book them at an address, follow
 * the order through its statuses and evaluate it. A LocalServer is started lazily and shared
 * across tests, and login, tap, next and fromMine come from ReliableTest. Technician lists are
 * ordered by distance, so locate() sends a fixed network fix after each screen that asks for one.
 * The package-visible static helpers (marketplace, join, byCategory, confirmScreen, book, orders,
 * first) build on one another in that order.
 */
package com.yx.talk.view.activitys.reliable;

import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;
import static com.yx.talk.view.activitys.reliable.ReliableTest.await;
import static com.yx.talk.view.activitys.reliable.ReliableTest.fromMine;
import static com.yx.talk.view.activitys.reliable.ReliableTest.login;
import static com.yx.talk.view.activitys.reliable.ReliableTest.mine;
import static com.yx.talk.view.activitys.reliable.ReliableTest.next;
import static com.yx.talk.view.activitys.reliable.ReliableTest.tap;
import static com.yx.talk.view.activitys.reliable.ReliableTest.user;
import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.StringCodec;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.MapServer;
import com.yx.talk.stubserver.ReliableApi;
import com.yx.talk.view.activitys.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A technician joins in the app; a second user finds, books, and evaluates her through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ReliableJoinTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        // Started on the first setUp and never stopped, so every test talks to the same base URL.
        if (server == null) server = LocalServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // A fixed ANDROID_ID, so every test reads the same device id.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // the device lets the app locate it by network (the technician lists are sorted by distance)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // locate() delivers its fixes through this network provider, so it must be enabled.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void buyerFindsTheTechnicianByCategoryAndBySearch() throws Exception {
        // She must have joined before the buyer searches, or neither lookup can find her.
        join(server, "13800000012", "李师傅");
        ReliableHomeActivity home = marketplace(user(server, "13800000013", "buyer"));
        ReliableUserDetailActivity page = byCategory(home, "李师傅");
        // Only the surname's first character is checked; byCategory's note says the list masks
        // names.
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().contains("李"));

        tap(home, R.id.titleEdit);
        ReliableSearchActivity search = next(home, ReliableSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("空调维修");
        // onCreateInputConnection fills the EditorInfo with the options the field gives the
        // keyboard.
        EditorInfo keyboard = new EditorInfo(); // what the keyboard is told of the field: its action key searches
        android.view.inputmethod.InputConnection typing = box.onCreateInputConnection(keyboard);
        // A zero here means Enter is not suppressed and fires the action below.
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION); // single-line: Enter is the action
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Performs the action as the keyboard's action key would, which starts the results screen.
        typing.performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Waits for a row whose name starts with the surname in the search results.
        named(next(search, ReliableSearchListActivity.class).findViewById(R.id.rv_list), "李");
    }

    @Test
    public void bookingAtAnAddressShowsInBothOrderLists() throws Exception {
        join(server, "13800000022", "赵师傅");
        ReliableHomeActivity buyer = marketplace(user(server, "13800000023", "buyer"));
        book(buyer, "赵师傅");
        // The buyer's all-orders list shows her one booking.
        assertEquals(1, rows(orders(buyer, R.id.head_all_order), R.id.rv));
        // The technician logs in again, and her own order list shows the same booking.
        ReliableHomeActivity her = marketplace(login("13800000022"));
        assertEquals(1, rows(fromMine(her, "师傅技师订单", ReliableUserOrderListActivity.class), R.id.rv));
    }

    @Test
    public void bookingWithoutAnAddressIsRefused() throws Exception {
        // the booking screen has no address check of its own: it sends the empty addrId and shows the server's refusal
        join(server, "13800000032", "钱师傅");
        ReliableOrderConfirmActivity confirm = confirmScreen(marketplace(user(server, "13800000033", "buyer")), "钱师傅");
        tap(confirm, R.id.submit_bt);
        // The toast is the server's refusal text, and the screen stays open.
        await(() -> "请选择服务地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void paidBookingIsCompletedEvaluatedAndShownOnHerPage() throws Exception {
        join(server, "13800000042", "孙师傅");
        ReliableHomeActivity buyer = marketplace(user(server, "13800000043", "buyer"));
        book(buyer, "孙师傅");

        ReliableUserOrderListActivity hers = fromMine(marketplace(login("13800000042")), "师傅技师订单", ReliableUserOrderListActivity.class);
        ReliableUserOrderDetailActivity accept = first(hers, R.id.rv, ReliableUserOrderDetailActivity.class);
        // The booking number comes from the detail screen's "id" extra; it is used below to set
        // the status on the server.
        String bookNo = accept.getIntent().getStringExtra("id");
        // A new booking starts in the first status; only then can it be confirmed.
        await(() -> "待确认".equals(((TextView) accept.findViewById(R.id.tv_status_0d96)).getText().toString()));
        tap(accept, R.id.tv_confirm);
        await(accept::isFinishing);
        // The accept screen finished, so the order is opened again from the list to take its later
        // steps.
        ReliableUserOrderDetailActivity order = first(hers, R.id.rv, ReliableUserOrderDetailActivity.class);
        step(order, "待上门", R.id.tv_go, "已出发");
        step(order, "已出发", R.id.tv_go, "已检测");
        tap(order, R.id.tv_price);
        ReliableUserModifyPriceActivity price = next(order, ReliableUserModifyPriceActivity.class);
        tap(price, R.id.right_tv);
        await(price::isFinishing);
        // The server's handler threads use the same store, so it is locked while the status is
        // changed. Payment is set directly on the server.
        synchronized (server.store()) {
            ReliableApi.of(server.store()).bookings.get(bookNo).bookStatus = ReliableApi.PAID;
        }
        // A fresh detail screen reads the paid status, and tapping the button completes the order.
        step(first(hers, R.id.rv, ReliableUserOrderDetailActivity.class), "已付款", R.id.tv_go, "已完成");

        buyer = marketplace(login("13800000043"));
        ReliableOrderDetailActivity mine = first(orders(buyer, R.id.head_all_order), R.id.rv, ReliableOrderDetailActivity.class);
        await(() -> "已完成".equals(((TextView) mine.findViewById(R.id.tv_status)).getText().toString()));
        tap(mine, R.id.tv_evaluate);
        ReliableEvaluateActivity evaluate = next(mine, ReliableEvaluateActivity.class);
        View stars = evaluate.findViewById(R.id.rb_evaluate);
        // Touching at 70% of the bar's width sets the rating; the page must later show a score
        // containing 4.0.
        float x = stars.getWidth() * 0.7f;
        // A DOWN and an UP at the same point act as a tap on the stars. y = 1 lies inside the
        // view.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        ((EditText) evaluate.findViewById(R.id.et_evaluate_evaluate)).setText("修得好");
        tap(evaluate, R.id.tv_evaluate_post);
        await(evaluate::isFinishing);

        ReliableUserDetailActivity page = byCategory(buyer, "孙师傅");
        // With only this evaluation, the page's score reflects the rating just given.
        await(() -> ((TextView) page.findViewById(R.id.tv_score)).getText().toString().contains("4.0"));
        tap(page, R.id.tv_score_detail);
        RecyclerView rv = next(page, ReliableUserScoreListActivity.class).findViewById(R.id.rv_list);
        // The score list holds exactly the one evaluation.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("修得好", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The join takes the portrait and ID photos from the picker (uploaded) and the office address from the map. Binds 80 and 443: run under the tls lock. */
    @Test
    public void technicianJoinTakesPhotosAndTheOfficeAddressFromTheMap() throws Exception {
        // The map stub is stopped in finally, whatever the test's outcome.
        MapServer map = MapServer.start();
        try {
            MainActivity main = user(server, "13800000052", "周师傅");
            ReliableHomeActivity home = marketplace(main);
            ReliableMyUserEntity draft = new ReliableMyUserEntity(); // as the date, category and hour pickers leave it
            draft.setUserId(ChatUtils.getCurrentUserId());
            draft.setIdValidDate("长期");
            draft.setCategoryId("1111");
            draft.setCategoryName("空调维修");
            draft.setStartTime("08:00");
            draft.setEndTime("18:00");
            // Saved before the join screens open, because they read this draft.
            draft.save();
            ReliableUserJoinOneActivity one = fromMine(home, "我要入住", ReliableUserJoinOneActivity.class);
            ((EditText) one.findViewById(R.id.et_name)).setText("周师傅");
            ((EditText) one.findViewById(R.id.et_card)).setText("110101199001011234");
            // A real 8x8 PNG file, so the upload has bytes that can be compared against what the
            // server serves later.
            File png = new File(one.getCacheDir(), "photo.png");
            try (OutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(png.getPath());
            for (int slot : new int[]{R.id.ll_head, R.id.authId1Ll, R.id.authId2Ll}) { // portrait, ID front, ID back
                tap(one, slot);
                // The picker is started for a result. Its answer is handed back by hand under
                // "select_result", with the one picked path.
                Intent gallery = shadowOf(one).getNextStartedActivityForResult().intent;
                shadowOf(one).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
                Dialog uploading = ShadowDialog.getLatestDialog();
                // Each slot's upload dialog must close before the next slot is tapped.
                await(() -> !uploading.isShowing());
            }
            ReliableUserJoinTwoActivity two = onward(one, ReliableUserJoinTwoActivity.class);
            ((EditText) two.findViewById(R.id.et_phone)).setText("13800000052");
            tap(two, R.id.ll_reliable_address);
            // Answers the location request that the address step leaves open.
            locate();
            ShadowActivity.IntentForResult atMap = shadowOf(two).getNextStartedActivityForResult();
            ReliableLocationActivity mapScreen = Robolectric.buildActivity(ReliableLocationActivity.class, atMap.intent).setup().get();
            RecyclerView places = mapScreen.findViewById(R.id.rv_map_tian);
            BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) places.getAdapter();
            // Nearby places come from the map stub; the test waits until the wanted place is
            // listed.
            await(() -> list.getData().stream().anyMatch(p -> "东来顺饭庄".equals(((NearLocationBean) p).getTitle())));
            int at = 0;
            while (!"东来顺饭庄".equals(((NearLocationBean) list.getData().get(at)).getTitle())) at++;
            shown(row(places, at)).performClick();
            tap(mapScreen, R.id.tv_send);
            // The map screen's own result code and intent are delivered back to the second join
            // screen.
            shadowOf(two).receiveResult(atMap.intent, shadowOf(mapScreen).getResultCode(), shadowOf(mapScreen).getResultIntent());
            Intent[] third = new Intent[1];
            await(() -> { // the office address is the map's geocoded one, once it has come
                tap(two, R.id.ok_tv);
                for (Intent i; (i = shadowOf(two).getNextStartedActivity()) != null; ) { // a later fix may reopen the map: passed over
                    if (i.getComponent() != null && ReliableUserJoinThreeActivity.class.getName().equals(i.getComponent().getClassName())) third[0] = i;
                }
                return third[0] != null;
            });
            agree(Robolectric.buildActivity(ReliableUserJoinThreeActivity.class, third[0]).setup().get());

            // the application as the server holds it
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "family/engineerReqInfo").openConnection();
            c.setRequestProperty("token", SpUtils.getToken(RuntimeEnvironment.getApplication()));
            // The server's "data" object is read straight from the response, not through the app.
            JsonObject mine = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            // The server keeps the address encoded, so it is decoded before comparing.
            assertEquals("北京市东城区王府井大街198号东来顺饭庄", StringCodec.decode(mine.get("address").getAsString()));
            for (String photo : new String[]{"photos", "idcardFront", "idcardBack"}) {
                // Each photo URL is downloaded and compared byte for byte with the PNG that was
                // picked.
                try (InputStream in = new URL(mine.get(photo).getAsString()).openStream()) {
                    assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
                }
            }

            // the marketplace home shows the city of the fix and her card as far as her office from it, then again from the place it keeps
            for (int visit = 0; visit < 2; visit++) {
                locate(); // answers a request an earlier screen left open, as the app takes one at a time
                ReliableHomeActivity again = ReliableTest.marketplace(main);
                // Only the first visit needs a new fix; the second visit must use the place it
                // kept.
                if (visit == 0) locate();
                await(() -> "北京市".equals(((TextView) again.findViewById(R.id.tv_address)).getText().toString()));
                RecyclerView cards = again.findViewById(R.id.rv_reliable_user);
                // Waits for the first card's distance text to read "1.8km".
                await(() -> cards.getAdapter().getItemCount() > 0 && "1.8km".equals(((TextView) row(cards, 0).findViewById(2131299409)).getText().toString()));
            }
            locate(); // the second visit's request: none is left open for the next test (its location service is a new one)
        } finally {
            map.stop();
        }
    }

    /** The marketplace of a user logged in, the request for its place answered. */
    static ReliableHomeActivity marketplace(MainActivity main) {
        ReliableHomeActivity home = ReliableTest.marketplace(main);
        // Answers the home screen's location request before the screen is handed back.
        locate();
        return home;
    }

    /** Registers a user and makes her a technician of 空调维修 through the "my" tab's three join screens, at 80 yuan; her marketplace. */
    static ReliableHomeActivity join(LocalServer server, String mobile, String name) throws Exception {
        // Her marketplace is opened first; the join starts from its "my" tab.
        ReliableHomeActivity home = marketplace(user(server, mobile, name));
        // the draft the join screens keep, as the pickers (photos, location, category, hours) leave it
        ReliableMyUserEntity draft = new ReliableMyUserEntity();
        draft.setUserId(ChatUtils.getCurrentUserId());
        // Server paths of files already uploaded, so the join needs no picker.
        draft.setPhotos("/file/head.jpg");
        draft.setIdcardFront("/file/front.jpg");
        draft.setIdcardBack("/file/back.jpg");
        draft.setIdValidDate("长期");
        draft.setAddress("东街1号");
        draft.setCategoryId("1111");
        draft.setCategoryName("空调维修");
        draft.setStartTime("08:00");
        draft.setEndTime("18:00");
        // Saved before the first join screen opens, so that screen reads it.
        draft.save();
        ReliableUserJoinOneActivity one = fromMine(home, "我要入住", ReliableUserJoinOneActivity.class);
        ((EditText) one.findViewById(R.id.et_name)).setText(name);
        ((EditText) one.findViewById(R.id.et_card)).setText("110101199001011234");
        ReliableUserJoinTwoActivity two = onward(one, ReliableUserJoinTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_phone)).setText(mobile);
        agree(onward(two, ReliableUserJoinThreeActivity.class));
        return home;
    }

    /** The last join screen: 80 yuan, sent and confirmed. */
    private static void agree(ReliableUserJoinThreeActivity three) throws Exception {
        // The price field can appear after setup, so the test waits until it exists.
        await(() -> three.findViewById(R.id.et) != null);
        ((EditText) three.findViewById(R.id.et)).setText("80");
        tap(three, R.id.ok_tv);
        // Confirms the dialog that the submit shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBt).performClick();
        await(three::isFinishing);
    }

    /** From the home tab's first service (空调维修), its technician list near here, and the page of the technician of that surname (the list masks names). */
    static ReliableUserDetailActivity byCategory(ReliableHomeActivity home, String name) throws Exception {
        turnTo(home.findViewById(R.id.reliable_home_tab_home));
        // Row 0 of the service types is 空调维修, the category the join sets.
        shown(row(home.findViewById(R.id.rv_reliable_type), 0)).performClick();
        ReliableCategoryActivity category = next(home, ReliableCategoryActivity.class);
        shown(row(category.findViewById(R.id.four_rv), 0)).performClick();
        ReliableUserListActivity list = next(category, ReliableUserListActivity.class);
        // The technician list asks for the location; the fix answers it so the list can load.
        locate();
        // Only the first character is matched, because the list masks names.
        shown(named(list.findViewById(R.id.rv_list), name.substring(0, 1))).performClick();
        return next(list, ReliableUserDetailActivity.class);
    }

    /** The list's row whose name starts so, once it has come. */
    private static View named(RecyclerView rv, String start) throws Exception {
        // An index the lambda can write; -1 until a row matches.
        int[] at = {-1};
        await(() -> {
            // The scan stops at the first match and is repeated on each poll until rows arrive.
            for (int i = 0; i < rv.getAdapter().getItemCount() && at[0] < 0; i++) {
                if (((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString().startsWith(start)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return row(rv, at[0]);
    }

    /** The device's network fix. */
    static void locate() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // A fixed point (lat 39.9, lon 116.4), so distances come out the same in every test.
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        // Fix time and elapsed realtime are both set to now, so the fix is a complete one.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Idles so listeners receive the fix before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the technician's page, the booking screen with her service (the picker's first row) and tomorrow's first slot chosen. */
    static ReliableOrderConfirmActivity confirmScreen(ReliableHomeActivity home, String name) throws Exception {
        ReliableUserDetailActivity page = byCategory(home, name);
        await(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().contains(name.substring(0, 1)));
        tap(page, R.id.tv_confirm);
        ReliableOrderConfirmActivity confirm = next(page, ReliableOrderConfirmActivity.class);
        // The latest dialog is remembered so the wait can tell when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(confirm, R.id.ll_category);
        await(() -> ShadowDialog.getLatestDialog() != before);
        // Clicks the view showing "OK" anywhere in the dialog's view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals("空调维修", ((TextView) confirm.findViewById(R.id.tv_category)).getText().toString());
        Dialog sizes = ShadowDialog.getLatestDialog();
        tap(confirm, R.id.price_iv);
        await(() -> ShadowDialog.getLatestDialog() != sizes);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        tap(confirm, R.id.time_iv);
        Dialog time = ShadowDialog.getLatestDialog();
        // Row 1 of the day list, tomorrow according to the method's note.
        shown(row(time.findViewById(R.id.rv_left), 1)).performClick();
        View slots = row(time.findViewById(R.id.rv_right), 0);
        // The first time slot of that day.
        shown(row(slots.findViewById(R.id.rv), 0)).performClick();
        shown(time.findViewById(R.id.tv_confirm)).performClick();
        // The time field is filled only once a slot has been confirmed.
        assertFalse(((TextView) confirm.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        return confirm;
    }

    /** Books the named technician at a new address added through the address screens. */
    static void book(ReliableHomeActivity home, String name) throws Exception {
        ReliableOrderConfirmActivity confirm = confirmScreen(home, name);
        tap(confirm, R.id.ll_shop_address);
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        // The controller is kept so the list can be paused and resumed after the add screen.
        ActivityController<ReliableAddressActivity> screen = Robolectric.buildActivity(ReliableAddressActivity.class, picker.intent).setup();
        ReliableAddressActivity addresses = screen.get();
        tap(addresses, R.id.rightTv);
        ReliableAddressAddActivity add = next(addresses, ReliableAddressAddActivity.class);
        ((EditText) add.findViewById(R.id.nameEt)).setText("李");
        ((EditText) add.findViewById(R.id.phoneEt)).setText("13800000003");
        ((EditText) add.findViewById(R.id.addressEt)).setText("西街2号");
        tap(add, R.id.areaLayout);
        // Commits the area dialog with the values it already shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        tap(add, R.id.saveTv);
        await(add::isFinishing);
        // Cycling the list screen makes it load again, as it would on returning from the add
        // screen.
        screen.pause().resume();
        RecyclerView rv = addresses.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 1);
        shown(row(rv, 0)).performClick();
        assertTrue(addresses.isFinishing());
        // Delivered with the picker's own request code, so the confirm screen takes it as the
        // address answer.
        shadowOf(confirm).callOnActivityResult(picker.requestCode, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(((TextView) confirm.findViewById(R.id.address_address_tv)).getText().toString().contains("西街2号"));
        tap(confirm, R.id.submit_bt);
        await(confirm::isFinishing);
    }

    /** The buyer's order list as the "my" tab's button opens it. */
    static ReliableOrderListActivity orders(ReliableHomeActivity home, int button) {
        // Switches to the "my" tab, where the order buttons are.
        mine(home);
        tap(home, button);
        return next(home, ReliableOrderListActivity.class);
    }

    /** The list of an order screen's shown tab. */
    static RecyclerView list(FragmentActivity orders, int list) {
        // The two order screen types keep their pager under different ids.
        ViewPager pager = orders.findViewById(orders instanceof ReliableOrderListActivity ? R.id.view_pager : R.id.viewPager);
        // The list is found in the view of the fragment on the current page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(list);
    }

    /** The rows the shown tab's list lays out, once its orders have come. */
    private static int rows(FragmentActivity orders, int id) throws Exception {
        RecyclerView rv = list(orders, id);
        // Rows count only once at least one has been laid out.
        await(() -> rv.getChildCount() > 0);
        return rv.getChildCount();
    }

    /** The screen the first row of an order screen's shown tab opens, once its orders have come. */
    static <T extends Activity> T first(FragmentActivity orders, int id, Class<T> screen) throws Exception {
        RecyclerView rv = list(orders, id);
        await(() -> rv.getChildCount() > 0);
        // Lets the debouncer re-enable clicks before the row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shown(row(rv, 0)).performClick();
        return next(orders, screen);
    }

    /** Once the technician's order shows one status, taps its button and waits for the status it leads to. */
    private static void step(Activity order, String from, int button, String to) throws Exception {
        TextView status = order.findViewById(R.id.tv_status_0d96);
        // Each step waits for its starting status, so a tap never lands on an order still loading.
        await(() -> from.equals(status.getText().toString()));
        tap(order, button);
        await(() -> to.equals(status.getText().toString()));
    }

    /** Clicks the view showing the given text. */
    private static boolean click(View v, String text) {
        // Depth-first: returns the first match's performClick result, and false if nothing shows
        // that text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the join screen's "下一步" and opens the screen it starts. */
    private static <T extends Activity> T onward(Activity from, Class<T> screen) {
        // "下一步" carries the id ok_tv on each join screen.
        tap(from, R.id.ok_tv);
        return next(from, screen);
    }

    @Test
    public void certificateAddedToHerDraftKeepsTheOneSentBefore() throws Exception {
        ReliableHomeActivity home = marketplace(user(server, "13800000062", "吴师傅"));
        // Storage and camera permissions let the picker start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // a device has one; the picker's storage check reads it
        // the draft of an earlier visit, its certificate already on the server
        ReliableMyUserEntity draft = new ReliableMyUserEntity();
        draft.setUserId(ChatUtils.getCurrentUserId());
        draft.setPhotos("/file/head.jpg");
        draft.setIdcardFront("/file/front.jpg");
        draft.setIdcardBack("/file/back.jpg");
        draft.setIdValidDate("长期");
        // A single path: the one certificate sent before.
        draft.setCredential("/file/cert.jpg");
        draft.save();
        ReliableUserJoinOneActivity one = fromMine(home, "我要入住", ReliableUserJoinOneActivity.class);
        ((EditText) one.findViewById(R.id.et_name)).setText("吴师傅");
        ((EditText) one.findViewById(R.id.et_card)).setText("110101199001011234");
        File png = new File(one.getCacheDir(), "cert2.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // The grid holds her certificate followed by the add tile.
        RecyclerView grid = one.findViewById(R.id.mGridView);
        shown(row(grid, 1)).performClick(); // the add tile after her certificate
        Intent gallery = shadowOf(one).getNextStartedActivityForResult().intent;
        shadowOf(one).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // One tile more: the kept certificate, the new one and the add tile.
        assertEquals(3, grid.getAdapter().getItemCount());
        onward(one, ReliableUserJoinTwoActivity.class);
        String[] credential = new String[1];
        // Waits until the draft's credential is no longer the single old path.
        await(() -> !"/file/cert.jpg".equals(credential[0] = com.base.baselib.entry.dao.ReliableMyUserDao.getInstance().getMyUserInfo().getCredential()));
        // A comma-joined list with the old path first, e.g. "/file/cert.jpg,<new path>" splits
        // into 2 entries.
        assertEquals("/file/cert.jpg", credential[0].split(",")[0]);
        assertEquals(2, credential[0].split(",").length);
    }
}
