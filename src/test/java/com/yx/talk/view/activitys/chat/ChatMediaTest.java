/*
 * Exercises ChatActivity's non-text messages end to end under Robolectric: setUp seeds a
 * LocalServer with two befriended users, logs "me" in through LoginActivity, and keeps the Intent
 * it starts for MainActivity. Each test then opens the chat with the friend through chat(), drives
 * the + bar or an incoming frame, and checks either what the server relayed or what the screen
 * shows. The friend's side is a bare WebSocketClient logged in over HTTP; it only sends, and what
 * the app sent is read back from the server's relay log through frame(). Asynchronous work is
 * waited for by await, which idles the main looper between polls. tearDown closes the app's static
 * IM socket before stopping the server.
 */
package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.message;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.webkit.WebView;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;


import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.FreshEventBus;
import com.yx.talk.R;
import com.yx.talk.geosearch.GeoSearcher;
import com.yx.talk.view.activitys.chat.LocationTianActivity;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.MapServer;
import com.base.baselib.entry.NearLocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.ChatMgrActivity;
import com.yx.talk.view.activitys.complaint.ComplaintActivity;
import com.yx.talk.view.activitys.complaint.ComplaintsActivity;
import com.yx.talk.view.activitys.complaint.ComplaintsHistoryActivity;
import com.yx.talk.sms.SmsTest;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;


/** The chat's other message types, each from ChatActivity's + bar, relayed to the friend and shown in the list. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    /**
     * Per-test stub server holding the accounts, the friendship and the log of relayed frames;
     * port 0 lets the system pick a free port, so tests never collide on a fixed one.
     */
    private LocalServer server;
    /**
     * Ids the server gave the two accounts: frames to the friend are matched on destId == friend
     * in frame(), and frames the friend sends me carry destId me.
     */
    private long me, friend;
    /**
     * The Intent LoginActivity started for MainActivity, set inside setUp's wait and reused as
     * MainActivity's launch Intent in chat().
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        // Paired with FreshEventBus.settle in tearDown, so each test runs between an install and a
        // settle.
        FreshEventBus.install();
        server = LocalServer.start(0);
        // Both accounts get the same password, stored as its MD5 hash; friendSocket logs the
        // second one in by sending the same hash.
        me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        friend = server.addUser("13800000002", Md5Utils.md5("pwd123"), "Friend");
        // contactCardFromFriendPickerSent relies on this friendship, expecting "Friend" in the
        // first row of the friend picker.
        server.befriend(me, friend);
        // a device has an Android id, which the login's installation id is
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Points the app at this run's server ports before any activity is built, since the port
        // changes on every start.
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        // Login runs asynchronously; the click only starts it, and the wait below observes its
        // outcome.
        login.findViewById(R.id.login).performClick();
        // peekNextStartedActivity leaves the Intent queued, so if login started some other
        // activity first, the check keeps seeing that one and the wait runs to its 15 s limit.
        await(() -> {
            home = shadowOf(login).peekNextStartedActivity();
            return home != null && MainActivity.class.getName().equals(home.getComponent().getClassName());
        });
    }

    @After
    public void tearDown() throws Exception {
        // Drains callbacks still posted to the main looper so they run against a live server
        // rather than after it stops.
        shadowOf(Looper.getMainLooper()).idle();
        // the app keeps its IM socket in a static: closed with this server, the next test opens its own
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        // Stopped only after the app's socket has closed.
        server.stop();
        FreshEventBus.settle(); // late posts land in this test
    }

    /**
     * Polls the condition until it holds, failing after 15 s; a condition already true returns at
     * once without idling, and an exception thrown by the condition ends the test.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            // The failure message carries the latest toast, which is where the app reports most
            // errors the test would otherwise not see.
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // Network work finishes on other threads and posts to the paused main looper, where
            // nothing runs until the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the server and the app's network threads time between polls.
            Thread.sleep(20);
        }
    }

    /** The first frame of this message type the server relayed to the friend, or null. */
    private JsonObject frame(int messageType) {
        // An empty needle is contained in every content string, so this returns the first frame of
        // the type addressed to the friend.
        return frame(messageType, "");
    }

    /** The first such frame whose content holds the given text, or null. */
    private JsonObject frame(int messageType, String has) {
        // The relay log is scanned in order and re-parsed on every call, so the earliest match
        // wins and frames that arrive later are seen on the next poll.
        for (String m : server.messages()) {
            JsonObject f = JsonParser.parseString(m).getAsJsonObject();
            // Every relayed frame is read as having messageType, destId and content; a frame
            // missing one of them makes Gson's getAs… calls throw here.
            if (f.get("messageType").getAsInt() == messageType && f.get("destId").getAsLong() == friend
                    && f.get("content").getAsString().contains(has)) return f;
        }
        // Null keeps await polling until the frame arrives.
        return null;
    }

    /** The friend's own IM session, logged in over the API as the app does. */
    private WebSocketClient friendSocket() throws Exception {
        // setDoOutput switches the connection to POST, and the body below is the form the app's
        // login sends.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/doLogin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=13800000002&pwd=" + Md5Utils.md5("pwd123")).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failed login fails the test here; the
        // token sits at data.token in the reply.
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The token is appended to the server's IM URL to open the friend's session; the callbacks
        // stay empty because nothing the friend receives is checked.
        WebSocketClient ws = new WebSocketClient(URI.create(server.imUrl() + token)) {
            public void onOpen(ServerHandshake h) {}
            public void onMessage(String s) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception e) {}
        };
        // connectBlocking waits for the handshake, and a refused session fails the test before any
        // frame is sent.
        assertTrue(ws.connectBlocking());
        return ws;
    }

    /** A text from the friend's session to me. */
    private void say(WebSocketClient ws, String msgId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("fromType", 1);
        m.addProperty("destId", me);
        // Per the doc comment, this sends a text; its body is the msgString field of the content.
        m.addProperty("messageType", 2);
        // The text is pasted into the JSON unescaped, so it must hold no quote or backslash for
        // the content to stay valid.
        m.addProperty("content", "{\"msgString\":\"" + text + "\"}");
        ws.send(m.toString());
    }

    /** The chat opened by tapping the friend's row in the chats tab, with storage, camera and location granted as the + bar asks. */
    private ChatActivity chat(WebSocketClient ws) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The chats tab's list, found as ChatTest finds it.
        RecyclerView rows = ChatTest.chats(main);
        // The greeting creates the friend's row to tap, and it becomes the chat's first message,
        // so every test begins with tblist holding exactly "hi".
        say(ws, "hi-1", "hi");
        ChatActivity chat = ChatTest.tapFirstRow(main, rows);
        // Waits for the history to load before the test adds anything, so the later size checks
        // count from one.
        await(() -> chat.tblist.size() == 1);
        // Gives the device an external storage dir for the media the + bar items write.
        ShadowEnvironment.addExternalDir("sdcard");
        // Granted after the chat opens and before any + bar item is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return chat;
    }

    /** Taps the more button, which shows the + bar 80 ms later. */
    private static void showPlusBar(ChatActivity chat) {
        chat.mess_iv.performClick();
        // Advances the looper's clock by the 80 ms delay so the posted show runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
    }

    /** Taps an item of the + bar's pages, the bar's pager turned to its page as a swipe turns it, and returns what it started for a result. */
    private Intent plus(ChatActivity chat, int page, int id) {
        showPlusBar(chat);
        // Jumping without animation keeps the page settled; as the tests use it, page 0 holds
        // image_group, video_layout and send_location, and page 1 holds send_file, friend_mp and
        // read_delete.
        chat.tbbv.viewPager.setCurrentItem(page, false);
        shown(chat.tbbv.views.get(page).findViewById(id)).performClick();
        // Runs what the click posted, which is where the item starts its activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the started Intent off the queue; tests hand this same Intent back to
        // receiveResult, which matches the result to the request by it. If nothing was started,
        // this throws.
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }


    /** A picture the friend uploaded, as the app uploads one, and sent me in a message of this type (3 an image, 31 burn-after-read). */
    private void sendPicture(WebSocketClient ws, ChatActivity chat, String msgId, int messageType) throws Exception {
        // Uploaded first so the frame points at a file the server actually serves, which the chat
        // then loads.
        String url = uploaded(chat, msgId + ".png");
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("fromType", 1);
        m.addProperty("destId", me);
        m.addProperty("messageType", messageType);
        // The content carries only fileUrl, so the chat has the served URL alone to load the
        // picture from.
        m.addProperty("content", "{\"fileUrl\":\"" + url + "\"}");
        ws.send(m.toString());
    }

    /** The URL of a picture the friend's app uploaded, as the app uploads one. */
    private String uploaded(ChatActivity chat, String name) throws Exception {
        // A single-part multipart POST with boundary "b" and the part named "file", the same
        // request shape as the app's upload.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "chat/uploadFile").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = c.getOutputStream()) {
            // The part's filename is always p.png, whatever name the local file has; name only
            // decides the cache file written.
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(png(chat, name).toPath()));
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The server answers with a data array whose first element is the stored file's URL.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsString();
    }

    /**
     * A frame's content is itself a JSON string, so it is parsed a second time to read a key; a
     * missing key makes getAsString throw.
     */
    private static String content(JsonObject frame, String key) {
        return JsonParser.parseString(frame.get("content").getAsString()).getAsJsonObject().get(key).getAsString();
    }

    /**
     * Writes into the chat's cache dir, replacing any earlier file of that name.
     */
    private static File file(ChatActivity chat, String name, byte[] data) throws Exception {
        File f = new File(chat.getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    /**
     * Each call renders a fresh 8×8 bitmap; receivedBurnAfterReadShownWhileHeldThenRemoved checks
     * that width of 8 on the picture it is shown.
     */
    private static File png(ChatActivity chat, String name) throws Exception {
        File f = new File(chat.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }


    @Test
    public void fileFromFilePickerUploadedSentAndShown() throws Exception {
        ChatActivity chat = chat(friendSocket());
        // send_file on the + bar's second page opens the file picker for a result.
        Intent picker = plus(chat, 1, R.id.send_file);
        File doc = file(chat, "notes.txt", "minutes of the meeting".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(doc.getPath());
        // The picker's result is a "paths" list holding the one file.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        await(() -> frame(4) != null);
        // The name sent is the picked file's own name.
        assertEquals("notes.txt", content(frame(4), "fileName"));
        // The sent file lands after the greeting, at index 1.
        await(() -> chat.tblist.size() == 2 && chat.tblist.get(1).getMessageType() == 4);
        // Downloading from the sent URL and comparing bytes shows that the upload kept the file
        // whole.
        try (InputStream in = new URL(content(frame(4), "fileUrl")).openStream()) {
            assertArrayEquals(Files.readAllBytes(doc.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void locationFromPickerSent() throws Exception {
        ChatActivity chat = chat(friendSocket());
        // The + bar is opened by hand rather than through plus(), because the picker starts only
        // once a location fix arrives, not on the click itself.
        showPlusBar(chat);
        shown(chat.tbbv.views.get(0).findViewById(R.id.send_location)).performClick();
        // the device's network fix opens the picker there
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // simulateLocation hands the fix to the listener the click registered; idling then lets
        // the chat start the picker.
        shadowOf((LocationManager) chat.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(LocationTianActivity.class.getName(), open.getComponent().getClassName());
        LocationTianActivity picker = Robolectric.buildActivity(LocationTianActivity.class, open).setup().get();
        // the map page reports the place under its centre, as its script does
        GeoSearcher map = (GeoSearcher) shadowOf((WebView) picker.findViewById(R.id.web_view)).getJavascriptInterface("AndroidMapJs");
        // The reported place lies at 39.91, 116.41, away from the device's 39.9, 116.4 fix.
        map.getGeoCoderResultByLocation("{\"title\":\"Tower\",\"snippet\":\"1 Main St\",\"latitude\":39.91,\"longitude\":116.41}");
        // Send sets the picker's result, which the chat then receives with the picker's own code
        // and Intent.
        picker.findViewById(R.id.tv_send).performClick();
        shadowOf(chat).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> frame(29) != null);
        assertEquals("Tower", content(frame(29), "district"));
        assertEquals("1 Main St", content(frame(29), "addr"));
        // lut holds 116.41, the reported place's longitude rather than the fix's 116.4, so the
        // frame carries the picked place.
        assertEquals(116.41, Double.parseDouble(content(frame(29), "lut")), 1e-9);
    }

    @Test
    public void contactCardFromFriendPickerSent() throws Exception {
        ChatActivity chat = chat(friendSocket());
        // friend_mp on the second page opens the friend picker for a result.
        Intent open = plus(chat, 1, R.id.friend_mp);
        SelecteLocalFriendActivity picker = Robolectric.buildActivity(SelecteLocalFriendActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown(row(picker.findViewById(R.id.list_friend), 1)).performClick(); // the first friend's row under the list's header
        // The picker answers with result code 10 rather than RESULT_OK, and the chat is handed
        // that same code.
        assertEquals(10, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(open, 10, shadowOf(picker).getResultIntent());
        await(() -> frame(28) != null);
        // "Friend" is the nickname setUp gave the second account.
        assertEquals("Friend", content(frame(28), "nickName"));
    }

    @Test
    public void burnAfterReadImageSent() throws Exception {
        ChatActivity chat = chat(friendSocket());
        // read_delete on the second page opens the image selector; its result uses the
        // "select_result" key, as the gallery's does.
        Intent selector = plus(chat, 1, R.id.read_delete);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png(chat, "burn.png").getPath());
        shadowOf(chat).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        await(() -> frame(31) != null);
        // The URL points into the server's uploaded-files path, which shows that the picture was
        // uploaded before the frame was sent.
        assertTrue(content(frame(31), "fileUrl").contains("/chat/files/"));
    }

    @Test
    public void receivedBurnAfterReadShownWhileHeldThenRemoved() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        // The test's own text sits between the greeting and the burn picture, so the later checks
        // can prove that only the picture was removed.
        chat.mEditTextContent.setText("mine");
        chat.sendBtn.performClick();
        await(() -> chat.tblist.size() == 2);
        sendPicture(ws, chat, "burn-1", 31);
        // tblist then holds "hi", "mine" and the burn picture.
        await(() -> chat.tblist.size() == 3);
        View bubble = shown(message(chat.findViewById(R.id.my_list), 2).findViewById(R.id.image_view)); // the friend's picture
        // A down event with no up stands for the finger holding the bubble.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ImageView held = chat.findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, held.getVisibility());
        // The picture loads from the server after the press, so the test waits for it.
        await(() -> held.getDrawable() != null); // the served picture, while it is held
        // The width of 8 matches png(), showing that the uploaded picture itself is what is
        // displayed.
        assertEquals(8, ((BitmapDrawable) held.getDrawable()).getBitmap().getWidth());
        // Lifting the finger hides the viewer and removes the message.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, chat.findViewById(R.id.imgDelete).getVisibility());
        // From three items back to two; the remaining order, checked below, stays greeting then
        // own text.
        assertEquals(2, chat.tblist.size());
        assertEquals("hi", chat.tblist.get(0).getContent().getMsgString());
        assertEquals("mine", chat.tblist.get(1).getContent().getMsgString());
    }

    @Test
    public void imageViewerShowsOwnSentPictureAndTheFriends() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        sendPicture(ws, chat, "pic-1", 3);
        // The friend's picture is tblist[1].
        await(() -> chat.tblist.size() == 2);
        Intent gallery = plus(chat, 0, R.id.image_group);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png(chat, "mine.png").getPath());
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The own picture is item 2, awaited until its send state reaches 1.
        await(() -> chat.tblist.size() == 3 && chat.tblist.get(2).getSendState() == 1);
        View mine = message(chat.findViewById(R.id.my_list), 2).findViewById(R.id.image_view); // the own picture, held as its local file
        // density converts dp to pixels, so the 48 dp check holds on any screen the runner
        // simulates.
        float dp = chat.getResources().getDisplayMetrics().density;
        await(() -> mine.getHeight() >= 48 * dp); // loaded: a finger's size
        Rect seen = new Rect();
        shown(mine).getGlobalVisibleRect(seen);
        // A visible height equal to the full height means nothing clips the picture.
        assertEquals("the picture stands whole on the screen", mine.getHeight(), seen.height());
        // The tap opens the image viewer as a dialog.
        mine.performClick();
        // the viewer's pager holds the own picture and, beside it, the friend's
        ViewGroup viewer = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The viewer's first child is its pager; both pages must have loaded a drawable, one from
        // the local file and one from the server.
        ViewGroup pager = (ViewGroup) viewer.getChildAt(0);
        await(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void videoRecordedSentWithItsCover() throws Exception {
        ChatActivity chat = chat(friendSocket());
        // video_layout on the first page opens the recorder for a result.
        Intent camera = plus(chat, 0, R.id.video_layout);
        File video = file(chat, "clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        File cover = png(chat, "clip.jpg");
        // The shadow retriever reports a 3000 ms duration for this path, since the bytes are no
        // playable video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // The recorder answers with code 102 and two extras: videoUrl for the clip and path for
        // the cover picture.
        shadowOf(chat).receiveResult(camera, 102, new Intent().putExtra("videoUrl", video.getPath()).putExtra("path", cover.getPath()));
        await(() -> frame(30) != null);
        // vedioUrl is the key the frame uses; the downloaded bytes must equal the clip's.
        try (InputStream in = new URL(content(frame(30), "vedioUrl")).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    /** The picker searches the map service by keyword (within the city its position is in); the place tapped in the list is sent. Binds 80 and 443: run under the tls lock. */
    @Test
    public void locationPickerFindsAPlaceByKeywordAndSendsIt() throws Exception {
        // Stopped in finally, so the ports it binds are freed even when an assertion fails.
        MapServer map = MapServer.start();
        try {
            ChatActivity chat = chat(friendSocket());
            showPlusBar(chat);
            shown(chat.tbbv.views.get(0).findViewById(R.id.send_location)).performClick();
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            shadowOf((LocationManager) chat.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
            LocationTianActivity picker = Robolectric.buildActivity(LocationTianActivity.class, open).setup().get();
            // The place list's adapter is read directly, which lets the test wait on its data.
            RecyclerView places = picker.findViewById(R.id.rv_map_tian);
            BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) places.getAdapter();
            await(() -> list.getData().size() > 0); // the restaurants around here
            ((EditText) picker.findViewById(R.id.et_content)).setText("王府井");
            picker.findViewById(R.id.tv_send).performClick(); // "搜索"
            // The list counts as the search's results only once every entry's snippet holds the
            // keyword, not merely once it changes.
            await(() -> list.getData().stream().allMatch(p -> ((NearLocationBean) p).getSnippet().contains("王府井")));
            int at = 0;
            while (!"王府井百货".equals(((NearLocationBean) list.getData().get(at)).getTitle())) at++;
            shown(row(places, at)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tapped row's mark needs a background to show it was picked.
            View mark = shown(row(places, at).findViewById(R.id.img_select_location));
            assertTrue("the picked place shows its mark", mark.isShown() && mark.getBackground() != null);
            picker.findViewById(R.id.tv_send).performClick(); // "发送"
            shadowOf(chat).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The frame is matched on the place's title, which the content must hold.
            await(() -> frame(29, "王府井百货") != null);
            assertEquals("北京市东城区王府井大街255号", content(frame(29, "王府井百货"), "addr"));
            // 116.4108 is the searched place's longitude, not the fix's, so the frame carries the
            // tapped place.
            assertEquals(116.4108, Double.parseDouble(content(frame(29, "王府井百货"), "lut")), 1e-9);
        } finally {
            map.stop();
        }
    }

    /** A place the friend sent, named with a '#' as house numbers are, opens in the installed map app at its position. */
    @Test
    public void receivedPlaceNamedWithAHouseNumberOpensInTheMapAppAtItsPosition() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installs a package under this name so the place screen treats that map app as present
        // and lists it.
        shadowOf(chat.getPackageManager()).installPackage(amap);
        // the map picture the friend's app uploaded with the place
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "chat/uploadFile").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = c.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"map.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(png(chat, "map.png").toPath()));
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        String url = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsString();
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "place-1");
        m.addProperty("fromType", 1);
        m.addProperty("destId", me);
        m.addProperty("messageType", 29);
        // The district holds a '#' and the content carries lat and lut besides the uploaded map
        // picture's URL.
        m.addProperty("content", "{\"district\":\"3#楼\",\"addr\":\"1 Main St\",\"lat\":39.91,\"lut\":116.41,\"url\":\"" + url + "\"}");
        ws.send(m.toString());
        // The place becomes tblist[1], after the greeting.
        await(() -> chat.tblist.size() == 2);
        View map = message(chat.findViewById(R.id.my_list), 1).findViewById(R.id.image_view);
        // The picture's height stays 0 until it loads, and tapping before then would not open the
        // place.
        await(() -> map.getHeight() > 0); // the map picture loaded
        shown(map).performClick();
        // The place screen is built from the Intent the chat started for it.
        ToLocationActivity place = Robolectric.buildActivity(ToLocationActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        place.findViewById(R.id.locatbt).performClick();
        // Picks that app's item in the chooser dialog the button shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.gaodeitem).performClick();
        Uri go = shadowOf(place).getNextStartedActivity().getData();
        // getQueryParameter decodes its value, and an unencoded '#' would have ended the query;
        // the name district + "," + addr arriving intact shows that it was encoded.
        assertEquals("3#楼,1 Main St", go.getQueryParameter("poiname"));
        // The position reaches the app from the frame's lat and lut.
        assertEquals(39.91, Double.parseDouble(go.getQueryParameter("lat")), 1e-9);
        assertEquals(116.41, Double.parseDouble(go.getQueryParameter("lon")), 1e-9);
    }

    @Test
    public void pictureSentFromTheGalleryLeavesThePickedFileAsItWas() throws Exception {
        ChatActivity chat = chat(friendSocket());
        Intent gallery = plus(chat, 0, R.id.image_group);
        File picked = png(chat, "holiday.png");
        // The file's bytes, kept for comparison after the send.
        byte[] before = Files.readAllBytes(picked.toPath());
        ArrayList<String> result = new ArrayList<>();
        result.add(picked.getPath());
        // The message count before the send, so the new item is awaited at that index.
        int shown = chat.tblist.size();
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        await(() -> chat.tblist.size() == shown + 1 && chat.tblist.get(shown).getSendState() == 1);
        // Sending may process the picture, but it must not write over the picked original.
        assertTrue("the photo in the gallery was written over", java.util.Arrays.equals(before, Files.readAllBytes(picked.toPath())));
    }

    @Test
    public void pictureSentFromTheFilePickerOrAsBurnAfterReadLeavesThePickedFileAsItWas() throws Exception {
        ChatActivity chat = chat(friendSocket());
        File picked = png(chat, "scan.png");
        byte[] before = Files.readAllBytes(picked.toPath());
        ArrayList<String> result = new ArrayList<>();
        result.add(picked.getPath());
        // A picture picked in the file picker goes out as an image frame, type 3, not as a file.
        shadowOf(chat).receiveResult(plus(chat, 1, R.id.send_file), Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", result));
        await(() -> frame(3) != null);
        assertTrue("the file picked in the file picker was written over", java.util.Arrays.equals(before, Files.readAllBytes(picked.toPath())));
        // The same file is sent again as burn-after-read, and it must again be left unchanged.
        shadowOf(chat).receiveResult(plus(chat, 1, R.id.read_delete), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        await(() -> frame(31) != null);
        assertTrue("the photo picked to burn after reading was written over", java.util.Arrays.equals(before, Files.readAllBytes(picked.toPath())));
    }

    /** A voice message the friend sent, tapped in the chat history a complaint from the chat's settings offers to pick from, plays there. */
    @Test
    public void friendsVoiceTappedInTheComplaintsChatHistoryPlays() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        // The voice's URL points into the server's files path.
        String url = server.baseUrl() + "chat/files/v.amr"; // a voice's upload, as the friend's app sends it
        // Type 16 with url, fileUrl and userVoiceTime of 3, sent through ChatTest's helper.
        ChatTest.send(ws, "voice-1", 1, me, 16, "{\"url\":\"" + url + "\",\"fileUrl\":\"" + url + "\",\"userVoiceTime\":3}");
        await(() -> chat.tblist.size() == 2);
        // Row 1 of the history is the voice row tapped.
        View voice = row(complaintsChatHistory(chat).findViewById(R.id.recy_layout), 1).findViewById(R.id.voiceLayout);
        // Every source gets empty media info, so the shadow player can prepare the URL and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the voice's sound
        shown(voice).performClick();
        // Playing is checked on the shared player's singleton right after the click.
        assertTrue(ProximityAudioPlayer.getInstance().isPlaying());
    }

    /** The chat history a complaint from the chat's settings offers to pick messages from. */
    private static Activity complaintsChatHistory(ChatActivity chat) {
        // Walks four screens in turn: the chat's settings, the complaint reasons, the complaint
        // form, and then its chat history, each opened by a click on the one before.
        Activity settings = SmsTest.open(chat, chat.findViewById(R.id.right), ChatMgrActivity.class);
        Activity reasons = SmsTest.open(settings, settings.findViewById(R.id.linear_omplaint), ComplaintActivity.class);
        Activity form = SmsTest.open(reasons, reasons.findViewById(R.id.layout_complaint_fake), ComplaintsActivity.class);
        return SmsTest.open(form, form.findViewById(R.id.rel_layout), ComplaintsHistoryActivity.class);
    }

    /** A video the friend sent, its cover tapped in that chat history, leaves the history open to pick from. */
    @Test
    public void friendsVideoTappedInTheComplaintsChatHistoryLeavesItOpen() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        // The type-30 frame carries the clip's URL, a size of 3000 and an uploaded cover, the
        // field names spelled as the frame uses them.
        ChatTest.send(ws, "video-1", 1, me, 30, "{\"vedioUrl\":\"" + server.baseUrl() + "chat/files/clip.mp4\",\"vedioSize\":3000,\"getVedioBitmapUrl\":\"" + uploaded(chat, "cover.png") + "\"}");
        await(() -> chat.tblist.size() == 2);
        Activity history = complaintsChatHistory(chat);
        View cover = row(history.findViewById(R.id.recy_layout), 1).findViewById(R.id.image_view);
        // The cover has no height until it loads, and tapping earlier would hit nothing.
        await(() -> cover.getHeight() > 0); // the cover loaded
        shown(cover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap the history must still be open with its confirm button shown, so the user
        // can go on picking.
        assertTrue(!history.isFinishing() && history.findViewById(R.id.btn_ok).isShown());
    }

    /** The notice that the friend's Alipay red packet came back, as it reaches me, shows in that chat history. */
    @Test
    public void alipayRedPacketBackNoticeShowsInTheComplaintsChatHistory() throws Exception {
        WebSocketClient ws = friendSocket();
        ChatActivity chat = chat(ws);
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "zfb-back-1");
        m.addProperty("fromType", 1);
        m.addProperty("destId", me);
        // A type-307 frame whose msgString is empty.
        m.addProperty("messageType", 307);
        m.addProperty("content", "{\"msgString\":\"\"}");
        ws.send(m.toString());
        await(() -> chat.tblist.size() == 2);
        TextView notice = row(complaintsChatHistory(chat).findViewById(R.id.recy_layout), 1).findViewById(R.id.prompt_text);
        // The shown text comes from the app's string resource, since the frame carries no text of
        // its own.
        assertEquals(chat.getString(R.string.red_package_overtime_zfb_already_back), shown(notice).getText().toString());
    }
}
