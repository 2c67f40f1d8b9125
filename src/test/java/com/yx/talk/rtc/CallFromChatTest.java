/*
 * Drives a voice call from end to end against a local stub server. alice goes through the app's
 * real login, home, friend detail, chat and call screens. bob is played by a raw OkHttp IM socket
 * plus a CallManager of his own. setUp seeds two befriended users, points the app at the server
 * and logs bob in over HTTP. The test then waits on the frames bob receives and on the call
 * screen's views. bobAgrees must run only after bob holds the request frame, since it reads the
 * room name from it.
 */
package com.yx.talk.rtc;

import static org.junit.Assert.assertEquals;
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
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.videoAndAudio.AudioCallActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.user.pay.WalletTest;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.webrtc.MediaStream;

import java.time.Duration;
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

/** A voice call started as a user starts it: from the chat with a friend, through its "+" bar (its own JVM: it leaves call state behind). */
@RunWith(RobolectricTestRunner.class)
public class CallFromChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final OkHttpClient http = new OkHttpClient();
    /**
     * OkHttp's socket thread fills this list while the test thread iterates it in bobGot, so a
     * copy-on-write list avoids ConcurrentModificationException.
     */
    private final List<JsonObject> bobFrames = new CopyOnWriteArrayList<>();
    private LocalServer server;
    private long alice, bob;
    private WebSocket bobIm;
    private CallManager bobCall;
    /**
     * These are one-element arrays so the anonymous VideoCallback in bobAgrees can set them and
     * the await lambdas can read them.
     */
    private final boolean[] bobReady = new boolean[1], bobLeftAlone = new boolean[1];
    /**
     * It is kept as a controller rather than the bare activity so tearDown can take the chat
     * screen through pause, stop and destroy.
     */
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        alice = server.addUser("13800000001", Md5Utils.md5("secret1"), "alice");
        bob = server.addUser("13800000002", Md5Utils.md5("secret2"), "bob");
        // alice reaches bob's detail screen through her friends, so the two must be friends before
        // she logs in.
        server.befriend(alice, bob);
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // Without a media info provider, Robolectric's media player shadow fails on unknown
        // sources; this one gives every source default info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the ring tones play
        // Both static flags are cleared so that values left by another test in the same JVM do not
        // carry over.
        BaseApp.isLive = BaseApp.serviceIsLive = false;
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        // the voice call button asks all-files access; a device has shared storage
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // bob is a second client of the server: its login answer's token opens its IM socket
        Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "v2/doLogin").post(new FormBody.Builder()
                .add("mobile", "13800000002").add("pwd", Md5Utils.md5("secret2")).build()).build()).execute();
        // Reads data.token from the login answer; a missing field throws here and fails setUp.
        String token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The IM address is the server's imUrl with bob's token appended.
        bobIm = http.newWebSocket(new Request.Builder().url(server.imUrl() + token).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Every text frame must be a JSON object; anything else throws on the socket
                // thread and is not recorded.
                bobFrames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
    }

    @After
    public void tearDown() {
        // chat is still null when a test fails before the chat screen is built.
        if (chat != null) chat.pause().stop().destroy();
        if (bobIm != null) bobIm.close(1000, null);
        // bobCall is set only once bobAgrees has run.
        if (bobCall != null) bobCall.release();
        server.stop();
    }

    /**
     * Unlike a clock-advancing wait, this runs only the main looper tasks already due, for up to
     * 20 seconds; the failure message carries the latest toast.
     */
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
            // Drains every intent started so far and keeps the last matching one; intents that do
            // not match are consumed and lost to later calls.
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
            // Frames with a sync field are skipped, and the last match wins, so a repeated type
            // yields the newest frame.
            if (f.get("messageType").getAsInt() == type && !f.has("sync")) found = f;
        }
        return found;
    }

    private static String text(JsonObject frame) {
        // content is itself a JSON string; its msgString holds the text, such as the room name in
        // a type 80 frame.
        return JsonParser.parseString(frame.get("content").getAsString()).getAsJsonObject().get("msgString").getAsString();
    }

    /** bob agrees to the voice call (84) and joins the room named in alice's request (80) with his own signalling client. */
    private void bobAgrees() {
        // This is a new instance for bob, separate from the shared CallManager.getInstance() that
        // the test later checks on alice's side.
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
        // The room name is the msgString of alice's request frame, so bob joins the same room she
        // opened.
        bobCall.joinRoom(0, text(bobGot(80)));
        JsonObject content = new JsonObject();
        content.addProperty("msgString", "同意");
        JsonObject f = new JsonObject();
        f.addProperty("msgId", UUID.randomUUID().toString());
        f.addProperty("fromId", bob);
        f.addProperty("fromType", 1);
        f.addProperty("destId", alice);
        // The answer frame takes the shape of the frames bob receives: ids, type, content as a
        // JSON string and send time.
        f.addProperty("messageType", 84);
        f.addProperty("content", content.toString());
        f.addProperty("sendTime", System.currentTimeMillis());
        bobIm.send(f.toString());
        bobCall.start(app, null);
    }

    @Test
    public void voiceCallFromChatPlusBarIsAnsweredAndHungUp() throws Exception {
        // alice signs in; her home screen opens the IM socket
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        // Building MainActivity from the intent the login screen started passes that intent's
        // extras on to the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup().get();
        // she opens her chat with bob from his detail, its "+" bar, and taps voice call
        FriendDetailActivity detail = WalletTest.friendDetail(main, "bob");
        detail.findViewById(R.id.sure).performClick();
        chat = Robolectric.buildActivity(ChatActivity.class, next(detail, ChatActivity.class)).setup();
        chat.get().mess_iv.performClick();
        // idleFor advances the looper clock; the idle in await never does, so without this step
        // the delayed bar would never appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80)); // the bar shows 80 ms later
        chat.get().tbbv.ll_voice_call.performClick();
        AudioCallActivity call = Robolectric.buildActivity(AudioCallActivity.class, next(chat.get(), AudioCallActivity.class)).setup().get();
        await(() -> bobGot(80) != null);
        // The room is named after the caller's id, then the callee's; ids 1 and 2 from addUser
        // would give "1_2".
        assertEquals(alice + "_" + bob, text(bobGot(80)));
        bobAgrees();
        // The waits run in order: the in-call view shows, then both signalling sides report ready
        // and connected, then the duration timer appears.
        await(() -> call.findViewById(R.id.rel_call).getVisibility() == View.VISIBLE);
        await(() -> bobReady[0] && CallManager.getInstance().isConnected());
        await(() -> call.findViewById(R.id.duration).getVisibility() == View.VISIBLE);
        // alice hangs up: bob is told (92) and left alone in the room, alice's screen closes
        call.findViewById(R.id.wr_switch_hang_up).performClick();
        // Both conditions must hold: bob's IM socket received the type 92 frame and his
        // CallManager reported onFailure.
        await(() -> bobGot(92) != null && bobLeftAlone[0]);
        // No wait is needed here because the previous await already ran the looper after the
        // hang-up click.
        assertTrue(call.isFinishing());
    }
}
