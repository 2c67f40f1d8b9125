package com.yx.talk.view.activitys.reliable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.ReliableApi;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A technician joins in the app; a second client (the test's own requests) finds, books and evaluates her. */
@RunWith(RobolectricTestRunner.class)
public class ReliableJoinTest {
    private LocalServer server;

    @Test
    public void technicianJoinsIsFoundBookedPaidAndEvaluated() throws Exception {
        server = LocalServer.start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        server.addUser("13800000002", Md5Utils.md5("123456"), "tech");
        server.addUser("13800000003", Md5Utils.md5("123456"), "buyer");
        ReliableTest.login("13800000002");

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
        ((EditText) one.findViewById(R.id.et_name)).setText("王师傅");
        ((EditText) one.findViewById(R.id.et_card)).setText("110101199001011234");
        ReliableUserJoinTwoActivity two = next(one, ReliableUserJoinTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_phone)).setText("13800000002");
        ReliableUserJoinThreeActivity three = next(two, ReliableUserJoinThreeActivity.class);
        await(() -> three.findViewById(R.id.et) != null);
        ((EditText) three.findViewById(R.id.et)).setText("80");
        three.findViewById(R.id.ok_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureBt).performClick();
        await(three::isFinishing);

        String buyer = login("13800000003"), tech = login("13800000002");
        String jid = post(buyer, "family/getEngineerListByCategoryId", "categoryId", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("jid").getAsString();
        assertTrue(post(buyer, "family/fsearch", "info", "空调维修").get("data").toString().contains(jid));
        String item = post(buyer, "family/getServicePriceByServiceId", "jid", jid, "serviceId", "1111").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        String[] booking = {"jid", jid, "serviceId", "1111", "bookDate", "2026-12-20", "bookTime", "10:00", "items", item};
        assertEquals("请选择服务地址", post(buyer, "family/prebook", booking).get("info").getAsString());
        post(buyer, "family/addHomeAddr", "name", "李", "phone", "13800000003", "addr", "西街2号");
        String addrId = post(buyer, "family/getHomeAddrList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String[] withAddr = java.util.Arrays.copyOf(booking, booking.length + 2);
        withAddr[booking.length] = "addrId";
        withAddr[booking.length + 1] = addrId;
        assertEquals(0, post(buyer, "family/prebook", withAddr).get("code").getAsInt());

        ReliableUserOrderListActivity orders = Robolectric.buildActivity(ReliableUserOrderListActivity.class).setup().get();
        // the "all" tab's list (the pager lays out no height here, so its rows are read from the adapter)
        View all = orders.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> ((RecyclerView) all.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);

        String bookNo = post(tech, "family/getUserPrebookList", "label", "0").getAsJsonObject("data").toString().replaceAll(".*\"bookNo\":\"(\\d+)\".*", "$1");
        post(tech, "family/ackPrebook", "bookNo", bookNo, "opType", "1");
        post(tech, "family/uptEnginStatus", "bookNo", bookNo, "status", "2");
        post(tech, "family/uptEnginStatus", "bookNo", bookNo, "status", "3");
        post(tech, "family/uptUserPrebook", "bookNo", bookNo, "items", "[{\"name\":\"空调维修\",\"amount\":80}]");
        synchronized (server.store()) {
            ReliableApi.of(server.store()).bookings.get(bookNo).bookStatus = ReliableApi.PAID;
        }
        assertEquals(0, post(tech, "family/uptEnginStatus", "bookNo", bookNo, "status", "4").get("code").getAsInt());
        assertEquals(0, post(buyer, "family/addComment", "targetType", "1", "targetId", ChatUtils.getCurrentUserId(), "bookNo", bookNo,
                "starRating", "4", "content", "修得好").get("code").getAsInt());

        ReliableUserDetailActivity page = Robolectric.buildActivity(ReliableUserDetailActivity.class,
                new Intent().putExtra("id", jid)).setup().get();
        await(() -> ((TextView) page.findViewById(R.id.tv_score)).getText().toString().contains("4.0"));
        assertTrue(((TextView) page.findViewById(R.id.tv_count)).getText().toString().contains("1"));
        server.stop();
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
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A second client's session token. */
    private String login(String mobile) throws Exception {
        return post(null, "v2/doLogin", "mobile", mobile, "pwd", Md5Utils.md5("123456")).getAsJsonObject("data").get("token").getAsString();
    }

    /** A form post to the server's API as a second client; answers the envelope. */
    private JsonObject post(String token, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
