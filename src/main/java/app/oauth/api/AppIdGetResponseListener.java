/*
 * Handles the reply to a platform-route body request on the main thread, choosing between
 * delivering it, reporting an error, or retrying.
 */
package app.oauth.api;

import app.oauth.api.ResponseParser;
import app.emoji.net.ApiError;
import app.emoji.net.ResponseCodes;

import java.util.Map;

import org.json.JSONException;

class AppIdGetResponseListener implements HttpExecutor.ResponseListener {
    final AppIdGetRequestCallback parent;
    final Map params;

    AppIdGetResponseListener(AppIdGetRequestCallback parent, Map params) {
        this.parent = parent;
        this.params = params;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ApiError error = ResponseParser.parseError(response);
            if (error == null || error.getErrorCode() == null) {
                this.parent.callback.onError(new Exception("response is empty"));
            } else {
                // ResponseCodes.ERROR_CODE clears the cached token and reissues the request with
                // the pre-signing fields and the same payload; every other code, success included,
                // reaches onResult.
                if (error.getErrorCode().intValue() == ResponseCodes.ERROR_CODE) {
                    this.parent.client.tokenCache.clearToken();
                    this.parent.client.requestWithBody(this.parent.path, this.parent.payload, params,
                            this.parent.callback);
                } else {
                    this.parent.callback.onResult(error);
                }
            }
        } catch (JSONException e) {
            this.parent.callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        this.parent.callback.onError(t);
    }
}
