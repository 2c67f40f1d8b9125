/*
 * Static entry point for usage statistics. logEvent, countEvent, startPage and endPage delegate to
 * one shared EventRecorder. scheduleUpload sends stored records in batches through EventApi and
 * adapts the upload interval to how many records are waiting. It posts message 100 to its handler
 * after the chosen delay. UploadCallback stores the success time or puts the batch back.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import app.common.util.Logger;
import app.emoji.loader.MainThreadHelper;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiDao;
import app.oauth.api.TypedCallback;
import app.oauth.api.EventApi;
import app.emoji.usage.EmojiInfo;
import app.emoji.usage.EventRecord;

import java.util.List;

public class EventTracker {

    private static final Handler handler = new EventHandler(MainThreadHelper.getLooper());

    private static final EventRecorder recorder = new EventRecorder();

    /**
     * Constant names are passed through toString as event titles, for example clickPopupEmoji and
     * showEmojiPopup.
     */
    public enum EventType {
        clickTabAt,
        clickSendButton,
        openKeyboard,
        closeKeyboard,
        clickShopTab,
        clickDefaultTab,
        clickRecommendTab,
        clickPreloadTab,
        clickDownloadedPackage,
        initializeKeyboardSuccess,
        initializeKeyboardFail,
        visitTimeOnKeyboard,
        downloadPreloadPackage,
        clickBigEmojiOnKeyboard,
        clickSmallEmojiOnKeyboard,
        longPressBigEmojiOnKeyboard,
        longPressSmallEmojiOnKeyboard,
        clickPopupEmoji,
        showEmojiPopup,
        downloadRecommendPackage,
        clickBackButtonOnShopPage,
        clickSettingButtonOnShopPage,
        downloadPackageOnShopPage,
        clickPackageItemOnShopPage,
        clickShopBanner,
        loadShopPageSuccess,
        loadShopPageFail,
        visitTimeOnShopPage,
        downloadPackageOnPackageDetailPage,
        longPressEmojiOnPackageDetailPage,
        clickBackOnPackageDetailPage,
        loadPackageDetailPageSuccess,
        loadPackageDetailPageFail,
        visitTimeOnPackageDetailPage,
        removePackageOnMyEmojisPage,
        clickBackOnMyEmojisPage,
        clickSortOnMyEmojisPage,
        clickPackageItemOnEmojisPage,
        clickBackOnEmojiPreviewPage,
        downloadPackageOnEmojiPreviewPage,
        clickPackageItemOnEmojiPreviewPage,
        loadEmojiPreviewPageSuccess,
        loadPackageEmojiPreviewPageFail,
        visitTimeOnEmojiPreviewPage,
        clickUnicodeEmojionKeyboard,
        longPressUnicodeEmojionKeyboard
    }

    /**
     * The interval defaults to one day, 86,400,000 ms. Another check is scheduled before any
     * upload starts, whatever its outcome.
     */
    public static void scheduleUpload() {
        Context context = EmojiSdk.getInstance().getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long now = System.currentTimeMillis();
        long lastTime = preferences.getLong("event_update_last_time", 0);
        int interval = preferences.getInt("event_update_interval", -1);
        if (interval == -1) {
            interval = 1000 * 60 * 60 * 24;
        }
        if (now > lastTime + interval) {
            EmojiDao store = EmojiDao.getInstance();
            long total = store.countStatistics();
            // Fewer stored records lengthen the interval and more shorten it. Scale is 100 /
            // total, capped at 2, and 2 when nothing is stored. It applies only below 0.5 or above
            // 1.5, that is past 200 records or at 66 or fewer. Example: 400 records turn one day
            // into six hours; 50 records turn it into two days. The result is clamped to between
            // one minute and 48 hours.
            float scale = 100.0F / total;
            if (total > 0) {
                scale = scale > 2F ? 2F : scale;
            } else {
                scale = 2F;
            }
            if (scale < 0.5 || scale > 1.5) {
                interval = (int) (interval * scale);
                if (interval < 1000 * 60) {
                    interval = 1000 * 60;
                } else if (interval > 1000 * 60 * 60 * 48) {
                    interval = 1000 * 60 * 60 * 48;
                }
            }
            preferences.edit().putInt("event_update_interval", interval).commit();
            handler.sendEmptyMessageDelayed(100, interval);
            if (total <= 0) {
                return;
            }
            // UploadCallback saves these records again if the upload fails.
            final List<EventRecord> events = store.popStatistics(100);
            TypedCallback<String> callback =
                    new UploadCallback(preferences, now, store, events);
            EventApi.sendEvents(events, callback);
        } else {
            // Not due yet, so it waits only the remainder. Example: the last upload was 6 hours
            // ago with a one-day interval, so the wait is 18 hours.
            handler.sendEmptyMessageDelayed(100, lastTime + interval - now);
        }
    }

    public static void endPage(String name) {
        recorder.endPageView(name);
    }

    /**
     * A null param records nothing. countEvent covers events without parameters.
     */
    public static void logEvent(String title, EmojiInfo param) {
        if (param == null) {
            Logger.debug("event param is null");
            return;
        }
        recorder.recordCount(title, param);
    }

    public static void startPage(String name) {
        recorder.startTiming(name);
    }

    public static void countEvent(String eventName) {
        recorder.recordCountOnly(eventName);
    }
}
