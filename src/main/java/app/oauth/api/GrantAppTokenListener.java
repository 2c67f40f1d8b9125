/*
 * Turns the reply of the platform token grant into a token and app id for the waiting
 * AppTokenCallback. A reply is accepted when its code equals ResponseCodes.SUCCESS_CODE and its
 * data holds a non-empty token and an expiry. The token is saved in the shared TokenCache and the
 * app id in AppConfig, where ApiClient.getAccessTokenWithPlatform reads it later. Each rejection
 * shown here is reported as a SopException.
 */
package app.oauth.api;

import app.oauth.api.ResponseParser;
import app.emoji.loader.AppConfig;
import app.emoji.net.ApiError;
import app.emoji.net.ResponseCodes;
import app.emoji.pack.AppTokenResponse;
import app.emoji.util.StringUtil;
import com.ixdetec.sop.exception.SopException;

import org.json.JSONException;

class GrantAppTokenListener implements HttpExecutor.ResponseListener {
    final ApiClient client;
    final AppTokenCallback callback;

    GrantAppTokenListener(ApiClient client, AppTokenCallback callback) {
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
            String _accessToken = null;
            String _appId = null;
            if (!ResponseCodes.SUCCESS_CODE.equals(error.getErrorCode())) {
                this.callback.onError(new SopException("Grant AccessToken failed."));
                return;
            }
            if (error.getErrorCode() == ResponseCodes.SUCCESS_CODE) {
                AppTokenResponse tokenResponse = client.parseAccessTokenWithAppId(error.getRawJson());
                if (tokenResponse == null || tokenResponse.getAccessToken().isEmpty() || tokenResponse.getExpiresIn() == null) {
                    this.callback.onError(new SopException("Grant AccessToken failed."));
                    return;
                } else {
                    // saveToken shortens the lifetime: under seven days it expires a minute early,
                    // otherwise it is cut to one day less a minute; for example expires_in 7200
                    // keeps the token for 7140 seconds.
                    client.tokenCache.saveToken(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn());
                    _accessToken = tokenResponse.getAccessToken();
                    _appId = tokenResponse.getAppId();
                    AppConfig.getInstance().setAppId(_appId);
                }
            }

            this.callback.onTokenWithAppId(_accessToken, _appId);
        } catch (JSONException e) {
            this.callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        this.callback.onError(t);
    }
}
