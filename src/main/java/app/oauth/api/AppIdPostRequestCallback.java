/*
 * Finishes a parameter-only request on the platform-token route. Once a token and app id arrive,
 * it adds the common fields to the caller's map, signs them with ApiClient.sign and submits the
 * map as a form, which HttpTask passes to HttpUtil.getWithParams.
 */
package app.oauth.api;

import app.emoji.panel.BqmmConfig;
import app.emoji.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

class AppIdPostRequestCallback implements AppTokenCallback {
    final ApiClient client;
    final Map params;
    final String path;
    final ResultCallback callback;

    AppIdPostRequestCallback(ApiClient client, Map params, String path, ResultCallback callback) {
        this.client = client;
        this.params = params;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onTokenWithAppId(String accessToken, String appId) {
        // Copy taken before the common fields are added; AppIdPostResponseListener retries with it
        // through postWithParams.
        Map originParams = new HashMap();
        originParams.putAll(params);
        params.put("device_no", BqmmConfig.getSessionKey());
        params.put("", BqmmConfig.getPlatformName());
        params.put("sdk_version", "1.7.13");

        if(!StringUtil.isEmpty(BqmmConfig.getChannel())) {
            params.put("provider", BqmmConfig.getChannel());
        }

        if(!StringUtil.isEmpty(BqmmConfig.getToken())) {
            params.put("app_uid", BqmmConfig.getToken());
        }

        params.put("access_token", accessToken);
        params.put("app_id", appId);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("region", client.getRegion());
        params.put("signature", client.sign(path, params));
        String requestUrl = client.getBaseUrl() + "/" + client.getApiPath() + path;
        // No try block surrounds this submit, so a failure to queue propagates out of
        // onTokenWithAppId instead of reaching the callback.
        client.httpExecutor.submitForm(requestUrl, params, new AppIdPostResponseListener(this, originParams));
    }

    @Override
    public void onError(Throwable t) {
        this.callback.onError(t);
    }
}
