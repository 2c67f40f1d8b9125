/*
 * Logs the outcome of an emoji-usage report, tagged with the action it was sent for.
 */
package app.oauth.api;

import app.common.util.Logger;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;

final class EmojiCallbackLogger implements TypedCallback<String> {
    final String action;

    EmojiCallbackLogger(String action) {
        this.action = action;
    }

    @Override
    public void onResult(ApiResponse<String> response) {
        // The response data string is put into the log text. On error, only the throwable's
        // message is logged.
        String log = "BQMMSDK EmojiCallback:" + action + " success;detailed: " + response.getData();
        Logger.log(log);
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("BQMMSDK EmojiCallback:" + action + " error  " + t.getMessage());
    }
}
