/*
 * Drives the shop screens of the app end to end against a local server. The first setUp seeds the
 * shared server over plain HTTP through call, token and info: two users, one store and one good.
 * Every test then starts with the buyer logged in. Tests open screens through ShopTest and next,
 * find views by id and text with find and shows, and poll with await until network answers arrive.
 * Some tests skip steps the app cannot do by editing ShopApi's in-memory store directly, for
 * example setting order status or adding coupons.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.FreshEventBus;
import com.yx.talk.OnScreen;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.ShopApi;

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

/** The shop's other jobs (search, collection, evaluation, store opening, coupons) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreTest {
    /**
     * Kept in a static field and created on the first setUp, so every test of the class shares one
     * server and sees the users, stores, goods and orders that earlier tests left there.
     */
    private static LocalServer server;
    /**
     * Ids of the seeded store, its good's spu and that spu's only sku, read from the server's
     * answers during the one-time seeding; tests build order requests and coupons from them.
     */
    private static String spuId, skuId, storeId;
    /**
     * Both accounts are registered at seeding with the same password, whose MD5 is what token
     * sends as "pwd".
     */
    static final String SELLER = "13800000021", BUYER = "13800000022";

    /** One server for the class; the seller opens a store and publishes one good once; the buyer logs in. */
    @Before
    public void setUp() throws Exception {
        // Runs before every test, unlike the seeding below.
        FreshEventBus.install();
        // The null check makes the seeding run once per class, so later tests reuse the one store
        // and good instead of opening a second store for the same seller.
        if (server == null) {
            server = LocalServer.start(0);
            server.startSecure(); // the mall's calls go to the app's fixed https host, which loopback-hosts names
            server.addUser(SELLER, Md5Utils.md5("123456"), "seller");
            server.addUser(BUYER, Md5Utils.md5("123456"), "buyer");
            // The seller's token comes from a direct login request, so seeding needs no screen.
            String seller = token(SELLER);
            // openStore answers with the new store's id under data.info.
            storeId = info(call("v2/mall/openStore", seller, "name", "Tea House", "storeAddr", "1 Tea Road"));
            // The commodity goes as one form field holding JSON-like text with unquoted keys and
            // single quotes; the answer's data.info is the new spu id.
            spuId = info(call("v2/mall/uploadCommodity", seller, "commodity", "{spu: {name: 'Green tea', title: 'Green tea',"
                    + " categoryId: 2}, sku: [{title: 'Green tea', params: '500g', singlePrice: 25, marketPrice: 25, inventory: 5}]}"));
            // The upload answer carries no sku id, so the detail is fetched and the first entry of
            // data.sku is taken; the upload sent exactly one sku, so index 0 is it.
            skuId = call("v2/mall/getCommodityDetailBySpuId", seller, "spuId", spuId).getAsJsonObject("data")
                    .getAsJsonArray("sku").get(0).getAsJsonObject().get("id").getAsString();
        }
        // Repeated every test: the server's port list is stored under "portArr" and the host set
        // to localhost before any screen is built.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // Same fixed device id as the marketplace tests set, since the login request sends one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // Each test starts as the buyer; a test that logs in another user, such as the
        // store-opening test, does so after this.
        ShopTest.login(BUYER);
    }

    /**
     * Returns as soon as condition holds. Otherwise it runs main-looper tasks due within the next
     * 20 ms and sleeps 20 ms of real time, so work on other threads can post back. It fails after
     * 15 s, putting the latest toast text into the failure message.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out; last toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }


    /**
     * Logs in over HTTP and returns data.token. If the answer has no data object, Gson returns
     * null and the chained get throws a NullPointerException.
     */
    static String token(String mobile) throws Exception {
        return call("v2/doLogin", null, "mobile", mobile, "pwd", Md5Utils.md5("123456"))
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * For openStore and uploadCommodity, data.info holds the new record's id as a string.
     */
    static String info(JsonObject answer) {
        return answer.getAsJsonObject("data").get("info").getAsString();
    }

    /**
     * Posts params as a form to the server's base URL plus path, pairing them as name, value,
     * name, value. For example, ("v2/doLogin", null, "mobile", m, "pwd", h) sends mobile=m and
     * pwd=h. An odd count throws on the last name. The token header is added only when token is
     * non-null.
     */
    static JsonObject call(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder req = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (token != null) req.header("token", token);
        // A new client per call. The body is read fully inside the try so it is consumed before
        // the response is closed; a non-object JSON answer makes getAsJsonObject throw.
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The shop home from the Me tab's shop entry. */
    static ShopHomeActivity shop() throws Exception {
        // Opens the shop home through ShopTest's settings helper, with the Me tab's shop row as
        // the entry.
        return ShopTest.fromSettings(R.id.layout_shop, ShopHomeActivity.class);
    }

    /**
     * Delegates so both shop test classes open started screens the same way.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return ShopTest.next(from, screen);
    }

    /**
     * Searches the whole decor view, not only the content view, so title bars and fragment views
     * are covered too.
     */
    static boolean shows(Activity screen, int id, String text) {
        return find(screen.getWindow().getDecorView(), id, text) != null;
    }

    /**
     * Checks in depth-first pre-order: the view itself comes before its children, and the first
     * match in child order wins. A null text matches on id alone. Otherwise the view must be a
     * TextView whose text equals it by content, which also compares styled text. Passing
     * View.NO_ID matches views that have no id.
     */
    static View find(View v, int id, String text) {
        if (v.getId() == id && (text == null || (v instanceof TextView && text.contentEquals(((TextView) v).getText())))) return v;
        // Only attached children are walked, so RecyclerView rows that are not laid out are never
        // found.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), id, text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The good opened from the shop home's list. */
    static ShopGoodDetailActivity openGood(ShopHomeActivity home) throws Exception {
        // The list is looked up again on each poll, since it may not exist when the home first
        // shows. The wait needs at least one attached row before row 0 is clicked.
        await(() -> find(home.getWindow().getDecorView(), R.id.rv_shop_home_list, null) != null
                && ((RecyclerView) find(home.getWindow().getDecorView(), R.id.rv_shop_home_list, null)).getChildCount() > 0);
        ((RecyclerView) find(home.getWindow().getDecorView(), R.id.rv_shop_home_list, null)).getChildAt(0).performClick();
        ShopGoodDetailActivity good = next(home, ShopGoodDetailActivity.class);
        // Row 0 may be either good of the store, depending on what earlier tests uploaded; both
        // show the store name this wait checks.
        await(() -> shows(good, R.id.detailShopNameTv, "Tea House"));
        return good;
    }

    @Test
    public void searchFromTheShopHomeFindsThePublishedGood() throws Exception {
        ShopHomeActivity home = shop();
        find(home.getWindow().getDecorView(), R.id.ll_shop_home_search, null).performClick();
        ShopSearchHomeActivity searchHome = next(home, ShopSearchHomeActivity.class);
        EditText box = searchHome.findViewById(R.id.et_search);
        box.setText("tea");
        EditorInfo keyboard = new EditorInfo(); // what the keyboard is told of the field: its action key searches
        android.view.inputmethod.InputConnection typing = box.onCreateInputConnection(keyboard);
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION); // single-line: Enter is the action
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // Fires the action the field declares, as the keyboard's action key would, rather than
        // calling a listener directly.
        typing.performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        ShopSearchActivity search = next(searchHome, ShopSearchActivity.class);
        // The result screen fills from a server answer, so the check polls for a view of that id
        // showing the good's name.
        await(() -> shows(search, R.id.id_7f090ca3, "Green tea"));
    }

    @Test
    public void collectedGoodListedInMyCollection() throws Exception {
        ShopHomeActivity home = shop();
        ShopGoodDetailActivity good = openGood(home);
        good.findViewById(R.id.tv_shop_collection).performClick();
        // The label changes only after the server answers the collect request.
        await(() -> shows(good, R.id.tv_shop_collection, "已收藏"));
        // Entry index 3 of the shop's "my" entries; next below asserts that it starts the
        // collection screen.
        ShopTest.mine(home, 3);
        ShopMyCollectionActivity mine = next(home, ShopMyCollectionActivity.class);
        await(() -> shows(mine, R.id.id_7f090c9a, "Green tea"));
    }

    @Test
    public void receivedOrderEvaluatedAndShownOnTheGood() throws Exception {
        String buyer = token(BUYER);
        call("v2/mall/addMailAddr", buyer, "name", "Ann", "mobile", "13900000001", "addr", "2 Leaf Street", "isDefault", "1");
        call("v2/mall/order", buyer, "commodity", "[{storeId: " + storeId + ", goods: [{spuId: " + spuId + ", skuId: " + skuId + ", count: 1}]}]");
        // Every order still unpaid is moved on, including unpaid ones left in the shared server by
        // earlier tests.
        for (ShopApi.Order o : ShopApi.mall(server.store()).orders.values()) {
            if (o.status == ShopApi.UNPAID) o.status = ShopApi.RECEIVED; // paid, shipped and received: set by the test
        }
        ShopHomeActivity home = shop();
        home.findViewById(R.id.tv_shop_tab_my).performClick();
        // Idling lets the tab's fragment build its view before find walks the window.
        shadowOf(Looper.getMainLooper()).idle();
        find(home.getWindow().getDecorView(), R.id.rl_not_evaluated, null).performClick();
        ShopOrderListActivity orders = next(home, ShopOrderListActivity.class);
        await(() -> shows(orders, R.id.tv_button, "评价订单"));
        find(orders.getWindow().getDecorView(), R.id.tv_button, "评价订单").performClick();
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        ((EditText) evaluate.findViewById(R.id.et_evaluate_evaluate)).setText("fresh and fragrant");
        evaluate.findViewById(R.id.tv_evaluate_post).performClick();
        // Posting ends the evaluate screen only after the server answers, so isFinishing marks the
        // evaluation as stored.
        await(evaluate::isFinishing);
        find(home.getWindow().getDecorView(), R.id.rl_order, null).performClick(); // all orders
        ShopOrderListActivity after = next(home, ShopOrderListActivity.class);
        await(() -> shows(after, R.id.tv_status, "已评价"));
        // A fresh shop home is opened so the good's detail is loaded again, with the new comment.
        ShopGoodDetailActivity good = openGood(shop());
        RecyclerView comments = good.findViewById(R.id.detailCommentRv); // below the window's height: its rows, not views
        // The adapter's data is checked instead of its rows, since the comment list lies below the
        // window and its rows may not be laid out.
        await(() -> ((com.yx.talk.view.adapters.ShopGoodCommentAdapter) comments.getAdapter()).getData().stream()
                .anyMatch(c -> "fresh and fragrant".equals(c.getContent()) && "buyer".equals(c.getUserName())));
    }

    @Test
    public void couponClaimedFromTheGoodListedInMyCoupons() throws Exception {
        // Put into the server's store before the shop opens, so the good's detail loads with the
        // coupon.
        ShopApi.Coupon coupon = new ShopApi.Coupon(); // the seller's web side makes coupons: put in by the test
        coupon.id = 900;
        coupon.storeId = Long.parseLong(storeId);
        coupon.spuId = Long.parseLong(spuId);
        coupon.amount = 5;
        ShopApi.mall(server.store()).coupons.add(coupon);
        ShopHomeActivity home = shop();
        ShopGoodDetailActivity good = openGood(home);
        // The coupon line shows the coupon's amount of 5.
        assertTrue(shows(good, R.id.tv_good_detail_coupon_detail, "商品券立减5元"));
        good.findViewById(R.id.ll_good_detail_coupon).performClick();
        await(() -> ShopTest.find(good, R.id.tv_get, null) != null); // in the popup's dialog
        ShopTest.find(good, R.id.tv_get, null).performClick();
        // The success toast is the only sign that the claim request was answered.
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopTest.mine(home, 5);
        ShopMyCouponActivity mine = next(home, ShopMyCouponActivity.class);
        // Both texts must show in the same poll: the store name from the coupon's storeId and its
        // amount.
        await(() -> shows(mine, R.id.id_7f090c9e, "适用店铺：Tea House") && shows(mine, R.id.id_7f090c9d, "5"));
    }

    /** The option the picker dialog shows first, submitted (its bar's last view). */
    static void pickFirst() {
        // Walks from the dialog's content frame to its first child, then to that view's first
        // child (the bar), then takes the bar's child at index 2. This holds only for that exact
        // layout, and throws if the picker's views change.
        ViewGroup root = (ViewGroup) ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void storeOpenedThroughTheThreeStepsWithUploadedImages() throws Exception {
        // A fresh user with no store, so the three-step flow starts from the beginning; the seller
        // already has one.
        server.addUser("13800000023", Md5Utils.md5("123456"), "opener");
        // Logs in after setUp's buyer login, so the screens opened below act as this user.
        ShopTest.login("13800000023");
        ShopHomeActivity home = shop();
        // Entry index 0 of the shop's "my" entries; next asserts that it starts the my-shop
        // screen.
        ShopTest.mine(home, 0);
        ShopMyShopActivity myShop = next(home, ShopMyShopActivity.class);
        myShop.findViewById(R.id.btn_submit).performClick();
        ShopAuthActivity auth = next(myShop, ShopAuthActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the pager build its first fragment, which is step one.
        View one = auth.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) one.findViewById(R.id.auth_name_et)).setText("Leaf Shop");
        // Each of the three pickers is opened and its first option submitted.
        for (int id : new int[] {R.id.auth_type_ll, R.id.auth_id_ll, R.id.auth_category_ll}) {
            one.findViewById(id).performClick();
            pickFirst();
        }
        one.findViewById(R.id.auth_area_ll).performClick();
        // The area dialog is committed with whatever it preselects.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        ((EditText) one.findViewById(R.id.auth_telname_et)).setText("Ann");
        ((EditText) one.findViewById(R.id.auth_phone_et)).setText("13900000001");
        one.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fixes the view as the step pager; page 1 means step one's submit was accepted.
        assertEquals(1, ((android.support.v4.view.ViewPager) auth.findViewById(2131299964)).getCurrentItem());
        // Step two is submitted without entering anything.
        auth.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View three = auth.getSupportFragmentManager().getFragments().get(2).getView();
        // An 8 by 8 PNG in the cache directory is the one image every upload below picks.
        java.io.File png = new java.io.File(auth.getCacheDir(), "logo.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // External storage and permissions are granted before the taps that open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The screen's bean is held so the waits below can see its image fields fill.
        ShopMyInfoBean bean = auth.bean;
        // For each of the four image rows: tap it, take the activity it started for a result, and
        // answer RESULT_OK with "select_result" holding the PNG's path. Then wait until the bean's
        // matching field is set.
        for (int id : new int[] {R.id.auth_logo_ll, R.id.auth_zl_ll, R.id.auth_id1_ll, R.id.auth_id2_ll}) {
            three.findViewById(id).performClick();
            Intent gallery = shadowOf(auth).getNextStartedActivityForResult().intent;
            shadowOf(auth).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(png.getPath()))));
            // Maps the row id to its field; the last branch covers the second id-card row.
            await(() -> !android.text.TextUtils.isEmpty(id == R.id.auth_logo_ll ? bean.getLogo() : id == R.id.auth_zl_ll ? bean.getBizimg()
                    : id == R.id.auth_id1_ll ? bean.getIdcardimg1() : bean.getIdcardimg2()));
        }
        three.findViewById(R.id.btn_submit).performClick();
        // Submitting step three ends the screen once the server has answered.
        await(auth::isFinishing);
        ShopTest.mine(home, 0); // opened again
        ShopMyShopActivity after = next(home, ShopMyShopActivity.class);
        await(() -> shows(after, R.id.btn_submit, "查看信息"));
        // The logo value the app stored must equal the logo the server's myStore returns, showing
        // the uploaded value reached the store.
        assertEquals(bean.getLogo(), call("v2/mall/myStore", token("13800000023")).getAsJsonObject("data").get("logo").getAsString());
    }

    @Test
    public void clearedSearchHistoryStaysClearedWhenTheSearchIsOpenedAgain() throws Exception {
        ShopHomeActivity home = shop();
        find(home.getWindow().getDecorView(), R.id.ll_shop_home_search, null).performClick();
        ShopSearchHomeActivity searchHome = next(home, ShopSearchHomeActivity.class);
        EditText box = searchHome.findViewById(R.id.et_search);
        box.setText("oolong");
        EditorInfo keyboard = new EditorInfo();
        // Same keyboard action as in the search test, in one chain.
        box.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // The result screen is opened only to clear the started intent; the search is reopened
        // from the home.
        next(searchHome, ShopSearchActivity.class);
        find(home.getWindow().getDecorView(), R.id.ll_shop_home_search, null).performClick(); // opened again: the search is listed
        ShopSearchHomeActivity again = next(home, ShopSearchHomeActivity.class);
        // The history entry is matched as a view with no id showing the searched word.
        assertTrue(shows(again, View.NO_ID, "oolong"));
        again.findViewById(R.id.iv_search_history_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting empties the history layout right away.
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.fl_search_history)).getChildCount());
        find(home.getWindow().getDecorView(), R.id.ll_shop_home_search, null).performClick(); // and once more: still cleared
        ShopSearchHomeActivity last = next(home, ShopSearchHomeActivity.class);
        // A newly opened search screen starts with no history, so the deletion persisted.
        assertEquals(0, ((ViewGroup) last.findViewById(R.id.fl_search_history)).getChildCount());
    }

    @Test
    public void refundPhotoGridKeepsItsAddTileWhenTheTileIsHeldDown() throws Exception {
        String buyer = token(BUYER);
        call("v2/mall/addMailAddr", buyer, "name", "Ann", "mobile", "13900000001", "addr", "2 Leaf Street", "isDefault", "1");
        call("v2/mall/order", buyer, "commodity", "[{storeId: " + storeId + ", goods: [{spuId: " + spuId + ", skuId: " + skuId + ", count: 1}]}]");
        for (ShopApi.Order o : ShopApi.mall(server.store()).orders.values()) {
            // Any unpaid order, including ones left by earlier tests, becomes shipped.
            if (o.status == ShopApi.UNPAID) o.status = ShopApi.SHIPPED; // paid and shipped: set by the test
        }
        ShopOrderListActivity orders = ShopTest.orderList(shop());
        await(() -> shows(orders, R.id.tv_status, "待收货"));
        ((RecyclerView) ShopTest.find(orders, R.id.rv_goods, null)).getChildAt(0).performClick();
        ShopOrderDetailActivity detail = next(orders, ShopOrderDetailActivity.class);
        await(() -> shows(detail, R.id.tv_item_order_bottom_middle, "申请售后"));
        detail.findViewById(R.id.tv_item_order_bottom_middle).performClick();
        ShopRefundGoodsActivity refund = next(detail, ShopRefundGoodsActivity.class);
        android.widget.GridView grid = refund.findViewById(R.id.mGridView);
        // Calls the listener directly at position 0; in an empty grid the only tile is the add
        // tile.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0); // the add tile held down
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (asked instanceof android.support.v7.app.AlertDialog && asked.isShowing()) { // a question, if any, answered yes
            ((android.support.v7.app.AlertDialog) asked).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The add tile must still be the grid's only item.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void orderCancelledAfterASecondPageReloadsTheListWithoutRepeats() throws Exception {
        String seller = token(SELLER), buyer = token(BUYER);
        // A second, cheaper good with enough stock for eleven orders.
        String spu = info(call("v2/mall/uploadCommodity", seller, "commodity", "{spu: {name: 'Oolong', title: 'Oolong',"
                + " categoryId: 2}, sku: [{title: 'Oolong', params: '250g', singlePrice: 5, marketPrice: 5, inventory: 20}]}"));
        String sku = call("v2/mall/getCommodityDetailBySpuId", seller, "spuId", spu).getAsJsonObject("data")
                .getAsJsonArray("sku").get(0).getAsJsonObject().get("id").getAsString();
        call("v2/mall/addMailAddr", buyer, "name", "Ann", "mobile", "13900000001", "addr", "2 Leaf Street", "isDefault", "1");
        for (int i = 0; i < 11; i++) { // more unpaid orders than one page of the list holds
            call("v2/mall/order", buyer, "commodity", "[{storeId: " + storeId + ", goods: [{spuId: " + spu + ", skuId: " + sku + ", count: 1}]}]");
        }
        ShopOrderListActivity orders = ShopTest.orderList(shop());
        RecyclerView[] list = new RecyclerView[1];
        // Several fragments hold a list with this id; the one taken is the last in fragment order
        // that is visible on screen.
        await(() -> {
            for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                View rv = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
                if (rv != null && rv.getGlobalVisibleRect(new android.graphics.Rect())) list[0] = (RecyclerView) rv;
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        // The adapter's list is held, so the size checks below see rows added by paging and
        // reloads.
        java.util.List<com.base.baselib.entry.ShopOrderListBean> rows = ((com.yx.talk.view.adapters.ShopOrderListAdapter) list[0].getAdapter()).getData();
        int all = rows.size();
        OnScreen.row(list[0], all - 1); // scrolled to the end, then a finger pulls the list up for the next page
        OnScreen.pullUp((View) list[0].getParent());
        // The list grew, so the second page loaded.
        await(() -> rows.size() > all);
        int loaded = rows.size();
        OnScreen.row(list[0], 0).findViewById(R.id.tv_cancel).performClick(); // the newest order, unpaid
        // The cancel asks for confirmation in a view found anywhere in the window.
        await(() -> ShopTest.find(orders, R.id.tv_confirm, null) != null);
        ShopTest.find(orders, R.id.tv_confirm, null).performClick();
        // A size different from the paged count shows that the list was reloaded after the cancel.
        await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && rows.size() != loaded);
        java.util.Set<String> numbers = new java.util.HashSet<>();
        // HashSet.add returns false for an order number seen before, so a duplicated row fails
        // with its number.
        for (com.base.baselib.entry.ShopOrderListBean row : rows) assertTrue(row.getOrderNo() + " listed twice", numbers.add(row.getOrderNo()));
    }
    @Test
    public void deletedAfterSaleEntryLeavesTheAfterSaleList() throws Exception {
        String buyer = token(BUYER);
        call("v2/mall/addMailAddr", buyer, "name", "Ann", "mobile", "13900000001", "addr", "2 Leaf Street", "isDefault", "1");
        // Order numbers taken before ordering, so only this test's new order is changed and sent
        // for refund.
        java.util.Set<String> before = new java.util.HashSet<>(ShopApi.mall(server.store()).orders.keySet());
        call("v2/mall/order", buyer, "commodity", "[{storeId: " + storeId + ", goods: [{spuId: " + spuId + ", skuId: " + skuId + ", count: 1}]}]");
        for (java.util.Map.Entry<String, ShopApi.Order> o : ShopApi.mall(server.store()).orders.entrySet()) {
            if (before.contains(o.getKey())) continue;
            o.getValue().status = ShopApi.RECEIVED; // paid, shipped and received: set by the test
            // The refund request is sent over HTTP for the received order, which puts it in the
            // after-sales list.
            call("v2/mall/refundReq", buyer, "orderNo", o.getKey(), "servType", "1", "refundReason", "商品无货");
        }
        ShopOrderListActivity after = ShopTest.orderList(shop());
        java.util.ArrayList<View> tab = new java.util.ArrayList<>();
        after.getWindow().getDecorView().findViewsWithText(tab, "退款/售后", View.FIND_VIEWS_WITH_TEXT);
        // The tab is found by its text; its parent is the view that switches tabs.
        OnScreen.turnTo(OnScreen.shown((View) tab.get(0).getParent())); // the after-sales tab
        await(() -> shows(after, R.id.tv_status, "等待商家处理"));
        View row = find(after.getWindow().getDecorView(), R.id.tv_status, "等待商家处理");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Counted before the delete, so the final check expects exactly one row fewer.
        int rows = list.getAdapter().getItemCount();
        row.findViewById(R.id.tv_del_order).performClick();
        // The confirm view is searched in the latest dialog's own window, not the screen's.
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm, null).performClick();
        await(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Idling after the toast lets the list's update run before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }
}
