/*
 * Turns the reply of the app-key token grant into an access token for the waiting TokenCallback,
 * saving it in the shared TokenCache so later ApiClient.getAccessToken calls reuse it until
 * expiry.
 */
package app.oauth.api;

import app.oauth.api.ResponseParser;
import app.emoji.net.ApiError;
import app.emoji.net.ResponseCodes;
import app.emoji.pack.TokenResponse;
import app.emoji.util.StringUtil;
import com.ixdetec.sop.exception.SopException;

import org.json.JSONException;

class GrantTokenListener implements HttpExecutor.ResponseListener {
    final ApiClient client;
    final TokenCallback callback;

    GrantTokenListener(ApiClient client, TokenCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        if (StringUtil.isEmpty(response)) {
            this.callback.onError(new SopException("Grant AccessToken failed."));
            return;
        }
        try {
            ApiError error = ResponseParser.parseError(response);
            String _accessToken = "";
            // A null parse result or any code other than ResponseCodes.SUCCESS_CODE fails the
            // grant.
            if (error == null || !ResponseCodes.SUCCESS_CODE.equals(error.getErrorCode())) {
                this.callback.onError(new SopException("Grant AccessToken failed."));
            } else {
                if (error.getErrorCode() == ResponseCodes.SUCCESS_CODE) {
                    TokenResponse tokenResponse = client.parseAccessToken(error.getRawJson());
                    // Rejects data without a usable token or expiry; parseAccessToken itself
                    // throws JSONException when either field is absent, which is caught below and
                    // passed to onError.
                    if (tokenResponse == null || tokenResponse.getAccessToken().isEmpty() || tokenResponse.getExpiresIn() == null) {
                        this.callback.onError(new SopException("Grant AccessToken failed."));
                        return;
                    } else {
                        // Saved before onToken runs, so requests made from the callback already
                        // find it cached.
                        client.tokenCache.saveToken(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn());
                        _accessToken = tokenResponse.getAccessToken();
                    }

                }
                this.callback.onToken(_accessToken);
            }
        } catch (JSONException e) {
            this.callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        this.callback.onError(t);
    }
}
