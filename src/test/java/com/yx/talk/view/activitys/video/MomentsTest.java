/*
 * Drives the app's moments, short-video and follow screens through Robolectric the way a user taps
 * them, against a LocalServer started for each test, while a second account (the friend) acts
 * directly through HTTP form requests made by call. setUp registers two befriended users, points
 * the app's saved ports and host at that server and logs the friend in for a token; tearDown idles
 * the main looper, closes the app's static IM socket and only then stops the server. Each test
 * logs in through login, reaches a screen with tab, fragment, momentsList or openVideoFeed, and
 * polls with await, which pumps the main looper while replies arrive on other threads. Outcomes
 * are checked in the UI (adapter counts, toasts, started intents) or by asking the server as the
 * friend what it stored or shows.
 */
package com.yx.talk.view.activitys.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.OnScreen.pullUp;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;
import static com.yx.talk.OnScreen.turnTo;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.model.PlayState;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.yx.talk.FreshEventBus;
import com.yx.talk.view.adapters.CircleAdapter;
import com.google.gson.JsonParser;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.stubserver.MapServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.FrientCircleActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.view.fragments.MainFragment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import android.media.MediaMetadataRetriever;
import java.util.Arrays;
import java.util.List;
import com.yx.talk.view.activitys.login.LoginActivity;
import com.yx.talk.view.fragments.DynamicCircleFragment;
import com.yx.talk.view.fragments.FindFragment;
import com.yx.talk.view.fragments.LikeFragment;
import com.yx.talk.view.fragments.PersonalHomeFragment;
import com.yx.talk.view.fragments.RecommendFragment;
import com.yx.talk.view.fragments.WorkFragment;
import com.yx.talk.view.adapters.NewVideoAdapter;
import com.yx.talk.view.fragments.FriendFragment2;
import com.yx.talk.widgets.view.ControllerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;

/** Moments from the home tab against the local server stand-in, a friend acting as a second client. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    /**
     * Plain password typed into the login screen; the server is given Md5Utils.md5 of it and the
     * friend's HTTP login sends the same hash, so both paths must hash it identically.
     */
    private static final String PWD = "abc123";
    /**
     * A fresh server per test: started in setUp, stopped in tearDown; its baseUrl serves both the
     * test's own requests and the URLs handed to the app.
     */
    private LocalServer server;
    /**
     * User ids returned by addUser; the tests compare them as strings with the ids in server JSON
     * and pass them as friendId or userId form values.
     */
    private long me, friend;
    /**
     * Sent as the "token" request header, this makes call act as the friend.
     */
    private String friendToken;

    @Before
    public void setUp() throws Exception {
        // Installed before any screen is built, so it sees the app's events from the start;
        // tearDown's settle pairs with it.
        FreshEventBus.install();
        // a device has an id, which the login request carries
        Settings.Secure.putString(BaseApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Port 0 lets the system choose a free port, so tests never collide on a fixed one;
        // portArr then carries the chosen port to the app.
        server = LocalServer.start(0);
        me = server.addUser("13800000001", Md5Utils.md5(PWD), "Me");
        friend = server.addUser("13800000002", Md5Utils.md5(PWD), "Friend");
        server.befriend(me, friend);
        // The app reads its ports from this saved preference, so it must be stored before the
        // login screen makes its first request.
        SpUtils.put(BaseApp.getInstance(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        PlayState.position = 0; // as in a new process: no video was played yet
        // The friend logs in without a token (null), with the same hashed password; the token is
        // read from data.token of the reply and reused by every friend request in the test.
        friendToken = call(null, "v2/doLogin", "mobile", "13800000002", "pwd", Md5Utils.md5(PWD)).getAsJsonObject("data").get("token").getAsString();
    }

    @After
    public void tearDown() throws Exception {
        // Idled first, so callbacks still queued on the main thread run while the socket and
        // server are still up.
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks be enabled again
        // The app keeps its IM socket in a static: close it with this server, so the next test opens its own.
        if (BaseApp.sClient != null) BaseApp.sClient.closeBlocking();
        // Stopped only after the socket close above, as that close is meant to happen against this
        // server.
        server.stop();
        FreshEventBus.settle(); // late posts land in this test
    }

    /** A form request to the server as the client holding token. */
    private JsonObject call(String token, String path, String... kv) throws Exception {
        // Builds an url-encoded body from key/value pairs: keys are written as given, values are
        // encoded, so ("text", "a b", "priv", "0") gives "text=a+b&priv=0". An odd number of
        // arguments throws at kv[i + 1]; no arguments give an empty body that is still sent.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        c.setDoOutput(true);
        // Only login calls pass null, as an unauthenticated request.
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply as UTF-8 and parses it as one JSON object; getInputStream throws
        // on an HTTP error status, so a refused request fails the test here rather than returning
        // JSON.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // A 20 s wall-clock deadline shared by every wait in this class.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked first, so one that already holds returns without idling;
        // otherwise each round asserts the deadline, runs the main thread's queued work, then
        // sleeps 20 ms so background network threads can move on. The failure message carries the
        // latest toast, which is what the app showed last.
        while (!condition.call()) {
            assertTrue("timed out, last toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in on the login screen, as a user does, and opens the home screen it starts. */
    private MainActivity login() throws Exception {
        // setup() takes the screen through create, start and resume, so its views exist before the
        // fields are filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText("13800000001");
        ((TextView) login.findViewById(R.id.password)).setText(PWD);
        // The click sends the login request; on success the screen starts MainActivity, which is
        // picked up from its shadow below.
        login.findViewById(R.id.login).performClick();
        // A one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes each intent it returns, so intents for other screens started on the way are
        // dropped while polling.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // Built from the very intent the login screen started, so whatever extras it put there
        // reach the home screen.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** The home screen's tab fragment of the given class. */
    private static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        // Only the activity's own fragments are searched, not their children (fragment does that);
        // the first instance of the class wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void momentsTabListsFriendsPosts() throws Exception {
        // The friend posts before the user logs in, so the tab's first load already holds the
        // post.
        call(friendToken, "v2/feed/addFeed", "text", "hello from a friend", "images", "", "priv", "0");
        MainActivity main = login();
        turnTo(main.findViewById(R.id.dynamic_layout));
        RecyclerView list = tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits for more than one item, then requires exactly two: the friend's post plus the
        // list's extra first row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The last shown dialog holding the view id. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        // The loop keeps overwriting found, so the last shown dialog holding the id wins over
        // older ones still showing from earlier taps.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        assertTrue("no dialog", found != null);
        return found;
    }

    /** Opens the moments tab and waits until its list holds n posts. */
    private static RecyclerView momentsList(MainActivity main, int n) throws Exception {
        turnTo(main.findViewById(R.id.dynamic_layout));
        RecyclerView list = tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.recycler_view);
        // Exact equality with n + 1, the extra first row included: n = 1 waits for two items, n =
        // 0 for one.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n + 1);
        return list;
    }

    @Test
    public void textPostReachesFriendAndEmptyOneIsRefused() throws Exception {
        MainActivity main = login();
        momentsList(main, 0);
        // The tab's top-right button opens the dialog of post kinds.
        tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.right).performClick();
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(0).performClick(); // text
        // The post kind chosen in the dialog starts the post screen; that intent builds it.
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // An empty submit: the toast is checked at once, with no await, so the refusal happens
        // before any request.
        send.findViewById(R.id.ok).performClick();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        // Lets the debounced submit button accept the second click.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) send.findViewById(R.id.content_et)).setText("first post");
        send.findViewById(R.id.ok).performClick();
        // The screen finishes once the post has been accepted.
        await(send::isFinishing);
        // Read back through the friend's token, so the assertion proves the friend can see the
        // post, not only that it was stored.
        JsonArray seen = call(friendToken, "feed/getFriendFeed", "friendId", String.valueOf(me)).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, seen.size());
        assertEquals("first post", seen.get(0).getAsJsonObject().get("feedText").getAsString());
    }

    @Test
    public void imagePostUploadsTheImage() throws Exception {
        MainActivity main = login();
        momentsList(main, 0);
        tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.right).performClick();
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(2).performClick(); // image (a divider stands between items)
        // The picture kind starts the same post screen class, checked before building it.
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(SendCircleActivity.class.getName(), image.getComponent().getClassName());
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, image).setup().get();
        // An 8x8 PNG written to the cache gives real bytes to compare after the upload.
        File picture = new File(send.getCacheDir(), "pic.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromGallery(send, picture);
        ((TextView) send.findViewById(R.id.content_et)).setText("with a picture");
        send.findViewById(R.id.ok).performClick();
        await(send::isFinishing);
        JsonObject post = call(friendToken, "feed/getFriendFeed", "friendId", String.valueOf(me)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // feedImgs holds a URL the server serves; the comparison is byte for byte, so any
        // re-encoding of the picture on its way to the server fails it.
        HttpURLConnection img = (HttpURLConnection) new URL(post.get("feedImgs").getAsString()).openConnection();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), img.getInputStream().readAllBytes());
    }

    /** Taps the post screen's "add" cell and answers the gallery it opens with the file, as the user's pick. */
    private static void pickFromGallery(SendCircleActivity send, File file) {
        ShadowEnvironment.addExternalDir("sdcard"); // the device has storage and the user granted the picker's permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = send.findViewById(R.id.grid_view);
        // The grid's last cell is the add cell; performItemClick accepts a null view and goes
        // straight to the item-click listener with that position.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The gallery is started for a result; receiveResult needs that same intent to deliver it
        // with the request code the app used.
        Intent gallery = shadowOf(send).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(file.getPath()));
        // The result carries the picked paths under "select_result", a list holding this one file.
        shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** Taps the row's action button and the popup's item (0 hide, 1 like, 2 comment). */
    private static void rowAction(RecyclerView list, int row, int item) {
        // Row index plus one skips the list's extra first row, so row 0 here is the first post.
        shown(row(list, row + 1).findViewById(R.id.snsBtn)).performClick();
        // The popup is the application's latest popup window; item picks one of three ids, and an
        // item outside 0..2 throws.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(new int[]{R.id.layout_item0, R.id.layout_item1, R.id.layout_item2}[item]).performClick();
    }

    @Test
    public void likeAndCommentOnFriendsPostShow() throws Exception {
        // The new post's id is kept from data.id to read the post back at the end.
        String feedId = call(friendToken, "v2/feed/addFeed", "text", "friend post").getAsJsonObject("data").get("id").getAsString();
        RecyclerView list = momentsList(login(), 1);
        CircleAdapter adapter = (CircleAdapter) list.getAdapter();
        rowAction(list, 0, 1);
        // Adapter data index 0 is the first post: the data leave out the extra first row that row
        // indexes count.
        await(() -> ((MyCircleItem.ListBean) adapter.getDatas().get(0)).getImFeedPraises().size() == 1);
        // Two rounds: "  " is blank, so its toast is asserted, then "nice" is sent; each round
        // opens the popup and the input dialog anew.
        for (String text : new String[]{"  ", "nice"}) { // a blank comment is refused before any request
            rowAction(list, 0, 2);
            Dialog input = dialogWith(R.id.et_input_text);
            ((TextView) input.findViewById(R.id.et_input_text)).setText(text);
            input.findViewById(R.id.btn_send).performClick();
            if (text.isBlank()) assertEquals(list.getContext().getString(R.string.comment_notnull), ShadowToast.getTextOfLatestToast());
        }
        // Only "nice" should have reached the post, so exactly one comment is awaited.
        await(() -> ((MyCircleItem.ListBean) adapter.getDatas().get(0)).getImFeedComments().size() == 1);
        // Read back by the friend: the praise's userId must be the user's id and the comment text
        // the one sent.
        JsonObject feed = call(friendToken, "feed/getOneFeed", "feedId", feedId).getAsJsonObject("data");
        assertEquals(String.valueOf(me), feed.getAsJsonArray("imFeedPraises").get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("nice", feed.getAsJsonArray("imFeedComments").get(0).getAsJsonObject().get("commentText").getAsString());
    }

    @Test
    public void twoPicturePostShowsTappablePicturesThatOpenTheViewer() throws Exception {
        // images takes a comma-separated list, here two pictures served from the server's upload
        // path.
        call(friendToken, "v2/feed/addFeed", "text", "two", "images", server.baseUrl() + "upload/a.jpg," + server.baseUrl() + "upload/b.jpg");
        MainActivity main = login();
        ViewGroup pictures = row(momentsList(main, 1), 1).findViewById(R.id.multiImageView);
        // The picture view's first child is a row group; its second child is the second picture.
        View second = ((ViewGroup) shown(pictures).getChildAt(0)).getChildAt(1);
        // 48 dp in pixels: density 1.0 gives 48, 2.0 gives 96; both sides of the picture must
        // reach it, and the message shows its actual size.
        int finger = Math.round(48 * main.getResources().getDisplayMetrics().density);
        assertTrue(second.getWidth() + "x" + second.getHeight(), second.getWidth() >= finger && second.getHeight() >= finger);
        shown(second).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePagerActivity2.class.getName(), viewer.getComponent().getClassName());
        // The viewer must open at index 1, the second picture; the -1 default shows a missing
        // extra.
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void plainCommentReadsAsNameAndText() throws Exception {
        String feedId = call(friendToken, "v2/feed/addFeed", "text", "dinner").getAsJsonObject("data").get("id").getAsString();
        // The friend comments on the friend's own post, so the name shown is "Friend".
        call(friendToken, "v2/feed/addFeedComment", "feedId", feedId, "text", "Save me a dumpling!");
        View post = row(momentsList(login(), 1), 1);
        ViewGroup comments = post.findViewById(R.id.commentList);
        // The comment row reads name, colon, space, then the text.
        assertEquals("Friend: Save me a dumpling!", ((TextView) shown(comments.getChildAt(0)).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void rowMenusLikeItemReadsLikeThenUnlike() throws Exception {
        call(friendToken, "v2/feed/addFeed", "text", "friend post");
        RecyclerView list = momentsList(login(), 1);
        // The row's action button opens the popup whose second item is like.
        shown(row(list, 1).findViewById(R.id.snsBtn)).performClick();
        View like = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_item1);
        // Before any like, the item reads the zan string.
        assertEquals(list.getContext().getString(R.string.zan), ((TextView) like.findViewById(R.id.tv_circle_title)).getText().toString());
        like.performClick();
        // Waits until the like is in the adapter's data, so the reopened popup reads the new
        // state.
        await(() -> ((MyCircleItem.ListBean) ((CircleAdapter) list.getAdapter()).getDatas().get(0)).getImFeedPraises().size() == 1);
        shown(row(list, 1).findViewById(R.id.snsBtn)).performClick();
        like = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_item1);
        // After the like, the same item reads the cancel string.
        assertEquals(list.getContext().getString(R.string.cancel), ((TextView) like.findViewById(R.id.tv_circle_title)).getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "com.yx.talk.view.activitys.video.fresh") // a sandbox of its own, as a new process: an earlier test's socket reader (a static) may have died on its closed database
    public void friendsLikeAndCommentReachTheUserOverTheSocket() throws Exception {
        // Logs in first, as the user's own token is needed to post.
        MainActivity main = login();
        // The post is made with the user's saved token, so it is the user's own post the friend
        // then reacts to.
        String feedId = call(SpUtils.getToken(main), "v2/feed/addFeed", "text", "my post").getAsJsonObject("data").get("id").getAsString();
        RecyclerView list = momentsList(main, 1);
        CircleAdapter adapter = (CircleAdapter) list.getAdapter();
        await(() -> BaseApp.sClient != null && BaseApp.sClient.isOpen()); // opened by the home screen's resume
        call(friendToken, "v2/feed/addFeedPraise", "feedId", feedId); // notice 38
        call(friendToken, "v2/feed/addFeedComment", "feedId", feedId, "text", "nice"); // notice 37
        // The comment was sent after the praise, so once it shows, the praise is asserted without
        // waiting.
        await(() -> ((MyCircleItem.ListBean) adapter.getDatas().get(0)).getImFeedComments().size() == 1);
        assertEquals(1, ((MyCircleItem.ListBean) adapter.getDatas().get(0)).getImFeedPraises().size());
        await(() -> {
            TextView tip = row(list, 0).findViewById(R.id.tv_item_content);
            // The tip reads the notice count followed by the circle_tips string: "2" for the like
            // and the comment.
            return tip.isShown() && tip.getText().toString().equals("2" + main.getString(R.string.circle_tips));
        });
        // the strip lists the notices; one opens the post with its comment
        shown(row(list, 0).findViewById(R.id.ll_dynamic)).performClick();
        CircleDetailActivity notices = Robolectric.buildActivity(CircleDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = notices.findViewById(R.id.recyclerview);
        // One row per notice: two.
        assertEquals(2, rows.getAdapter().getItemCount());
        shown(row(rows, 0).findViewById(R.id.relative11)).performClick();
        // The post detail is built from the intent the notice row started.
        CirclealldetailActivity post = Robolectric.buildActivity(CirclealldetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        ViewGroup comments = post.findViewById(R.id.comment_list);
        await(() -> comments.getChildCount() == 1);
        // The content view is a group whose first child holds the post text.
        assertEquals("my post", ((TextView) ((ViewGroup) post.findViewById(R.id.content_tv)).getChildAt(0)).getText().toString());
        // The comment shows as name, colon, space, text.
        assertEquals("Friend: nice", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void friendsVideoPostPlaysInThePlayer() throws Exception {
        String clip = server.baseUrl() + "upload/moment.mp4";
        // images holds the cover and video the clip, so the row shows the cover with the clip
        // behind it.
        call(friendToken, "v2/feed/addFeed", "text", "a video", "images", server.baseUrl() + "upload/cover.jpg", "video", clip);
        MainActivity main = login();
        RecyclerView list = momentsList(main, 1);
        shown(row(list, 1).findViewById(R.id.picIv)).performClick(); // the cover
        // The player screen is built from the intent the cover tap started.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // The player must be given the clip URL unchanged.
        assertEquals(clip, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getPrevVideoState()); // started, then resumed with the screen
    }

    @Test
    public void ownVideoPostFromMyMomentsPlaysFromItsDetail() throws Exception {
        MainActivity main = login();
        String clip = server.baseUrl() + "upload/mine.mp4";
        // Posted with the user's own token, so it shows in the user's own moments.
        call(SpUtils.getToken(main), "v2/feed/addFeed", "text", "my video", "images", server.baseUrl() + "upload/cover.jpg", "video", clip);
        meRow(main, R.id.circle_layout).performClick();
        MycircleActivty mine = Robolectric.buildActivity(MycircleActivty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 2); // the header and the post
        // Row 1 is the post; row 0 is the header.
        shown(row(rows, 1).findViewById(R.id.layout_content)).performClick();
        CirclealldetailActivity post = Robolectric.buildActivity(CirclealldetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        View play = post.findViewById(R.id.image_startvideo);
        // The play mark shows once the detail knows the post has a video.
        await(play::isShown);
        ViewGroup cover = post.findViewById(R.id.multiImagView);
        await(() -> cover.getChildCount() > 0); // the post's cover, once its detail is loaded
        shown(cover.getChildAt(0)).performClick();
        // The detail opens PlayerActivity2, another class than the feed's PlayerActivity.
        PlayerActivity2 player = Robolectric.buildActivity(PlayerActivity2.class, shadowOf(post).getNextStartedActivity()).setup().get();
        assertEquals(clip, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }

    @Test
    public void cancelledCropOfANewMomentsCoverKeepsTheCover() throws Exception {
        MainActivity main = login();
        meRow(main, R.id.circle_layout).performClick();
        MycircleActivty mine = Robolectric.buildActivity(MycircleActivty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        shown(row(rows, 0).findViewById(R.id.img_header_cicle)).performClick(); // the cover
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(0).performClick(); // change the cover
        File picture = new File(mine.getCacheDir(), "cover.png");
        // An 8x8 PNG gives the gallery result a real file to point at.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The dialog's choice starts the gallery for a result.
        Intent gallery = shadowOf(mine).getNextStartedActivityForResult().intent;
        shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // After the gallery result the app starts the crop screen for a result; this same intent
        // goes back to receiveResult so the request code matches.
        Intent cropping = shadowOf(mine).getNextStartedActivityForResult().intent;
        com.yx.talk.view.activitys.images.ImageCropViewActivity crop = Robolectric.buildActivity(com.yx.talk.view.activitys.images.ImageCropViewActivity.class, cropping).setup().get();
        // Back out of the crop screen, so it sets whatever result it sets on leaving.
        crop.findViewById(R.id.pre_v_back).performClick(); // the user leaves the crop screen
        // Hands the crop screen's own result code and intent back to My Moments, as the system
        // would.
        shadowOf(mine).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // A fixed 40 × 50 ms = 2 s rather than await: the test expects nothing to change, so there
        // is no condition to poll for.
        for (int i = 0; i < 40; i++) { // time for the upload and the save a kept crop makes
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's stored cover for the user must still be what it was before the test began.
        assertEquals("", call(SpUtils.getToken(main), "feed/getBackImage", "userId", String.valueOf(me)).get("data").getAsString());
    }

    @Test
    public void newPostFromMyMomentsAfterASecondPageListsTheFirstPageOnce() throws Exception {
        MainActivity main = login();
        // Eleven posts: a first page of ten plus one more for the second page.
        for (int i = 0; i < 11; i++) call(SpUtils.getToken(main), "v2/feed/addFeed", "text", "post " + i);
        meRow(main, R.id.circle_layout).performClick();
        MycircleActivty mine = Robolectric.buildActivity(MycircleActivty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        // Header plus ten posts gives eleven items.
        await(() -> rows.getAdapter().getItemCount() == 11); // the header and the first page
        // Row 10 is the last post of the first page, reached before the pull-up.
        row(rows, 10);
        pullUp(mine.findViewById(R.id.refresh));
        // Header plus all eleven posts gives twelve.
        await(() -> rows.getAdapter().getItemCount() == 12);
        // The header's back-image button starts a new post from My Moments.
        shown(row(rows, 0).findViewById(R.id.img_header_back)).performClick();
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(0).performClick(); // the first kind of post
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ((TextView) send.findViewById(R.id.content_et)).setText("one more");
        send.findViewById(R.id.ok).performClick();
        await(send::isFinishing);
        // Waits for the list to change from twelve after the new post.
        await(() -> rows.getAdapter().getItemCount() != 12);
        // Twelve posts now exist, but the list must show only the header plus the first page of
        // ten, eleven items: no page is listed twice.
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void videoPostSubmittedBeforeItsVideoIsRefused() throws Exception {
        MainActivity main = login();
        momentsList(main, 0);
        tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.right).performClick();
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(4).performClick(); // video
        // The video kind starts the same post screen class.
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) send.findViewById(R.id.content_et)).setText("my video");
        send.findViewById(R.id.ok).performClick();
        // Text without a video is refused at once by toast, before any request.
        assertEquals("视频内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenFriendPostLeavesTheFeed() throws Exception {
        call(friendToken, "v2/feed/addFeed", "text", "friend post");
        RecyclerView list = momentsList(login(), 1);
        // Item 0 of the row's popup is hide; its confirm dialog follows.
        rowAction(list, 0, 0);
        // btn_pos is the confirm button of the dialog it sits in.
        dialogWith(R.id.btn_pos).findViewById(R.id.btn_pos).performClick();
        // Only the extra first row is left.
        await(() -> list.getAdapter().getItemCount() == 1);
        // The user's own feed on the server is empty too, so the hide reached the server and not
        // only the list.
        assertEquals(0, call(SpUtils.getToken(BaseApp.getInstance()), "v2/feed/getFeed").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** Opens the short-video feed from Discover and waits until it lists the server's two videos. */
    private VideoActivity openVideoFeed() throws Exception {
        // Two videos is what most tests release before opening the feed.
        return openVideoFeed(2);
    }

    /** Opens the short-video feed from Discover and waits until it lists that many of the server's videos. */
    private VideoActivity openVideoFeed(int videos) throws Exception {
        MainActivity main = login();
        turnTo(main.findViewById(R.id.find_layout));
        // Discover's layout_find item starts the video feed screen.
        tab(main, FindFragment.class).getView().findViewById(R.id.layout_find).performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The feed's list lives in a RecommendFragment inside one of the screen's pages, found
        // through fragment; the wait is for the exact count.
        await(() -> ((RecyclerView) fragment(video, RecommendFragment.class).getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount() == videos);
        return video;
    }

    /** Taps the playing video's author head: the feed's pager turns to her page. */
    private static void toAuthor(VideoActivity video) throws Exception {
        RecyclerView feed = fragment(video, RecommendFragment.class).getView().findViewById(R.id.recyclerview);
        // The head is tapped only once page 0 plays, so the author is the playing video's author.
        playing(feed, 0);
        turnTo(shown(row(feed, 0).findViewById(R.id.iv_head)));
    }

    /** The fragment of the given class inside one of the activity's pages. */
    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity host, Class<F> type) {
        // Checks each top-level fragment, then one level of its children; deeper nesting is not
        // searched, and the first match wins.
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
            for (Fragment f : page.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    /** Waits until the feed's page at position plays, as the feed turns to it; its player. */
    private static VideoView playing(RecyclerView list, int position) throws Exception {
        // A one-element array lets the polling lambda hand the player out.
        VideoView[] player = new VideoView[1];
        await(() -> {
            // Advances the main looper's clock by 20 ms each round so the scroll's frame callbacks
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the scroll's frames
            View page = list.getLayoutManager().findViewByPosition(position);
            // A page not laid out yet gives null; otherwise the first child of its frameLayout is
            // checked.
            View first = page == null ? null : ((ViewGroup) page.findViewById(R.id.frameLayout)).getChildAt(0);
            // The assignment inside the condition keeps the player; after the instanceof check it
            // is never null, so it does not change the result.
            return first instanceof VideoView && (player[0] = (VideoView) first) != null;
        });
        return player[0];
    }

    @Test
    public void videoFeedFromDiscoverListsServerVideos() throws Exception {
        // Released first, so it is the older video; its URL is a relative path.
        call(friendToken, "v2/video/release", "videoText", "another", "videoUrl", "/upload/two.mp4", "videoImgs", "/upload/two.jpg");
        String clip = server.baseUrl() + "upload/clip.mp4";
        call(friendToken, "v2/video/release", "videoText", "a clip", "videoUrl", clip, "videoImgs", "/upload/clip.jpg");
        VideoActivity video = openVideoFeed();
        RecyclerView list = fragment(video, RecommendFragment.class).getView().findViewById(R.id.recyclerview);
        // The later release, "a clip", must come first.
        assertEquals("a clip", ((NewVideoAdapter) list.getAdapter()).getData().get(0).getVideoText()); // newest first
        VideoView[] player = {playing(list, 0)};
        // The page's video has been started once it plays.
        assertEquals(ShadowVideoView.START, shadowOf(player[0]).getCurrentVideoState());
        // once its surface is there, the player opens the clip's URL
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] media = new MediaPlayer[1];
        // Captures the MediaPlayer the VideoView creates, so its data source and looping can be
        // checked.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> media[0] = mp);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player[0]).getFakeSurfaceHolder();
        // surfaceCreated is called by hand for each callback; iterating a copy keeps the loop
        // unaffected if a callback changes the holder's list.
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        assertEquals(DataSource.toDataSource(clip), shadowOf(media[0]).getDataSource());
        // prepared, it loops and the page's cover goes (VideoView's shadow holds the app's prepared listener)
        shadowOf(player[0]).getOnPreparedListener().onPrepared(media[0]);
        // The cover is a sibling of the player inside the same page.
        View cover = ((View) player[0].getParent()).findViewById(R.id.iv_cover);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The cover goes once the prepared callback's work runs on the main looper.
            return cover.getVisibility() == View.GONE;
        });
        // Looping is set when the clip is prepared.
        assertTrue(media[0].isLooping());
        // the controller over it is the one the row bound: it names the clip's author
        assertEquals("Friend", ((ControllerView) ((View) player[0].getParent()).findViewById(R.id.controllerView)).tvNickname.getText().toString());
    }

    @Test
    public void authorsWorkOpensThePlayListAtIt() throws Exception {
        // Released first, so it sits second in a newest-first list.
        call(friendToken, "v2/video/release", "videoText", "older", "videoUrl", "/upload/one.mp4", "videoImgs", "/upload/one.jpg");
        call(friendToken, "v2/video/release", "videoText", "newer", "videoUrl", "/upload/two.mp4", "videoImgs", "/upload/two.jpg");
        VideoActivity video = openVideoFeed();
        toAuthor(video);
        // the playing video's author page lists her works; the second opens the play list at it
        RecyclerView works = fragment(video, WorkFragment.class).getView().findViewById(R.id.recyclerView);
        // The author page lists both of her works.
        await(() -> works.getAdapter().getItemCount() == 2);
        // Row 1 is the second work, the older one.
        shown(row(works, 1)).performClick();
        // The play list screen is built from the intent the work's tap started.
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        RecyclerView pages = fragment(list, RecommendFragment.class).getView().findViewById(R.id.recyclerview);
        // The play list must open at position 1 and play it.
        assertEquals(ShadowVideoView.START, shadowOf(playing(pages, 1)).getCurrentVideoState());
        // Position 1 of the play list holds the older work.
        assertEquals("older", ((NewVideoAdapter) pages.getAdapter()).getData().get(1).getVideoText());
    }

    @Test
    public void followShowsInTheFollowList() throws Exception {
        call(friendToken, "v2/video/release", "videoText", "older", "videoUrl", "/upload/one.mp4", "videoImgs", "/upload/one.jpg");
        call(friendToken, "v2/video/release", "videoText", "newer", "videoUrl", "/upload/two.mp4", "videoImgs", "/upload/two.jpg");
        VideoActivity video = openVideoFeed();
        toAuthor(video);
        // the playing video's author page offers the follow
        View author = fragment(video, PersonalHomeFragment.class).getView();
        TextView follow = author.findViewById(R.id.tvAddfocus), name = author.findViewById(R.id.tvNickname);
        // The follow button is tapped only once both its label and the author's name have loaded.
        await(() -> "+ 关注".contentEquals(follow.getText()) && "Friend".contentEquals(name.getText()));
        follow.performClick();
        // The success toast shows the server accepted the follow.
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        VideoFollowsActivity follows = Robolectric.buildActivity(VideoFollowsActivity.class).setup().get(); // nothing in the app starts it
        RecyclerView list = follows.findViewById(R.id.rec_list);
        // One followed author.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Friend", ((TextView) row(list, 0).findViewById(R.id.follow_name)).getText().toString());
    }

    @Test
    public void authorFollowedEarlierShowsFollowed() throws Exception {
        call(friendToken, "v2/video/release", "videoText", "older", "videoUrl", "/upload/one.mp4", "videoImgs", "/upload/one.jpg");
        call(friendToken, "v2/video/release", "videoText", "newer", "videoUrl", "/upload/two.mp4", "videoImgs", "/upload/two.jpg");
        VideoActivity video = openVideoFeed();
        toAuthor(video);
        TextView follow = fragment(video, PersonalHomeFragment.class).getView().findViewById(R.id.tvAddfocus);
        await(() -> "+ 关注".contentEquals(follow.getText()));
        follow.performClick();
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // the feed opened again: her page says she is followed
        VideoActivity again = openVideoFeed();
        toAuthor(again);
        TextView followed = fragment(again, PersonalHomeFragment.class).getView().findViewById(R.id.tvAddfocus);
        // The button now shows the followed label.
        await(() -> "已关注".contentEquals(followed.getText()));
    }

    @Test
    public void friendsMomentsPageFromHisDetailListsHisPosts() throws Exception {
        call(friendToken, "v2/feed/addFeed", "text", "older");
        call(friendToken, "v2/feed/addFeed", "text", "newer");
        MainActivity main = login();
        // The contacts tab can list the friend only once the friend is in the app's local friend
        // store.
        await(() -> ChatUtils.findFriendById(friend) != null);
        // his row in the contacts tab opens his detail
        turnTo(main.findViewById(R.id.contact_layout));
        RecyclerView contacts = tab(main, FriendFragment2.class).getView().findViewById(R.id.recycler_view);
        View[] row = new View[1];
        await(() -> {
            // Scans the rows laid out now for the friend's name and keeps that row's left part,
            // the tap target.
            for (int i = 0; i < contacts.getChildCount(); i++) {
                TextView name = contacts.getChildAt(i).findViewById(R.id.text_tile);
                if (name != null && "Friend".contentEquals(name.getText())) row[0] = contacts.getChildAt(i).findViewById(R.id.ll_left);
            }
            return row[0] != null;
        });
        // A tap made of raw touch events, DOWN then UP 50 ms later at (5, 5), as the row reads
        // gestures rather than plain clicks.
        long t = SystemClock.uptimeMillis();
        shown(row[0]).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row[0].dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a single tap waits out the double tap
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The album entry of the friend's detail opens the friend's moments page.
        shown(detail.findViewById(R.id.album)).performClick();
        FrientCircleActivity page = Robolectric.buildActivity(FrientCircleActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // Two posts, with no extra row on this page.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Newest first: "newer" at index 0.
        assertEquals("newer", ((MyCircleItem.ListBean) ((com.yx.talk.view.adapters.MycircleAdapter) rows.getAdapter()).getDatas().get(0)).getFeedText());
    }

    @Test
    public void postSeenOnlyByTheFriendChosenInWhoCanSee() throws Exception {
        // A third user, befriended mid-test, who must not see a post not chosen for them.
        long other = server.addUser("13800000003", Md5Utils.md5(PWD), "Other");
        server.befriend(me, other);
        String otherToken = call(null, "v2/doLogin", "mobile", "13800000003", "pwd", Md5Utils.md5(PWD)).getAsJsonObject("data").get("token").getAsString();
        MainActivity main = login();
        // Both friends must be in the local store before the picker lists them.
        await(() -> ChatUtils.findFriendById(other) != null && ChatUtils.findFriendById(friend) != null);
        momentsList(main, 0);
        tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.right).performClick();
        ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(0).performClick(); // text
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Opens the who-can-see screen.
        send.findViewById(R.id.relative_all).performClick();
        // Kept, as the result for this intent is later handed back to the post screen.
        Intent asking = shadowOf(send).getNextStartedActivity();
        CircleLookWhoActivity who = Robolectric.buildActivity(CircleLookWhoActivity.class, asking).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced clicks are enabled again
        who.findViewById(R.id.relative3).performClick(); // only the chosen
        Intent picking = shadowOf(who).getNextStartedActivity();
        SelecteGroupFriendActivity picker = Robolectric.buildActivity(SelecteGroupFriendActivity.class, picking).setup().get();
        // Chooses the picker's entry at index 1 through its click handler; which friend that is
        // comes from the result's uids, not from an assumption.
        picker.onAgreeNewFriendClick(null, 1);
        picker.findViewById(R.id.ok).performClick();
        // The chosen user ids, comma-separated.
        String uids = shadowOf(picker).getResultIntent().getStringExtra("uids");
        // The picker's result goes back to who-can-see, whose ok then returns its own result to
        // the post screen.
        shadowOf(who).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle(); // the debounced clicks are enabled again
        who.findViewById(R.id.ok).performClick();
        shadowOf(send).receiveResult(asking, shadowOf(who).getResultCode(), shadowOf(who).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle(); // the debounced clicks are enabled again
        ((TextView) send.findViewById(R.id.content_et)).setText("for one");
        send.findViewById(R.id.ok).performClick();
        await(send::isFinishing);
        // Splitting "id" or "id1,id2" on commas; exactly one id must be chosen.
        List<String> chosen = Arrays.asList(uids.split(","));
        assertEquals(1, chosen.size());
        // Each friend sees one post if chosen, else none: if uids is the friend's id, the friend
        // reads 1 and Other reads 0.
        for (String[] u : new String[][]{{String.valueOf(friend), friendToken}, {String.valueOf(other), otherToken}}) {
            int seen = call(u[1], "feed/getFriendFeed", "friendId", String.valueOf(me)).getAsJsonObject("data").getAsJsonArray("list").size();
            assertEquals(chosen.contains(u[0]) ? 1 : 0, seen);
        }
    }

    @Test
    public void shortVideoPublishedFromTheVideoFeedIsStored() throws Exception {
        MainActivity main = login();
        turnTo(main.findViewById(R.id.find_layout));
        tab(main, FindFragment.class).getView().findViewById(R.id.layout_find).performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The feed's "+" opens the same post screen class as the moments tab.
        SendCircleActivity send = sendFromTheFeed(video);
        send.findViewById(R.id.ok).performClick();
        // A submit before a clip is picked is refused by the same toast as a moment's video post.
        assertEquals("视频内容不能为空", ShadowToast.getTextOfLatestToast());
        File clip = pickClip(send);
        ((TextView) send.findViewById(R.id.content_et)).setText("my clip");
        send.findViewById(R.id.ok).performClick();
        await(send::isFinishing);
        // The newest video comes first, read through the friend's token.
        JsonObject stored = call(friendToken, "v2/video/lists").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("my clip", stored.get("videoText").getAsString());
        HttpURLConnection got = (HttpURLConnection) new URL(stored.get("videoUrl").getAsString()).openConnection();
        // The stored URL must serve exactly the bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), got.getInputStream().readAllBytes());
    }

    /** The publish screen the video feed's "+" opens. */
    private static SendCircleActivity sendFromTheFeed(VideoActivity video) {
        // The video feed's top-right button opens the publish screen.
        fragment(video, MainFragment.class).getView().findViewById(R.id.right).performClick();
        return Robolectric.buildActivity(SendCircleActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
    }

    /** A clip the user picks from the gallery for the publish screen; its upload is done. */
    private static File pickClip(SendCircleActivity send) throws Exception {
        File clip = new File(send.getFilesDir(), "clip.mp4");
        // Four bytes are enough: the shadows below supply the media data the app reads from the
        // file.
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        // the clip as the device's media framework reads it: 8x8, 3 s, a frame at its middle (the gallery's thumbnail)
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1500000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        pickFromGallery(send, clip);
        // mvediourl is filled once the clip's upload has returned, so the caller can submit at
        // once.
        await(() -> send.mvediourl.length() > 0);
        // Runs the main-thread work left from the upload's reply.
        shadowOf(Looper.getMainLooper()).idle();
        return clip;
    }

    @Test
    public void authorsLikedVideosGrowByAPageWhenPulledUp() throws Exception {
        // Eleven videos, so liked videos span two pages.
        for (int i = 0; i < 11; i++) call(friendToken, "v2/video/release", "videoText", "v" + i, "videoUrl", "/upload/" + i + ".mp4", "videoImgs", "/upload/" + i + ".jpg");
        // Pages 1 and 2 together cover all eleven; the friend likes each one.
        for (String page : new String[]{"1", "2"}) {
            for (JsonElement v : call(friendToken, "v2/video/lists", "page", page).getAsJsonObject("data").getAsJsonArray("list")) {
                call(friendToken, "video/dcPraise", "videoId", v.getAsJsonObject().get("videoId").getAsString());
            }
        }
        // The feed lists ten, a first page.
        VideoActivity video = openVideoFeed(10);
        toAuthor(video);
        // her page's "liked" tab lists the first ten; pulled up at its end, the grid adds the eleventh
        ViewGroup tabs = fragment(video, PersonalHomeFragment.class).getView().findViewById(R.id.tablayout);
        // The second tab in the strip, liked.
        turnTo(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView grid = fragment(video, LikeFragment.class).getView().findViewById(R.id.recyclerview);
        // First page of liked videos: ten.
        await(() -> grid.getAdapter().getItemCount() == 10);
        // Row 9 is the last of the first page, reached before the pull-up.
        row(grid, 9);
        pullUp((View) grid.getParent());
        // The pull-up adds the eleventh.
        await(() -> grid.getAdapter().getItemCount() == 11);
    }

    @Test
    public void pageLeftPastTheEndOfAShorterFeedIsReleased() throws Exception {
        call(friendToken, "v2/video/release", "videoText", "older", "videoUrl", "/upload/one.mp4", "videoImgs", "/upload/one.jpg");
        call(friendToken, "v2/video/release", "videoText", "newer", "videoUrl", "/upload/two.mp4", "videoImgs", "/upload/two.jpg");
        VideoActivity video = openVideoFeed();
        RecyclerView list = fragment(video, RecommendFragment.class).getView().findViewById(R.id.recyclerview);
        // The swipe starts only once page 0 plays.
        playing(list, 0);
        // DOWN at y = 400, then moves from y = 380 to 100 in steps of 20 (fifteen events, from t +
        // 20 to t + 300 ms), UP at y = 100 at t + 320 ms.
        long t = SystemClock.uptimeMillis(); // a swipe up to the last page
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 100, 100, 0));
        // The swipe must end with page 1 playing.
        playing(list, 1);
        // the friend takes both down; the user's own clip published from the feed reloads it with one page
        for (JsonElement v : call(friendToken, "v2/video/lists").getAsJsonObject("data").getAsJsonArray("list")) {
            call(friendToken, "video/removeVideo", "videoId", v.getAsJsonObject().get("videoId").getAsString());
        }
        SendCircleActivity send = sendFromTheFeed(video);
        pickClip(send);
        ((TextView) send.findViewById(R.id.content_et)).setText("mine");
        send.findViewById(R.id.ok).performClick();
        // The feed reloads with one page while the user was on page 1, past its new end.
        await(() -> list.getAdapter().getItemCount() == 1);
        // The one remaining page, position 0, plays.
        assertEquals(ShadowVideoView.START, shadowOf(playing(list, 0)).getCurrentVideoState());
    }

    /** A post written where the phone is carries the place the map names for it. Binds 80 and 443: run under the tls lock. */
    @Test
    public void postWrittenAtAPlaceCarriesItsAddress() throws Exception {
        // Started before the location comes in; stopped in finally, so the map server is freed
        // even when an assertion fails.
        MapServer map = MapServer.start();
        try {
            // Location permissions are granted before the post screen is built, so it can ask for
            // the location.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            MainActivity main = login();
            momentsList(main, 0);
            tab(main, DynamicCircleFragment.class).getView().findViewById(R.id.right).performClick();
            ((ViewGroup) dialogWith(R.id.dialogLayout).findViewById(R.id.dialogLayout)).getChildAt(0).performClick(); // text
            SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            Location fix = new Location(LocationManager.NETWORK_PROVIDER); // the phone is at Tiananmen
            fix.setLatitude(39.9087);
            fix.setLongitude(116.3975);
            // The simulated location goes to the post screen's own LocationManager.
            shadowOf((LocationManager) send.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            TextView place = send.findViewById(R.id.txt_adr_content);
            // Waits until the screen shows the address the map server names for that location.
            await(() -> place.getText().toString().contains("东长安街"));
            ((TextView) send.findViewById(R.id.content_et)).setText("here");
            send.findViewById(R.id.ok).performClick();
            await(send::isFinishing);
            JsonObject post = call(friendToken, "feed/getFriendFeed", "friendId", String.valueOf(me)).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
            // The stored address must be the whole string shown, city and street, exactly.
            assertEquals("北京 · 北京市东城区东长安街", post.get("address").getAsString());
        } finally {
            map.stop();
        }
    }
}
