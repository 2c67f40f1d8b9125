/*
 * Receives the result of an event upload. Code 0 stores the time the upload began as the last
 * upload time, which the next due check measures from. Any other code, or an error, saves each
 * record of the batch back into the store for a later attempt.
 */
package app.stats;

import android.content.SharedPreferences;

import app.common.util.Logger;
import app.emoji.panel.EmojiDao;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;
import app.emoji.usage.EventRecord;

import java.util.List;

final class UploadCallback implements TypedCallback<String> {
    final SharedPreferences preferences;

    /**
     * The time captured in scheduleUpload before sending, not the time the response arrives.
     */
    final long lastUploadTime;

    final EmojiDao store;

    final List events;

    UploadCallback(SharedPreferences preferences, long uploadTime, EmojiDao store, List events) {
        this.preferences = preferences;
        this.lastUploadTime = uploadTime;
        this.store = store;
        this.events = events;
    }

    private void restoreEvents() {
        for (Object event : events) {
            store.saveStatistic((EventRecord) event);
        }
    }

    @Override
    public void onResult(ApiResponse<String> result) {
        if (result.getCode() == 0) {
            Logger.debug("BQMMSDK onEventUpload success");
            preferences.edit().putLong("event_update_last_time",
                    lastUploadTime).commit();
        } else {
            restoreEvents();
            Logger.debug("BQMMSDK onEventUpload fail");
        }
    }

    @Override
    public void onError(Throwable tr) {
        restoreEvents();
        Logger.debug("BQMMSDK onEventUpload fail");
    }
}
