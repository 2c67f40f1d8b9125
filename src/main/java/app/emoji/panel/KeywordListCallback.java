/*
 * Handles the keyword list response from the API. A zero code with data stores the response
 * timestamp in AppConfig. When the update flag is "1", it then starts a RecommendThread on the
 * panel with the keyword data. Every other outcome, including a non-zero code, missing data and
 * transport errors, is only logged.
 */
package app.emoji.panel;

import app.common.util.Logger;
import app.emoji.loader.AppConfig;
import app.emoji.model.KeywordResponse;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;

class KeywordListCallback implements TypedCallback<KeywordResponse> {

    final EmojiSdk panel;

    KeywordListCallback(EmojiSdk panel) {
        this.panel = panel;
    }

    @Override
    public void onResult(ApiResponse<KeywordResponse> response) {
        if (response.getCode() == 0) {
            if (response.getData() != null) {
                KeywordResponse keywordResponse = response.getData();
                // Stored before the update flag is checked, so a "no update" answer still moves
                // the saved time forward.
                AppConfig.getInstance().setKeywordUpdateTime(response.getTimestamp());
                // The flag is compared as the string "1"; any other value, such as "0", only logs.
                if (keywordResponse.getUpdate().equals("1")) {
                    panel.new RecommendThread(keywordResponse).start();
                } else {
                    Logger.log("NOT UPDATE"
                            + "when getEmojiKeywordList");
                }
            } else {
                Logger.log("getData() is null" + response.getCode() + "when getEmojiKeywordList");
            }
        } else {
            Logger.log("errorcode=" + response.getCode() + "when getEmojiKeywordList");
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.log("onError" + "when getEmojiKeywordList" + error.getMessage());
    }
}
