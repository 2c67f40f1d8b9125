/*
 * Completes a body-carrying request on the app-key token route. Given an access token, it adds
 * common fields and the app key to the caller's map and signs them. It then sends the payload with
 * those fields in the query string through HttpExecutor.submitString.
 */
package app.oauth.api;

import app.emoji.panel.BqmmConfig;
import app.emoji.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

class GetRequestCallback implements TokenCallback {
    final ApiClient client;
    final Map params;
    final String path;
    final String payload;
    final ResultCallback callback;

    GetRequestCallback(ApiClient client, Map params, String path, String payload, ResultCallback callback) {
        this.client = client;
        this.params = params;
        this.path = path;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onToken(String accessToken) {
        Map originParams = new HashMap();
        // This first timestamp is overwritten below before signing, so only the later value is
        // signed and sent.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("device_no", BqmmConfig.getSessionKey());
        params.put("", BqmmConfig.getPlatformName());
        params.put("app_id", BqmmConfig.getAppKey());
        params.put("sdk_version", "1.7.13");

        if(!StringUtil.isEmpty(BqmmConfig.getChannel())) {
            params.put("provider", BqmmConfig.getChannel());
        }

        if(!StringUtil.isEmpty(BqmmConfig.getToken())) {
            params.put("app_uid", BqmmConfig.getToken());
        }

        // The retry copy is taken after the common fields are added, so it carries these values.
        // The next onToken overwrites them, except provider and app_uid when their config values
        // have since become empty.
        originParams.putAll(params);
        params.put("access_token", accessToken);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("region", client.getRegion());
        params.put("signature", client.sign(path, params));
        try {
            String requestUrl = client.getBaseUrl() + "/" + client.getApiPath() + path;
            client.httpExecutor.submitString(requestUrl + "?" + StringUtil.toQueryString(params), payload,
                    new GetResponseListener(this, originParams));
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(ex);
        }
    }

    @Override
    public void onError(Throwable t) {
        this.callback.onError(t);
    }
}
