/*
 * Runs the app's shop screens end to end under Robolectric against a local HTTP and WebSocket
 * server. A seller account opens a store and uploads goods through direct OkHttp form posts, while
 * the buyer logs in through the real login screen and walks from the Me tab into the shop. The
 * helpers chain in a fixed order: setUp points the app at the server, storeWithGood registers the
 * users and seeds the store, login records the home intent that fromSettings replays, and
 * goodInCart, saveAddress, confirm and orderList build on that. Every wait goes through await,
 * which pumps the main looper until a condition holds or fifteen seconds pass. Some tests change
 * the server's in-memory orders and refunds directly to reach states no screen produces.
 */
package com.yx.talk.view.activitys.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.ShopApi;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.OnScreen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shop from the settings entry, against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /** One server for the class: the app's Retrofit services keep the base they were first built with. */
    private static LocalServer server;

    /**
     * Runs before each test, so the event bus install, the preference write and the host setting
     * are repeated every time; only the server start is guarded by the null check on the static
     * field.
     */
    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        if (server == null) {
            // Port 0 lets the system pick any free port, so the real ports are known only through
            // portArr() and baseUrl().
            server = LocalServer.start(0);
            server.startSecure(); // the mall's calls go to the app's fixed https host, which loopback-hosts names
        }
        // Written on every test rather than only when the server starts, because Robolectric gives
        // each test a fresh application whose preferences start empty.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // a device's own id, which the login request sends (the emulated device has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
    }

    /**
     * Polls on the test thread. Between polls it advances the main looper's clock by 20 ms, which
     * runs posted and delayed messages and lets lists lay out, then sleeps 20 ms of real time so
     * background network threads can post their results.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is real time fixed on entry; with at least 20 ms of sleep per turn, a
        // condition that never holds is polled at most about 750 times.
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before any idling, so one that already holds returns at once
        // without running the looper.
        while (!condition.call()) {
            // On timeout the message carries the latest toast text, which often shows what the app
            // reported instead.
            assertTrue("timed out; last toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // frames too: lists lay out
            Thread.sleep(20);
        }
    }

    /** The home screen the login started. */
    static Intent home;

    /** Logs a registered user in through the login screen, up to the start of the home screen. */
    static void login(String mobile) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        // The login answer arrives from the server asynchronously, so the started home screen can
        // only be waited for, not read at once.
        login.findViewById(R.id.login).performClick();
        // getNextStartedActivity removes the intent it returns, so any intent for another screen
        // is dropped and polling goes on until one for MainActivity arrives; that intent is kept
        // in home.
        await(() -> (home = shadowOf(login).getNextStartedActivity()) != null && home.getComponent() != null
                && MainActivity.class.getName().equals(home.getComponent().getClassName()));
    }

    /** Opens the screen the home screen's Me tab entry of the given view id starts. */
    static <T extends Activity> T fromSettings(int entry, Class<T> screen) throws Exception {
        // A new MainActivity is built from the saved login intent on each call, so login must have
        // run before this.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        OnScreen.meRow(main, entry).performClick();
        return next(main, screen);
    }

    /** The shortcut of the given position on the shop's mine tab grid. */
    static void mine(ShopHomeActivity home, int position) throws Exception {
        home.findViewById(R.id.tv_shop_tab_my).performClick();
        // RecyclerView creates children only after a layout pass, which await's idling drives;
        // position 1 needs at least two laid-out children.
        await(() -> find(home, R.id.rv_my_list, null) != null && ((RecyclerView) find(home, R.id.rv_my_list, null)).getChildCount() > position);
        OnScreen.shown(OnScreen.row((RecyclerView) find(home, R.id.rv_my_list, null), position)).performClick();
    }

    /** A second client of the server: the seller logs in and calls the mall with his token. */
    static JsonObject asSeller(String path, String... params) throws Exception {
        // The seller logs in afresh on every call, so each request carries a new token; the
        // password is sent as its MD5 hash, the same form addUser was given.
        String token = call("v2/doLogin", null, "mobile", SELLER, "pwd", Md5Utils.md5("123456"))
                .getAsJsonObject("data").get("token").getAsString();
        return call(path, token, params);
    }

    static JsonObject call(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params alternate name and value, e.g. ("spuId", "7") adds one field; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        // Every call is a form-encoded POST, lookups such as getCommodityDetailBySpuId included.
        Request.Builder req = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        // With a null token the request goes out without the header, which is how v2/doLogin is
        // called.
        if (token != null) req.header("token", token);
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            // The body must parse as a JSON object, or getAsJsonObject throws; try-with-resources
            // closes the response after reading.
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The seller opens a store and publishes one good with one spec of the given stock; the buyer logs in. */
    static void storeWithGood(int stock) throws Exception {
        // The cart lives in the server's store, which persists from test to test along with the
        // static server, so it is emptied first.
        ShopApi.mall(server.store()).cart.clear(); // each test's cart holds its own goods
        // The flag keeps the two accounts from being added again on later tests, since the server
        // and its users persist.
        if (!registered) {
            server.addUser(SELLER, Md5Utils.md5("123456"), "seller");
            server.addUser(BUYER, Md5Utils.md5("123456"), "buyer");
            registered = true;
        }
        asSeller("v2/mall/openStore", "name", "Tea House", "storeAddr", "1 Tea Road", "contact", "seller", "mobile", SELLER);
        // The stock is spliced into the sku JSON, e.g. storeWithGood(5) sends inventory: 5, which
        // orderForMoreThanTheStockRefused then exceeds with six.
        asSeller("v2/mall/uploadCommodity", "commodity", "{spu: {name: 'Green tea', title: 'Green tea', categoryId: 2},"
                + " sku: [{title: 'Green tea', params: '500g', singlePrice: 25, marketPrice: 25, inventory: " + stock + "}]}");
        // The buyer logs in last, so the home intent that fromSettings replays belongs to the
        // buyer.
        login(BUYER);
    }

    static final String SELLER = "13800000011", BUYER = "13800000012";
    /**
     * Static like the server, so registration happens once across the class's tests.
     */
    private static boolean registered;

    /** Whether a view of the given id under the activity's window shows the text. */
    static boolean shows(Activity screen, int id, String text) {
        // True on the first match that find returns; visibility is not checked.
        return find(screen, id, text) != null;
    }

    /** A view under the activity's window or the latest dialog's (where the popups show). */
    static View find(Activity screen, int id, String text) {
        // The activity's window is searched first; a dialog is only searched when nothing matched
        // there.
        View hit = find(screen.getWindow().getDecorView(), id, text);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed latest dialog is ignored, and the activity's result, possibly null, is
        // returned.
        return hit != null || d == null || !d.isShowing() ? hit : find(d.getWindow().getDecorView(), id, text);
    }

    /**
     * Depth-first search in child order, returning the first view whose id matches and, when text
     * is given, which is a TextView with exactly that text; View.NO_ID with a text finds views
     * given no id, as the refund dialogs' buttons.
     */
    static View find(View v, int id, String text) {
        // contentEquals compares the CharSequence itself, so styled text still matches a plain
        // String.
        if (v.getId() == id && (text == null || (v instanceof TextView && text.contentEquals(((TextView) v).getText())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), id, text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The screen the activity started (intents started before it, as the home screen's, are passed over). */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Robolectric records started activities but does not launch them, so the target is built
        // here from the captured intent.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    static Intent started(Activity from, Class<?> screen) throws Exception {
        // A one-element array lets the lambda hand back the matched intent, since a lambda can't
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Each poll removes one intent from the activity's queue, so intents for other screens are
        // lost; a later started(...) for one of them would time out.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The store's good opened from the shop home's list. */
    static ShopGoodDetailActivity openGood(ShopHomeActivity home) throws Exception {
        // At least one row must be laid out before the first child is clicked.
        await(() -> find(home, R.id.rv_shop_home_list, null) != null
                && ((RecyclerView) find(home, R.id.rv_shop_home_list, null)).getChildCount() > 0);
        ((RecyclerView) find(home, R.id.rv_shop_home_list, null)).getChildAt(0).performClick();
        ShopGoodDetailActivity good = next(home, ShopGoodDetailActivity.class);
        // The store name in the detail screen shows that the good's detail has loaded.
        await(() -> shows(good, R.id.detailShopNameTv, "Tea House"));
        return good;
    }

    /** The popup's spec chosen by a finger's tap on its name, given to the popup's window at the name's place. */
    static void chooseSpec(Activity good, String name) {
        // The label is matched by its text in the activity's window or in the showing popup
        // dialog.
        View label = com.yx.talk.OnScreen.shown(find(good, R.id.tv_shop_good_spec_txt, name));
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // Centre of the label in window coordinates, e.g. a label at (100, 40) sized 60 by 20 is
        // tapped at (130, 50).
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up events go to the root of the label's window, so that window's own touch
        // dispatch picks the view, rather than a performClick on the label.
        label.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        label.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the first spec item found, which is the chosen one when the popup lists a single
        // spec.
        assertTrue(find(good, R.id.v_shop_spec_item, null).isSelected());
    }

    /** From the shop entry: the store's good opened from the home list, the good's spec put in the cart. */
    static ShopHomeActivity goodInCart(int count) throws Exception {
        ShopHomeActivity home = fromSettings(R.id.layout_shop, ShopHomeActivity.class);
        ShopGoodDetailActivity good = openGood(home);
        // The cart button opens the spec popup; the good goes into the cart only through the
        // popup's btn_add_shop_cart.
        good.findViewById(R.id.tvCartAdd).performClick();
        await(() -> shows(good, R.id.tv_shop_good_spec_txt, "500g"));
        chooseSpec(good, "500g");
        // The count starts at one, so the plus button is tapped count - 1 times, e.g.
        // goodInCart(6) taps five times.
        for (int i = 1; i < count; i++) find(good, R.id.tv_goods_num_add, null).performClick();
        find(good, R.id.btn_add_shop_cart, null).performClick();
        // Waits for the toast text the app shows once the cart addition is answered.
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        return home;
    }

    /** The buyer saves a default mail address, added from the mine tab's address list; the area from the city picker, which offers the shipped cities. */
    static void saveAddress(ShopHomeActivity home) throws Exception {
        // Position 1 of the mine grid is the shortcut that starts ShopAddressActivity.
        mine(home, 1);
        ShopAddressActivity list = next(home, ShopAddressActivity.class);
        list.findViewById(R.id.right_tv).performClick();
        ShopAddressAddActivity add = next(list, ShopAddressAddActivity.class);
        ((EditText) add.findViewById(R.id.name_et)).setText("Ann");
        ((EditText) add.findViewById(R.id.phone_et)).setText("13900000001");
        // Opens the city picker; committing at once keeps its initial selection, which the next
        // line checks exactly.
        OnScreen.shown(add.findViewById(R.id.area_layout)).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        assertEquals("北京北京东城区", ((TextView) add.findViewById(R.id.area_tv)).getText().toString());
        ((EditText) add.findViewById(R.id.address_et)).setText("2 Leaf Street");
        ((android.widget.Switch) OnScreen.shown(add.findViewById(R.id.is_address_default_st))).setChecked(true);
        OnScreen.shown(add.findViewById(R.id.save_btn)).performClick();
        // The add screen finishes only after the save is answered, so isFinishing marks the
        // address as stored.
        await(add::isFinishing);
        // Back to the home tab, so later helpers start from the shop's home list.
        home.findViewById(R.id.tv_shop_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the cart tab of the shop home and waits for its first store row. */
    static RecyclerView cart(ShopHomeActivity home) throws Exception {
        home.findViewById(R.id.tv_shop_tab_cart).performClick();
        // Each child of carRv is a store's group; a child appears only once the cart request has
        // returned.
        await(() -> find(home, R.id.carRv, null) != null && ((RecyclerView) find(home, R.id.carRv, null)).getChildCount() > 0);
        return (RecyclerView) find(home, R.id.carRv, null);
    }

    @Test
    public void cartOrderConfirmedToSavedAddressListedUnpaid() throws Exception {
        storeWithGood(5);
        // i from 1 to 8 uploads Tea 1 to Tea 8 in category 2 and i = 9 the Kettle in category 3,
        // so with Green tea the first category holds nine goods.
        for (int i = 1; i <= 9; i++) { // more teas than the store page's window holds, then a good of a second category
            asSeller("v2/mall/uploadCommodity", "commodity", "{spu: {name: '" + (i < 9 ? "Tea " + i : "Kettle") + "', categoryId: " + (i < 9 ? 2 : 3) + "},"
                    + " sku: [{params: '1', singlePrice: 5, inventory: 5}]}");
        }
        // Two of Green tea go in the cart before the store is browsed, so confirm later has a cart
        // line to order.
        ShopHomeActivity home = goodInCart(2);
        saveAddress(home);
        // The header of the first cart group opens that group's store.
        cart(home).getChildAt(0).findViewById(R.id.ll_store_nav).performClick();
        ShopDetailActivity store = next(home, ShopDetailActivity.class); // the store's header opens the store
        await(() -> shows(store, R.id.tv_detail_right_name, "Green tea"));
        // canScrollVertically(1) is true only when the list's content extends below its visible
        // area.
        assertTrue(store.rv_shop_detail_right.canScrollVertically(1)); // the first category's goods run past the window
        // Row 1 of the left list is the second category, which holds only the Kettle.
        OnScreen.shown(OnScreen.row(store.rv_shop_detail_left, 1)).performClick();
        await(() -> shows(store, R.id.tv_detail_right_name, "Kettle") && !shows(store, R.id.tv_detail_right_name, "Green tea"));
        // The cart still holds the Green tea, so the order is confirmed from the cart after the
        // store visit.
        ShopOrderConfirmActivity confirm = confirm(home);
        confirm.findViewById(R.id.order_send_btn).performClick();
        ShopPayTypeActivity pay = next(confirm, ShopPayTypeActivity.class);
        pay.findViewById(R.id.sendBtn).performClick();
        await(() -> "支付未成功".equals(ShadowToast.getTextOfLatestToast())); // the Alipay SDK's answer here
        ShopOrderListActivity orders = orderList(home);
        // The order stays listed with the status text the test name calls unpaid.
        await(() -> shows(orders, R.id.tv_status, "待付款"));
    }

    /** The mine tab's order entry. */
    static ShopOrderListActivity orderList(ShopHomeActivity home) throws Exception {
        home.findViewById(R.id.tv_shop_tab_my).performClick();
        // Idling lets the mine page lay out before rl_order is searched.
        shadowOf(Looper.getMainLooper()).idle();
        find(home, R.id.rl_order, null).performClick();
        return next(home, ShopOrderListActivity.class);
    }

    /** The cart's goods, all selected, to the order confirmation (the default address filled in). */
    static ShopOrderConfirmActivity confirm(ShopHomeActivity home) throws Exception {
        cart(home);
        // Select-all is clicked only after cart has waited for the rows, since it selects loaded
        // rows.
        home.findViewById(R.id.cb_include_shopping_car_checked_all).performClick();
        home.findViewById(R.id.tv_include_shopping_car_to_pay).performClick();
        ShopOrderConfirmActivity confirm = next(home, ShopOrderConfirmActivity.class);
        // The name appears only once the default address from saveAddress is loaded, so
        // saveAddress must run before confirm.
        await(() -> shows(confirm, R.id.address_name_tv, "Ann"));
        return confirm;
    }

    @Test
    public void buyNowOpensTheOrderConfirmation() throws Exception {
        storeWithGood(5);
        ShopHomeActivity home = fromSettings(R.id.layout_shop, ShopHomeActivity.class);
        saveAddress(home);
        ShopGoodDetailActivity good = openGood(home);
        // The buy button opens the same spec popup as the cart button; here the popup's
        // btn_add_shop_cart leads straight to the confirmation.
        good.findViewById(R.id.tv_shop_buy).performClick();
        await(() -> shows(good, R.id.tv_shop_good_spec_txt, "500g"));
        chooseSpec(good, "500g");
        find(good, R.id.btn_add_shop_cart, null).performClick();
        ShopOrderConfirmActivity confirm = next(good, ShopOrderConfirmActivity.class);
        await(() -> shows(confirm, R.id.address_name_tv, "Ann"));
    }

    @Test
    public void orderForMoreThanTheStockRefused() throws Exception {
        storeWithGood(5);
        // A cart of six against the stock of five seeded just above.
        ShopHomeActivity home = goodInCart(6);
        saveAddress(home);
        ShopOrderConfirmActivity confirm = confirm(home);
        // Read before sending, so the comparison below shows the refused request stored no order.
        int orders = ShopApi.mall(server.store()).orders.size();
        confirm.findViewById(R.id.order_send_btn).performClick();
        await(() -> "库存不足: Green tea".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, ShopApi.mall(server.store()).orders.size());
        assertTrue(!confirm.isFinishing());
    }

    /** A spec changed in the cart's spec popup is the one the order confirmation lists. */
    @Test
    public void specChangedInTheCartIsTheOneOrdered() throws Exception {
        storeWithGood(5);
        String spu = asSeller("v2/mall/uploadCommodity", "commodity", "{spu: {name: 'Oolong', title: 'Oolong', categoryId: 2},"
                + " sku: [{params: '1kg', singlePrice: 50, marketPrice: 50, inventory: 5}, {params: '250g', singlePrice: 15, marketPrice: 15, inventory: 5}]}")
                .getAsJsonObject("data").get("info").getAsString();
        // Index 1 of the returned sku array is taken as the 250g spec, the second one uploaded.
        String small = asSeller("v2/mall/getCommodityDetailBySpuId", "spuId", spu).getAsJsonObject("data")
                .getAsJsonArray("sku").get(1).getAsJsonObject().get("id").getAsString();
        // A direct login gives the buyer's token apart from the app session login() made.
        String buyer = call("v2/doLogin", null, "mobile", BUYER, "pwd", Md5Utils.md5("123456")).getAsJsonObject("data").get("token").getAsString();
        // The server cart gets the 250g spec without any screen action, so the cart tab loads it
        // from the server.
        call("v2/mall/addShopCart", buyer, "skuId", small, "spuId", spu, "storeId", "0", "cnt", "1"); // put in the cart on another of the buyer's devices
        ShopHomeActivity home = fromSettings(R.id.layout_shop, ShopHomeActivity.class);
        saveAddress(home);
        cart(home);
        // Clicking the spec text of the cart line opens the spec popup over the shop home.
        OnScreen.shown(find(home, R.id.content_tv, "250g")).performClick();
        await(() -> shows(home, R.id.tv_shop_good_spec_txt, "1kg"));
        chooseSpec(home, "1kg");
        // In this popup btn_add_shop_cart applies the changed spec to the existing cart line.
        find(home, R.id.btn_add_shop_cart, null).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopOrderConfirmActivity confirm = confirm(home);
        await(() -> shows(confirm, R.id.tv_params, "1kg"));
    }

    @Test
    public void paidOrderShippedBySellerRefundedThroughRefundScreens() throws Exception {
        storeWithGood(5);
        ShopHomeActivity home = goodInCart(1);
        saveAddress(home);
        // Sending stores an unpaid order; waiting for the pay screen's intent makes sure it exists
        // before the loop changes it.
        confirm(home).findViewById(R.id.order_send_btn).performClick();
        started(home, ShopPayTypeActivity.class);
        // The two ifs run in sequence, so an unpaid order becomes paid and then shipped in the
        // same pass, and an order already paid is shipped too.
        for (ShopApi.Order o : ShopApi.mall(server.store()).orders.values()) {
            if (o.status == ShopApi.UNPAID) o.status = ShopApi.PAID; // paid: set by the test alone
            if (o.status == ShopApi.PAID) o.status = ShopApi.SHIPPED; // the seller ships (no seller screen or endpoint)
        }
        ShopOrderListActivity orders = orderList(home);
        await(() -> shows(orders, R.id.tv_status, "待收货"));
        ((RecyclerView) find(orders, R.id.rv_goods, null)).getChildAt(0).performClick();
        ShopOrderDetailActivity detail = next(orders, ShopOrderDetailActivity.class);
        await(() -> shows(detail, R.id.tv_item_order_bottom_middle, "申请售后"));
        detail.findViewById(R.id.tv_item_order_bottom_middle).performClick();
        ShopRefundGoodsActivity refund = next(detail, ShopRefundGoodsActivity.class);
        // Each selector opens a dialog whose confirm button has no id and reads OK, so it is found
        // by text with View.NO_ID and the picker's default choice is taken.
        refund.findViewById(R.id.ll_sel_type).performClick();
        find(refund, View.NO_ID, "OK").performClick();
        refund.findViewById(R.id.ll_sel_reason).performClick();
        find(refund, View.NO_ID, "OK").performClick();
        refund.findViewById(R.id.sendBtn).performClick();
        // The refund screen finishes only once the request is answered.
        await(refund::isFinishing);
        ShopOrderListActivity after = orderList(home);
        java.util.ArrayList<View> tab = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the tab title, ignoring case;
        // the first one's parent is the tab to turn to.
        after.getWindow().getDecorView().findViewsWithText(tab, "退款/售后", View.FIND_VIEWS_WITH_TEXT);
        OnScreen.turnTo(OnScreen.shown((View) tab.get(0).getParent())); // the after-sales tab
        await(() -> shows(after, R.id.tv_status, "等待商家处理"));
        // The status label sits inside the row; the loop climbs to the view whose parent is the
        // RecyclerView, which takes the row's click.
        View row = find(after, R.id.tv_status, "等待商家处理");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShopRefundDetailActivity state = next(after, ShopRefundDetailActivity.class);
        await(() -> shows(state, R.id.tv_refund_detail_status, "申请已提交，等待商家处理"));
        state.findViewById(R.id.tv_refund_detail_history).performClick(); // the buyer's request in the history
        ShopRefundHistoryActivity history = next(state, ShopRefundHistoryActivity.class);
        await(() -> shows(history, R.id.tv_reason, "退款原因: 商品无货"));
        // Every refund on the server is marked refunded, not only this order's.
        for (ShopApi.Refund f : ShopApi.mall(server.store()).refunds.values()) f.servStatus = ShopApi.SERV_REFUNDED; // the seller refunds (server state)
        row.performClick(); // opened again from the list
        // A new detail screen is built from the new intent, so it loads the changed refund state.
        ShopRefundDetailActivity done = next(after, ShopRefundDetailActivity.class);
        await(() -> shows(done, R.id.tv_refund_detail_status, "退款成功"));
    }

    @Test
    public void buyerChatsWithTheSellerFromTheGood() throws Exception {
        storeWithGood(5);
        // The seller's token is appended to the IM URL, so the socket session is the seller's.
        String token = call("v2/doLogin", null, "mobile", SELLER, "pwd", Md5Utils.md5("123456"))
                .getAsJsonObject("data").get("token").getAsString();
        // onMessage runs on the socket client's thread while await reads the list on the test
        // thread, hence the copy-on-write list.
        final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.java_websocket.client.WebSocketClient seller = new org.java_websocket.client.WebSocketClient(
                java.net.URI.create(server.imUrl() + token)) { // the seller's own IM session
            public void onOpen(org.java_websocket.handshake.ServerHandshake h) {}
            public void onMessage(String s) { received.add(s); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // connectBlocking waits for the handshake and returns false if it fails, failing the test
        // at once.
        assertTrue(seller.connectBlocking());
        ShopGoodDetailActivity good = openGood(fromSettings(R.id.layout_shop, ShopHomeActivity.class));
        good.findViewById(R.id.tvChat).performClick();
        ShopChatActivity chat = next(good, ShopChatActivity.class);
        chat.mEditTextContent.setText("is the tea fresh");
        chat.sendBtn.performClick();
        // Any frame holding the typed text passes; its other fields are not checked.
        await(() -> received.stream().anyMatch(m -> m.contains("is the tea fresh")));
        seller.closeBlocking();
    }

    @Test
    public void buyerPlaysTheSellersVoiceMessage() throws Exception {
        storeWithGood(5);
        String token = call("v2/doLogin", null, "mobile", SELLER, "pwd", Md5Utils.md5("123456"))
                .getAsJsonObject("data").get("token").getAsString();
        final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.java_websocket.client.WebSocketClient seller = new org.java_websocket.client.WebSocketClient(
                java.net.URI.create(server.imUrl() + token)) {
            public void onOpen(org.java_websocket.handshake.ServerHandshake h) {}
            public void onMessage(String s) { received.add(s); }
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        assertTrue(seller.connectBlocking());
        // Every media source gets default media info, so the shadow player accepts the voice URL
        // rather than rejecting an unknown source.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        ShopGoodDetailActivity good = openGood(fromSettings(R.id.layout_shop, ShopHomeActivity.class));
        good.findViewById(R.id.tvChat).performClick();
        ShopChatActivity chat = next(good, ShopChatActivity.class);
        chat.mEditTextContent.setText("is the tea fresh");
        chat.sendBtn.performClick();
        await(() -> received.stream().anyMatch(f -> f.contains("is the tea fresh")));
        // The buyer's frame supplies fromId and bizType for addressing the reply.
        JsonObject asked = JsonParser.parseString(received.stream().filter(f -> f.contains("is the tea fresh")).findFirst().get()).getAsJsonObject();
        JsonObject m = new JsonObject(); // the seller answers with a voice message: its address under "url"
        m.addProperty("msgId", "voice-1");
        m.addProperty("fromType", 1);
        // destId aims the reply at the question's sender.
        m.addProperty("destId", asked.get("fromId").getAsLong());
        m.add("bizType", asked.get("bizType"));
        m.addProperty("messageType", 16);
        JsonObject voice = new JsonObject();
        // content is itself a JSON string; its storeId, when present, is copied into the voice
        // content.
        JsonObject question = JsonParser.parseString(asked.get("content").getAsString()).getAsJsonObject();
        if (question.has("storeId")) voice.add("storeId", question.get("storeId"));
        voice.addProperty("url", "http://localhost/voice-1.amr");
        voice.addProperty("userVoiceTime", 3);
        // Stored as a string, in the same nested form as the question's content.
        m.addProperty("content", voice.toString());
        seller.send(m.toString());
        await(() -> find(chat, R.id.item_voice, null) != null);
        OnScreen.shown(find(chat, R.id.item_voice, null)).performClick();
        // The click must hand the player the URL the reply carried.
        assertEquals("http://localhost/voice-1.amr", com.base.baselib.widgets.ProximityAudioPlayer.getInstance().currentSource);
        seller.closeBlocking();
    }

    @Test
    public void addTileOfTheEvaluationStaysAfterALongPress() throws Exception {
        storeWithGood(5);
        ShopHomeActivity home = goodInCart(1);
        saveAddress(home);
        confirm(home).findViewById(R.id.order_send_btn).performClick();
        started(home, ShopPayTypeActivity.class);
        for (ShopApi.Order o : ShopApi.mall(server.store()).orders.values()) {
            // Unpaid orders jump straight to RECEIVED, the state the not-evaluated entry lists for
            // evaluation.
            if (o.status == ShopApi.UNPAID) o.status = ShopApi.RECEIVED; // paid, shipped and received: set by the test
        }
        home.findViewById(R.id.tv_shop_tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(home, R.id.rl_not_evaluated, null).performClick();
        ShopOrderListActivity orders = next(home, ShopOrderListActivity.class);
        await(() -> shows(orders, R.id.tv_button, "评价订单"));
        find(orders, R.id.tv_button, "评价订单").performClick();
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        android.widget.GridView grid = evaluate.findViewById(R.id.gridView);
        // Kept so that any dialog opened by the long press would change the latest-dialog
        // reference.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The listener is called directly with position 0 and id 0, not through a touch.
        grid.getOnItemLongClickListener().onItemLongClick(grid, OnScreen.shown(grid.getChildAt(0)), 0, 0); // the "add" cell, held
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == before); // no "delete picture?" for it
        // The grid still holds only its one add cell.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void buyerSendsAPictureFromTheChatsAttachmentPanel() throws Exception {
        storeWithGood(5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Added because the storage check reads an external directory and the emulated device
        // starts with none.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // a device has one; the storage check reads it
        ShopGoodDetailActivity good = openGood(fromSettings(R.id.layout_shop, ShopHomeActivity.class));
        good.findViewById(R.id.tvChat).performClick();
        ShopChatActivity chat = next(good, ShopChatActivity.class);
        OnScreen.shown(chat.findViewById(R.id.iv_message)).performClick(); // the "+" beside the message field
        // Runs 100 ms of main-looper time so the opened panel's views are laid out before the
        // picture entry is clicked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        OnScreen.shown(chat.findViewById(R.id.imageGroup)).performClick(); // "Picture" in the panel
        // The captured request is answered below with the picked file, as a gallery screen would
        // return it.
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        java.io.File png = new java.io.File(chat.getCacheDir(), "tea.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            // An 8 by 8 bitmap compressed to PNG gives a real, decodable image file in the cache
            // directory.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(png.getPath());
        // The message count before the picture, so the new message sits at index shown.
        int shown = chat.tblist.size();
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Waits for exactly one new message, at index shown, whose send state reaches 1.
        await(() -> chat.tblist.size() == shown + 1 && chat.tblist.get(shown).getSendState() == 1);
    }
}
