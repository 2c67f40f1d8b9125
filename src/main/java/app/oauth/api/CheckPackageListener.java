/*
 * Bridges the untyped result of a POST to the typed callback of CheckPackageApi. The API object
 * parses each result, which reaches onResult only when it carries a data object, while an empty
 * reply, a parse failure or an error from the request all go to onError.
 */
package app.oauth.api;

import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCountInfo;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;

import org.json.JSONException;

class CheckPackageListener implements ResultCallback {

    final CheckPackageApi api;
    final TypedCallback<EmojiCountInfo> callback;

    CheckPackageListener(CheckPackageApi api, TypedCallback<EmojiCountInfo> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiError object) {
        try {
            ApiResponse<EmojiCountInfo> response = this.api.parseResponse(object);
            if (api.hasData(response)) {
                this.callback.onResult(response);
            } else {
                this.callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            this.callback.onError(e);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        this.callback.onError(throwable);
    }
}
