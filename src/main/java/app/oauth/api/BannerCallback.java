/*
 * Adapts the raw result of a banner request for a typed caller. A reply is parsed and checked
 * through the BannerApi that created this callback. The caller then receives either the
 * ApiResponse or a Throwable.
 */
package app.oauth.api;

import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiPackage;

import org.json.JSONException;

class BannerCallback implements ResultCallback {
    final BannerApi api;
    final TypedCallback callback;

    BannerCallback(BannerApi api, TypedCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiError rawJsonResponse) {
        // Both a parse failure and invalid data end in onError. So callback.onResult only sees a
        // package that has a guid and an emoticon list.
        try {
            ApiResponse<EmojiPackage> response = api.parseResponse(rawJsonResponse);
            if (api.isValidResponse(response)) {
                callback.onResult(response);
            } else {
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors from the request itself are forwarded unchanged.
        callback.onError(t);
    }
}
