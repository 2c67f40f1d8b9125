/*
 * Runs the emoji SDK end to end under Robolectric against a LocalServer that is started for each
 * test and stopped after it. setUp also initializes the SDK with an app id and secret and builds a
 * plain Activity, which hosts views and records the screens started from it. The helpers await,
 * view, openDetail and download walk the SDK's screens as a user would, reading parts through the
 * name-to-id maps that the view factories put in each root's tag. The tests cover the panel, the
 * detail screen, message text, token handling, download failure, the keyword popup and event
 * storage.
 */
package app.emoji.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.ui.keyboard.BQMMKeyboard;
import com.ixdetec.bqmmsdk.ui.store.EmojiDetail;
import com.ixdetec.bqmmsdk.ui.store.EmojiPackageDetail;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;
import com.ixdetec.bqmmsdk.widget.EmojiSpan;
import com.yx.talk.stubserver.LocalServer;

import app.emoji.loader.AppConfig;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCountInfo;
import app.oauth.api.CheckPackageApi;
import app.oauth.api.OAuthClient;
import app.oauth.api.OAuthClientBase;
import app.oauth.api.TypedCallback;
import app.popup.PopupManager;
import app.stats.EventTracker;
import emoji.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The emoji SDK against the local stand-in of its server: token, package download into the panel, detail, message text.
 * The SDK's own views and entry points on a plain host; the app's way to them (a chat's panel, a sticker tapped in it) is in EmojiChatTest.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiSdkTest {
    private LocalServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        server.startSecure(); // the SDK's fixed https base, which loopback-hosts names
        // Each test starts with these credentials; refusedTokenGrantFailsTheRequest initializes
        // again to change them.
        EmojiSdk.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-1", "secret-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition for up to 15 s. Each round first checks the deadline, then idles the
     * main looper so that handler messages posted by worker threads get handled, then sleeps 20 ms
     * to let those threads run. A condition that is already true returns at once, without idling.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static View view(Activity screen, String name) {
        // The first child of the content frame is the root the screen set. Its tag is the
        // name-to-id map, and a name missing from the map makes get return null, which fails when
        // it is unboxed to the int id.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return root.findViewById(((Map<String, Integer>) root.getTag()).get(name));
    }

    /** Opens an emoji's detail screen as a sticker tap does, and waits until it shows the emoji's package or its error bar. */
    private EmojiDetail openDetail(String code) throws Exception {
        EmojiSdk.getInstance().openEmojiDetail(activity, code);
        // Robolectric only records the intent a screen starts, so the detail screen is built by
        // hand from the next recorded intent; each call takes one intent off, so repeated calls
        // get their own screens.
        final EmojiDetail detail = Robolectric.buildActivity(EmojiDetail.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> view(detail, "singleEmojiDetailButtomPackageInfo").getVisibility() == View.VISIBLE || view(detail, "singleEmojiDetailButtomErrorLayout").getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Downloads the package of an emoji from the store (detail screen, then package screen's button) into the SDK's store. */
    private void download(String code) throws Exception {
        EmojiDetail detail = openDetail(code);
        view(detail, "singleEmojiDetailButtonDownload").performClick();
        final EmojiPackageDetail screen = Robolectric.buildActivity(EmojiPackageDetail.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The click waits until the package screen has enabled its download button.
        await(() -> view(screen, "emojiDetailButtonDownload").isEnabled());
        view(screen, "emojiDetailButtonDownload").performClick();
        // The package guid is the code up to its first underscore, so "dog_hi" gives "dog"; for a
        // code without one, indexOf returns -1 and substring throws.
        final String guid = code.substring(0, code.indexOf('_'));
        // The download counts as finished once the store holds four emojis for that package, the
        // count these tests expect from the server.
        await(() -> EmojiDao.getInstance().findEmojisByPackage(guid).size() == 4);
    }

    @Test
    public void downloadedPackageJoinsPanelAndTapSendsIt() throws Exception {
        BQMMKeyboard keyboard = new BQMMKeyboard(activity);
        activity.setContentView(keyboard);
        EmojiSdk sdk = EmojiSdk.getInstance();
        BQMMEditView edit = new BQMMEditView(activity);
        BQMMSendButton send = new BQMMSendButton(activity);
        sdk.bindEditView(edit);
        sdk.bindKeyboardView(keyboard);
        sdk.setSendButton(send);
        sdk.bindViews();
        final List<Emoji> sent = new ArrayList<>();
        final List<Object> mixed = new ArrayList<>();
        sdk.setSendListener(new EmojiSendCallback() {
            @Override
            public void onEmojiSelected(Emoji emoji) {
                sent.add(emoji);
            }

            @Override
            public void onContentChanged(List<Object> contentList, boolean emojiTextOnly) {
                mixed.addAll(contentList);
            }
        });
        download("dog_hi");
        // The finished download must have obtained a token, and the stored emoji's thumbnail must
        // exist as a file on disk.
        assertNotNull(AppConfig.getInstance().getAccessToken());
        Emoji stored = EmojiDao.getInstance().findEmojisByCode("dog_hi").get(0);
        assertTrue(new File(stored.getPathofThumb()).isFile());
        // The keyboard's first child is its grid. The wait ends when the grid shows the four new
        // emojis with dog_hi first, and tapping position 0 must hand that emoji to
        // onEmojiSelected.
        final GridView grid = (GridView) keyboard.getChildAt(0);
        await(() -> grid.getAdapter().getCount() == 4 && "dog_hi".equals(((Emoji) grid.getAdapter().getItem(0)).getEmoCode()));
        grid.performItemClick(null, 0, 0);
        assertEquals("dog_hi", sent.get(0).getEmoCode());

        // typed text is sent through the send button; a sticker package's code stays text in it
        edit.setText("hi[dog_hi]");
        send.performClick();
        assertEquals("[hi[dog_hi]]", mixed.toString());
    }

    @Test
    public void emojiDetailShowsEmojiAndItsPackageOrTheErrorBar() throws Exception {
        EmojiDetail detail = openDetail("cat_hi");
        // The name is read after openDetail's wait, but the sticker loads later, so it has its own
        // wait for exactly one EmojiSpan.
        assertEquals("猫咪", ((TextView) view(detail, "singleEmojiDetailTextViewName")).getText().toString());
        final TextView sticker = (TextView) view(detail, "singleEmojiDetailGifMovieView");
        await(() -> sticker.getText() instanceof Spanned && ((Spanned) sticker.getText()).getSpans(0, sticker.length(), EmojiSpan.class).length == 1);
        assertEquals(View.GONE, view(detail, "singleEmojiDetailButtomErrorLayout").getVisibility());

        // The same host activity serves the second lookup; an unknown code must show the error bar
        // and must not show the package info.
        EmojiDetail unknown = openDetail("no_such_code");
        assertEquals(View.VISIBLE, view(unknown, "singleEmojiDetailButtomErrorLayout").getVisibility());
        assertNotEquals(View.VISIBLE, view(unknown, "singleEmojiDetailButtomPackageInfo").getVisibility());
    }

    @Test
    public void messageTextDrawsStoredCodesAndFetchesOtherStickers() throws Exception {
        download("cat_hi");
        final BQMMMessageText text = new BQMMMessageText(activity);
        // The downloaded code and the bracketed [哭] both become EmojiSpans, and they are counted
        // at once, with no wait.
        text.showMessage("hi[cat_hi] [哭]", "emojitype", null);
        Spanned shown = (Spanned) text.getText();
        assertEquals(2, shown.getSpans(0, shown.length(), EmojiSpan.class).length);

        // a sticker the store doesn't hold is asked of the server by its code; a tap opens its detail
        text.showMessage("", "facetype", new JSONArray("[[\"face_smile\",\"1\"]]"));
        // The wait ends when the server's answer has turned the face_smile pair into the text
        // [微笑].
        await(() -> "[微笑]".equals(text.getText().toString()));
        text.performClick();
        // A tap starts the detail screen with the code in the Emoji_Detail_Code extra.
        assertEquals("face_smile", shadowOf(activity).getNextStartedActivity().getStringExtra("Emoji_Detail_Code"));
    }

    @Test
    public void messageTextReusedForAnotherMessageKeepsIt() throws Exception {
        // a list row shows a sticker the store doesn't hold, and is reused for a text message before the server answers
        final BQMMMessageText row = new BQMMMessageText(activity);
        row.showMessage("", "facetype", new JSONArray("[[\"face_smile\",\"1\"]]"));
        row.showMessage("hello", "text", null);
        final BQMMMessageText other = new BQMMMessageText(activity);
        // A second view makes the same request, so the test knows when the server has answered.
        // The 300 ms sleep and the idle then let any late answer to the first request reach the
        // row, which must still read hello.
        other.showMessage("", "facetype", new JSONArray("[[\"face_smile\",\"1\"]]"));
        await(() -> "[微笑]".equals(other.getText().toString()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", row.getText().toString());
    }

    @Test
    public void rejectedTokenIsFetchedAgainAndUnknownPackageFailsItsDownload() throws Exception {
        // The stale token gets an expiry one hour ahead, so it is not renewed by time, and only
        // the server's rejection can replace it.
        AppConfig.getInstance().setAccessToken("stale");
        AppConfig.getInstance().setExpiresAt(System.currentTimeMillis() + 3600000);
        final List<ApiResponse<EmojiCountInfo>> got = new ArrayList<>();
        new CheckPackageApi().checkPackage(new TypedCallback<EmojiCountInfo>() {
            @Override
            public void onResult(ApiResponse<EmojiCountInfo> response) {
                got.add(response);
            }

            @Override
            public void onError(Throwable t) {
                throw new AssertionError(t);
            }
        });
        await(() -> got.size() == 1);
        // One response arrives, carrying the server's new-emoji count of 3, and the token is no
        // longer the stale one, so the rejected call was retried with a fresh grant.
        assertEquals(3, got.get(0).getData().getNewEmojiCount());
        assertNotEquals("stale", AppConfig.getInstance().getAccessToken());

        EmojiPackage missing = new EmojiPackage();
        missing.setGuid("no_such_package");
        DownloadManager.getInstance().enqueue(missing);
        // enqueue sets the status to "downloading" before it returns; after the failed download
        // the status goes back to "nomal" and no package row is stored.
        assertEquals("downloading", AppConfig.getInstance().getDownloadStatus("no_such_package"));
        await(() -> "nomal".equals(AppConfig.getInstance().getDownloadStatus("no_such_package")));
        assertTrue(EmojiDao.getInstance().findPackagesByGuid("no_such_package").isEmpty());
    }

    @Test
    public void refusedTokenGrantFailsTheRequest() throws Exception {
        EmojiSdk.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-1", ""); // without its secret the server refuses the grant
        final List<Throwable> failed = new ArrayList<>();
        new CheckPackageApi().checkPackage(new TypedCallback<EmojiCountInfo>() {
            @Override
            public void onResult(ApiResponse<EmojiCountInfo> response) {
                throw new AssertionError("answered without a token: " + response.getCode());
            }

            @Override
            public void onError(Throwable t) {
                failed.add(t);
            }
        });
        // The test passes on exactly one onError call; any onResult call fails it.
        await(() -> failed.size() == 1);
    }

    @Test
    public void tokenGrantedForThirtyDaysIsKeptForADay() {
        OAuthClientBase.TokenCache cache = new OAuthClient("", "", "").getTokenCache();
        // The lifetime is given in seconds, so 30 days is 2,592,000 s; the stored expiry must
        // still fall before now plus one day (86,400,000 ms), so the cache caps it.
        cache.saveToken("thirty-days", 30 * 24 * 60 * 60);
        assertEquals("thirty-days", cache.getAccessToken());
        assertTrue(AppConfig.getInstance().getExpiresAt() < System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
    }

    @Test
    public void typedKeywordPopsUpItsStickerAboveTheInputAndATapSendsIt() throws Exception {
        BQMMEditView edit = new BQMMEditView(activity);
        activity.setContentView(edit);
        EmojiSdk sdk = EmojiSdk.getInstance();
        sdk.bindEditView(edit);
        sdk.bindKeyboardView(new BQMMKeyboard(activity));
        sdk.setSendButton(new BQMMSendButton(activity));
        sdk.bindViews(); // fetches the keyword suggestions
        final List<Emoji> sent = new ArrayList<>();
        sdk.setSendListener(new EmojiSendCallback() {
            @Override
            public void onEmojiSelected(Emoji emoji) {
                sent.add(emoji);
            }

            @Override
            public void onContentChanged(List<Object> contentList, boolean emojiTextOnly) {
            }
        });
        // The suggestions for "你好" are cached by the fetch that bindViews starts; the popup is
        // shown only once they are there.
        await(() -> !AppConfig.getInstance().getCachedSuggestions("你好").isEmpty());
        PopupManager.getInstance().showPopup(edit, "你好");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup's content view holds a strip, and the first child of the strip's first child
        // is the first sticker.
        ViewGroup strip = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        final View sticker = ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        await(sticker::hasOnClickListeners); // once its image has loaded
        sticker.performClick();
        assertEquals("cat_hi", sent.get(0).getEmoCode());
    }

    @Test
    public void eventsOfAFailedUploadStayStored() throws Exception {
        EventTracker.countEvent("clickSendButton");
        EventTracker.countEvent("openKeyboard");
        server.stop(); // the upload fails
        EventTracker.scheduleUpload();
        // Both counted events must still be in the statistics table after the failed upload.
        await(() -> EmojiDao.getInstance().countStatistics() == 2);
    }
}
