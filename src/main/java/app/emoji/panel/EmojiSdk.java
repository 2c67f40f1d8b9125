/*
 * Acts as the process-wide entry point of the emoji keyboard; getInstance lazily creates one
 * shared instance together with a ten-thread pool. initialize or initializeWithExtra stores the
 * application context and credentials in BqmmConfig, may broadcast a package change, and then
 * prepares the database, config and stats. The host registers views with bindEditView,
 * bindKeyboardView and setSendButton, and bindViews wires the keyboard and send button. Keyboard
 * events flow through KeyboardEventListener back into this object, which forwards selections to
 * the EmojiSendCallback and reports sent emojis through EmojiActionApi.
 */
package app.emoji.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ixdetec.bqmmsdk.ui.keyboard.BQMMKeyboard;
import com.ixdetec.bqmmsdk.ui.keyboard.KeyboardHelper;
import com.ixdetec.bqmmsdk.ui.store.EmojiDetail;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;

import app.emoji.config.SdkConfig2;
import app.emoji.loader.AppConfig;
import app.emoji.loader.DefaultTextParser;
import app.emoji.loader.EmojiFetcher;
import app.emoji.pack.Emoticon;
import app.popup.PopupManager;
import app.stats.EventTracker;
import app.dalvavik.DalvaVikMigrator;

import app.common.util.DensityUtil;
import app.common.util.LoginUtil;
import app.emoji.model.Emoji;
import app.emoji.model.KeywordResponse;
import app.network.http.keyword.KeywordApi;
import app.oauth.api.EmojiActionApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class EmojiSdk {

    private static boolean initialized = false;
    Context context;
    EmojiSendCallback sendListener;
    private String appId;
    private TextParser emojiParser;
    private KeyboardHelper keyboardHelper;
    /**
     * getEmojiMap returns this field directly, so callers share and change this same map.
     */
    private Map<String, Emoji> emojiMap = new HashMap<>();

    private static EmojiSdk instance = null;
    /**
     * Created once, together with instance, inside getInstance.
     */
    private static java.util.concurrent.ExecutorService executor;

    private Boolean enabled = true;

    /**
     * Views are held weakly so the long-lived singleton keeps no screen alive; a null reference
     * and a collected view are both treated as "no view".
     */
    private WeakReference<BQMMSendButton> sendButtonRef;
    private WeakReference<BQMMEditView> editViewRef;
    private WeakReference<BQMMKeyboard> keyboardRef;

    private LocalBroadcastManager broadcastManager;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Runs only after the stored next-recommend time has passed. The first run, with no cursor
     * stored, queries with "0"; later runs query with the stored cursor and store the current time
     * in milliseconds for the next query, so a stored "0" is sent and replaced by the clock value.
     * Results reach KeywordListCallback.
     */
    private void refreshRecommendations() {
        if (AppConfig.getInstance().getNextRecommendTime() < System.currentTimeMillis()) {
            String cursor = AppConfig.getInstance().getRecommendCursor();
            if (cursor == null) {
                cursor = "0";
                AppConfig.getInstance().setRecommendCursor("0");
            } else {
                AppConfig.getInstance().setRecommendCursor(String.valueOf(System.currentTimeMillis()));
            }
            KeywordApi httpApi = new KeywordApi();
            httpApi.queryKeywords(cursor, new KeywordListCallback(this));
        }
    }

    /**
     * Sets the session key, platform and channel in BqmmConfig before the database, migration,
     * upload and config steps run; emojiSize becomes 8dp in pixels, replacing the default of 10.
     */
    private void initSdk(Context context) {
        BqmmConfig.setSessionKey(LoginUtil.getSessionKey(context));
        BqmmConfig.setPlatform(LoginUtil.getPlatform());
        BqmmConfig.setChannel("sdk");

        AppConfig.getInstance().resetRecommend();
        EmojiDao.initDatabase(context);
        DalvaVikMigrator.migrate(context);
        EventTracker.scheduleUpload();
        SdkConfig2.emojiSize = DensityUtil.dpToPx(8.0F);
        AppConfig.getInstance().loadConfig();
    }

    /**
     * Sends one ACTION_DOWN of KEYCODE_DEL flagged as a soft-keyboard event, so the view handles
     * it like a delete key press; a null view is ignored.
     */
    final void deleteBackward(EditText editView) {
        if (editView == null) {
            return;
        }
        editView.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /**
     * Initializes the keyboard before attaching the listener that routes its events back to this
     * SDK.
     */
    private void bindKeyboard(BQMMKeyboard keyboard) {
        keyboard.initKeyboard();
        keyboard.setKeyBoardListener(new KeyboardEventListener(this));
    }

    private void bindSendButton(BQMMSendButton button) {
        button.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Sends an in-process local broadcast with action "notification_package"; it reads context, so
     * context must be assigned before this runs.
     */
    private void sendPackageChange(String action) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("notification_package");
        intent.putExtra("notification_package", "1");
        intent.putExtra("packagechange_action", action);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Does nothing without a send listener. The listener first gets the whole mixed list and a
     * flag saying whether any element is an Emoji. Then each Emoji, and no plain string, is copied
     * into an Emoticon, and all of them are reported in one "send" action. For example, ["hi", e1,
     * e2] gives isEmoji true and one report of two emoticons, while ["hi"] gives false and no
     * report.
     */
    final void sendEmojis(final List<Object> lsObject) {
        if (sendListener != null) {
            List<Emoticon> emojiList = new ArrayList<Emoticon>();
            boolean isEmoji = false;
            for (int i = 0; i < lsObject.size(); i++) {
                if (lsObject.get(i) instanceof Emoji) {
                    isEmoji = true;
                    break;
                }
            }
            sendListener.onContentChanged(lsObject, isEmoji);
            for (int i = 0; i < lsObject.size(); i++) {
                if (lsObject.get(i) instanceof Emoji) {
                    Emoji emoji = (Emoji) lsObject.get(i);
                    Emoticon emoticon = new Emoticon();
                    emoticon.setGuid(emoji.getGuid());
                    emoticon.setEmoCode(emoji.getEmoCode());
                    emoticon.setEmoText(emoji.getEmoText());
                    emoticon.setPackage_id(emoji.getPackageId());
                    emojiList.add(emoticon);
                }
            }
            if (emojiList.size() > 0) {
                EmojiActionApi.sendEmojiAction("send", emojiList);
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single instance and a single ten-thread
     * pool.
     */
    public static synchronized EmojiSdk getInstance() {
        if (instance == null) {
            instance = new EmojiSdk();
            executor = Executors.newFixedThreadPool(10);
        }
        return instance;
    }

    /**
     * Same as initializeWithExtra with an empty token.
     */
    public void initialize(Context context, String appId, String appKey) {
        initializeWithExtra(context, appId, appKey, "");
    }

    /**
     * Keeps the application context rather than the given one, because the singleton outlives any
     * activity. context is assigned before sendPackageChange needs it, and appId only after
     * initSdk, so getAppId still returns the earlier value while initSdk runs.
     */
    @SuppressLint("NewApi")
    public void initializeWithExtra(Context context, String appId, String appKey, String token) {
        this.context = context.getApplicationContext();

        BqmmConfig.initialize(appId, appKey);
        BqmmConfig.setToken(token);

        if (AppConfig.getInstance().checkAppChanged(appId)) {
            sendPackageChange("packagechange_action_queryrecommendandpreload");
        }
        initSdk(context);
        this.appId = appId;
    }

    /**
     * Call this after bindKeyboardView and setSendButton; a keyboard or send button that is not
     * set, or was cleared with null, is skipped.
     */
    public void bindViews() {

        // Recommendations are refreshed on every bind, subject to the time check inside
        // refreshRecommendations.
        refreshRecommendations();

        BQMMKeyboard keyboard = getKeyboard();
        BQMMSendButton button = sendButtonRef != null ? sendButtonRef.get() : null;

        if (keyboard != null) {
            bindKeyboard(keyboard);
        }

        if (button != null) {
            bindSendButton(button);
        }
        // The default parser is stored once here; until then getEmojiParser builds a new one on
        // each call.
        if (emojiParser == null) {
            emojiParser = new DefaultTextParser();
        }
    }

    public void setSendListener(EmojiSendCallback sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Each non-null view gets a new EditLayoutListener; null only clears the reference.
     */
    @SuppressLint("NewApi")
    public void bindEditView(BQMMEditView editView) {

        if (editView != null) {
            editViewRef = new WeakReference<BQMMEditView>(editView);
            editView.addOnLayoutChangeListener(new EditLayoutListener(this, editView));
        } else {
            editViewRef = null;
        }
    }

    /**
     * The keyboard currently held is destroyed before the reference is replaced, so passing null
     * tears it down and forgets it.
     */
    public void bindKeyboardView(BQMMKeyboard keyboardView) {

        BQMMKeyboard oldKeyboardView = getKeyboard();
        if (oldKeyboardView != null) {
            oldKeyboardView.destory();
        }

        if (keyboardView != null) {
            keyboardRef = new WeakReference<BQMMKeyboard>(keyboardView);
        } else {
            keyboardRef = null;
        }
    }

    public void setSendButton(BQMMSendButton sendButton) {
        if (sendButton != null) {
            sendButtonRef = new WeakReference<BQMMSendButton>(sendButton);
        } else {
            sendButtonRef = null;
        }
    }

    public void openEmojiDetail(Context activity, String code) {
        Intent intent = new Intent(activity, EmojiDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("Emoji_Detail_Code", code);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Destroys the current keyboard and drops the listener and helper; the weak view references
     * stay until they are rebound.
     */
    public void release() {
        BQMMKeyboard keyboard = getKeyboard();
        if (keyboard != null) {
            keyboard.destory();
        }
        sendListener = null;
        keyboardHelper = null;
    }

    /**
     * Dismisses the popup through PopupManager; clearCacheOld simply delegates here.
     */
    public void clearCache() {
        PopupManager.getInstance().dismissPopup();
    }

    @Deprecated
    public void clearCacheOld(Context context) {
        clearCache();
    }

    /**
     * Delegates to EmojiFetcher, which reports through the given listener.
     */
    public void fetchEmojis(List<String> idList, EmojiListCallback listener) {
        EmojiFetcher.fetch(idList, listener);
    }

    public Context getContext() {
        return context != null ? context : null;
    }

    public EmojiSendCallback getSendListener() {
        return sendListener;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BQMMEditView getEditView() {
        if (editViewRef != null) {
            return editViewRef.get();
        }
        return null;
    }

    public BQMMKeyboard getKeyboard() {
        if (keyboardRef != null) {
            return keyboardRef.get();
        }
        return null;
    }

    public TextParser getEmojiParser() {
        return emojiParser == null ? new DefaultTextParser() : emojiParser;
    }

    public String getAppId() {
        return appId;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public KeyboardHelper getKeyboardAdapter() {
        return keyboardHelper;
    }

    public Map<String, Emoji> getEmojiMap() {
        return emojiMap;
    }

    class RecommendThread extends Thread {
        private KeywordResponse request;

        public RecommendThread(KeywordResponse request) {
            this.request = request;
        }

        /**
         * Saves the recommendation list and base URL off the calling thread; a JSONException is
         * only printed.
         */
        @Override
        public void run() {
            super.run();
            try {
                AppConfig.getInstance().saveRecommendations(request.getDataList(), request.getBaseUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
