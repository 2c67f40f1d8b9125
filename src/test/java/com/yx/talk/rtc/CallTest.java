package com.yx.talk.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yhao.floatwindow.FloatWindow;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.videoAndAudio.AudioAnswerActivity;
import com.yx.talk.videoAndAudio.AudioCallActivity;
import com.yx.talk.videoAndAudio.VideoCallActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.MediaStream;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Calls between the app's user and a second client of the local server: outgoing, refused, incoming, push token. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> homes = new java.util.ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final OkHttpClient http = new OkHttpClient();
    private final List<JsonObject> bobFrames = new CopyOnWriteArrayList<>();
    private LocalServer server;
    private long alice, bob;
    private WebSocket bobIm;
    private CallManager bobCall;
    private final boolean[] bobReady = new boolean[1], bobLeftAlone = new boolean[1];
    private Intent mainIntent;

    @Before
    public void setUp() throws Exception {
        FreshEventBus.install();
        server = LocalServer.start(0);
        alice = server.addUser("13800000001", Md5Utils.md5("secret1"), "alice");
        bob = server.addUser("13800000002", Md5Utils.md5("secret2"), "bob");
        server.befriend(alice, bob);
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the ring tones play
        BaseApp.isLive = BaseApp.serviceIsLive = false; // a new process: no call from an earlier test
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        // the call buttons ask all-files access too; a device has shared storage
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // alice signs in on the app's login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        mainIntent = next(login, MainActivity.class);
        // bob is a second client of the server: its login answer's token opens its IM socket
        Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "v2/doLogin").post(new FormBody.Builder()
                .add("mobile", "13800000002").add("pwd", Md5Utils.md5("secret2")).build()).build()).execute();
        String token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        bobIm = http.newWebSocket(new Request.Builder().url(server.imUrl() + token).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                bobFrames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (bobIm != null) bobIm.close(1000, null);
        if (bobCall != null) bobCall.release();
        for (org.robolectric.android.controller.ActivityController<MainActivity> home : homes) home.pause().stop().destroy();
        // The app keeps its IM socket in a static: close it with this server, so the next test opens its own.
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        server.stop();
    }

    /** Opens the home screen, which a test closes again in tearDown (it stays on the EventBus otherwise). */
    private MainActivity home() {
        homes.add(Robolectric.buildActivity(MainActivity.class, mainIntent).setup());
        return homes.get(homes.size() - 1).get();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the screen starts the given activity (other intents it starts are passed over) and returns that intent. */
    private static Intent next(Activity from, Class<?> screen) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The last frame bob got of a message type, or null. */
    private JsonObject bobGot(int type) {
        JsonObject found = null;
        for (JsonObject f : bobFrames) {
            if (f.get("messageType").getAsInt() == type && !f.has("sync")) found = f;
        }
        return found;
    }

    private static String text(JsonObject frame) {
        return JsonParser.parseString(frame.get("content").getAsString()).getAsJsonObject().get("msgString").getAsString();
    }

    /** bob sends alice a call frame of the given type over his IM socket. */
    private void bobSends(int type, String msgString) throws Exception {
        // Alice hears bob only once her IM socket (opened by the home screen's resume) is up.
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen());
        JsonObject content = new JsonObject();
        content.addProperty("msgString", msgString);
        JsonObject f = new JsonObject();
        f.addProperty("msgId", UUID.randomUUID().toString());
        f.addProperty("fromId", bob);
        f.addProperty("fromType", 1);
        f.addProperty("destId", alice);
        f.addProperty("messageType", type);
        f.addProperty("content", content.toString());
        f.addProperty("sendTime", System.currentTimeMillis());
        bobIm.send(f.toString());
    }

    /** Alice starts a voice (or video) call to bob with his detail's call button; her call screen opens once the signalling socket is up. */
    private <T extends Activity> T aliceCallsBob(Class<T> screen) throws Exception {
        final int request = screen == VideoCallActivity.class ? 81 : 80;
        FriendDetailActivity detail = WalletTest.friendDetail(home(), "bob");
        detail.findViewById(request == 81 ? R.id.btn_more_video : R.id.btn_more).performClick();
        T call = Robolectric.buildActivity(screen, next(detail, screen)).setup().get();
        await(() -> bobGot(request) != null);
        assertEquals(alice + "_" + bob, text(bobGot(request)));
        return call;
    }

    /** bob agrees (84 voice, 85 video) and joins the room named in alice's request with his own signalling client. */
    private void bobAgrees(int request, int agree) throws Exception {
        bobCall = new CallManager();
        bobCall.setCallback(new VideoCallback() {
            public void onAddStream(MediaStream stream, String streamId) { }
            public void onRemoveStream(MediaStream stream, String streamId) { }
            public void onReady() { bobReady[0] = true; }
            public void onFailure(String error) { bobLeftAlone[0] = true; }
            public void onDisposed() { }
        });
        bobCall.connect(ServerConfig.getInstance().getWebrtcWsUrl(), null, new com.yx.talk.rtc.callback.CallCallback() {
            public void onSuccess() { }
            public void onFailed(String s) { }
        });
        bobCall.joinRoom(0, text(bobGot(request)));
        bobSends(agree, "同意");
        bobCall.start(app, null);
    }

    @Test
    public void voiceCallAnsweredReachesCallOnBothSidesAndHangUpEndsIt() throws Exception {
        AudioCallActivity call = aliceCallsBob(AudioCallActivity.class);
        bobAgrees(80, 84);
        await(() -> call.findViewById(R.id.rel_call).getVisibility() == View.VISIBLE);
        await(() -> bobReady[0] && CallManager.getInstance().isConnected());
        await(() -> call.findViewById(R.id.duration).getVisibility() == View.VISIBLE);
        // alice hangs up: bob is told (92) and left alone in the room, alice's screen closes
        call.findViewById(R.id.wr_switch_hang_up).performClick();
        await(() -> bobGot(92) != null && bobLeftAlone[0]);
        assertTrue(call.isFinishing());
    }

    /** The signalling server closes its sockets during a call: alice is told the connection failed, and her screen's buttons still answer. */
    @Test
    public void signallingClosedByServerDuringCallIsReported() throws Exception {
        AudioCallActivity call = aliceCallsBob(AudioCallActivity.class);
        bobAgrees(80, 84);
        await(() -> bobReady[0] && CallManager.getInstance().isConnected());
        server.endCalls();
        await(() -> "连接失败，请检查网络，或稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        call.findViewById(R.id.wr_switch_mute).performClick();
        assertFalse(call.isFinishing());
    }

    @Test
    public void videoCallAnsweredReachesCall() throws Exception {
        VideoCallActivity call = aliceCallsBob(VideoCallActivity.class);
        bobAgrees(81, 85);
        await(() -> call.findViewById(R.id.rel_call).getVisibility() == View.VISIBLE && bobReady[0]);
        await(() -> call.findViewById(R.id.cc_call_duration).getVisibility() == View.VISIBLE);
        call.findViewById(R.id.txt_switch_hang_up).performClick();
        await(() -> bobGot(82) != null && call.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.rtc.fresh1") // a sandbox of its own, as a new process: no statics of an earlier test
    public void refusedCallEndsWithRefusedRecord() throws Exception {
        AudioCallActivity call = aliceCallsBob(AudioCallActivity.class);
        bobSends(93, "拒绝");
        await(call::isFinishing);
        await(() -> bobGot(44) != null);
        assertEquals("拒绝通话", text(bobGot(44)));
    }

    /** bob calls alice (80 voice, 81 video): her main screen opens the answer screen, where she answers (84, 85). */
    // The call arrives over the IM socket, from outside the app: the screen its frame starts is built from that intent.
    @Test
    @Config(instrumentedPackages = "com.yx.talk.rtc.fresh2") // a sandbox of its own, as a new process: no statics of an earlier test
    public void incomingVoiceCallOpensAnswerScreen() throws Exception {
        final MainActivity main = home();
        bobSends(80, bob + "_" + alice);
        Intent answer = next(main, AudioAnswerActivity.class);
        assertFalse(answer.getBooleanExtra("videoEnable", true));
        Activity shown = Robolectric.buildActivity(AudioAnswerActivity.class, answer).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rel_answer).getVisibility());
        shown.findViewById(R.id.wr_switch_answer_agree).performClick();
        await(() -> bobGot(84) != null);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rel_call).getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.rtc.fresh4") // a sandbox of its own, as a new process: no statics of an earlier test
    public void callComingDuringACallIsAnsweredBusy() throws Exception {
        aliceCallsBob(AudioCallActivity.class);
        bobSends(81, bob + "_" + alice);
        await(() -> bobGot(87) != null);
    }

    @Test
    public void floatButtonKeepsTheCallInAnOverlayAndShowsTheMainScreen() throws Exception {
        AudioCallActivity call = aliceCallsBob(AudioCallActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        ShadowSettings.setCanDrawOverlays(true);
        call.findViewById(R.id.img_floatView).performClick();
        next(call, MainActivity.class);
        assertTrue(!call.isFinishing());
        FloatWindow.destroy(); // as the call screen does when it comes back or closes
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushTokenReachesServer() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        home();
        await(() -> server.pushDevice(alice).startsWith("huawei:") && server.pushDevice(alice).length() > 10);
    }
}
