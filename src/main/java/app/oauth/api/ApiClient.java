/*
 * Signs and dispatches calls to the configured API and obtains the access token each call needs.
 * Settings are read from BqmmConfig on construction. requestWithBody and postWithParams choose a
 * token route by whether a device model is configured. Each hands over a callback that, once a
 * token arrives, adds common fields, signs them with sign and submits through the shared
 * HttpExecutor. Response listeners clear the token and call these two methods again on
 * ResponseCodes.ERROR_CODE.
 */
package app.oauth.api;

import android.text.TextUtils;

import app.oauth.api.JsonSerializer;
import app.emoji.loader.AppConfig;
import app.emoji.pack.AppTokenResponse;
import app.emoji.pack.TokenResponse;
import app.emoji.panel.BqmmConfig;
import app.emoji.util.SignUtil;
import app.emoji.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    HttpExecutor httpExecutor = HttpExecutor.getInstance();

    private String baseUrl;
    private String appId;
    private String appSecret;
    private String apiPath;
    /**
     * Comes from BqmmConfig.getApiClient(), so that client and this one share one cache; grant
     * listeners save tokens into it and response listeners clear it.
     */
    OAuthClientBase.TokenCache tokenCache;

    public ApiClient() {
        initConfig();
    }

    /**
     * The endpoint becomes the base URL and the scope the API path, so requests go to
     * endpoint/scope/path.
     */
    private void initConfig() {
        setAppId(BqmmConfig.getAppKey());
        setAppSecret(BqmmConfig.getSecretKey());
        setBaseUrl(BqmmConfig.getApiClient().getEndpoint());
        setApiPath(BqmmConfig.getApiClient().getScope());
        setTokenCache(BqmmConfig.getApiClient().getTokenCache());
    }

    /**
     * 解析response中的AccessToken
     *
     * @param jsonString response的json字符串
     * @return 解析出的AccessToken
     */
    final TokenResponse parseAccessToken(String jsonString) throws JSONException {
        // Returns null when "data" is absent or JSON null; a missing access_token or expires_in
        // throws JSONException instead, which GrantTokenListener reports through onError.
        JSONObject json = new JSONObject(jsonString);
        if (json.isNull("data")) {
            return null;
        }
        JSONObject data = json.getJSONObject("data");
        TokenResponse tokenResponse = new TokenResponse();
        tokenResponse.setAccessToken(data.getString("access_token"));
        tokenResponse.setExpiresIn(data.getInt("expires_in"));
        return tokenResponse;
    }

    /**
     * 解析response中的AccessToken
     *
     * @param jsonString response的json字符串
     * @return 解析出的AccessToken
     */
    final AppTokenResponse parseAccessTokenWithAppId(String jsonString) throws JSONException {
        // Same as parseAccessToken, but app_id and app_secret must also be present in data or
        // JSONException is thrown.
        JSONObject json = new JSONObject(jsonString);
        if (json.isNull("data")) {
            return null;
        }
        JSONObject data = json.getJSONObject("data");
        AppTokenResponse tokenResponse = new AppTokenResponse();
        tokenResponse.setAccessToken(data.getString("access_token"));
        tokenResponse.setExpiresIn(data.getInt("expires_in"));
        tokenResponse.setAppId(data.getString("app_id"));
        tokenResponse.setAppSecret(data.getString("app_secret"));
        return tokenResponse;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 请求签名。
     * 以http协议的基础地址、API路径、path和参数串拼接后做哈希，并转为大写。
     *
     * @param path   api的地址
     * @param params 参数
     * @return 签名
     */
    protected String sign(String path, Map<String, String> params) {
        String baseUrl = getBaseUrl();
        baseUrl = baseUrl.replaceAll("^https:", "http:");
        String fullUrl = baseUrl + "" + getApiPath() + path + StringUtil.toQueryString(params, true);
        return SignUtil.hash(fullUrl).toUpperCase();
    }

    public void setTokenCache(OAuthClientBase.TokenCache tokenCache) {
        this.tokenCache = tokenCache;
    }

    public void getAccessToken(final TokenCallback callback) {
        // TokenCache.getAccessToken returns null once the stored expiry has passed. A cached token
        // reaches the callback before this method returns; a granted one arrives later on the main
        // thread through GrantTokenListener, which saves it first.
        String tokenString = tokenCache.getAccessToken();
        if (tokenString == null) {
            try {
                String accessTokenURL = getBaseUrl() + "/" + getApiPath() + "/token";
                Map<String, String> accessTokenParams = new HashMap<>();
                accessTokenParams.put("", "refresh");
                accessTokenParams.put("appid", appId);
                accessTokenParams.put("secret", appSecret);
                httpExecutor.submitForm(accessTokenURL, accessTokenParams, new GrantTokenListener(this, callback));
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onError(ex);
            }
        } else {
            callback.onToken(tokenString);
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * A fresh mutable map, since the token callbacks add fields to it.
     */
    protected void postRequest(String path, final ResultCallback callback) {
        postWithParams(path, new HashMap<String, String>(), callback);
    }

    protected void postObject(final String path, final Object object, final ResultCallback callback) {
        try {
            postObjectWithParams(path, object, new HashMap<String, String>(), callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void postObjectWithParams(final String path, final Object object, final Map<String, String> originParams, final ResultCallback callback) {
        try {
            String json = JsonSerializer.toJson(object);
            requestWithBody(path, json, originParams, callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getAccessTokenWithPlatform(String platformId, String nKey, final AppTokenCallback callback) {
        String tokenString = tokenCache.getAccessToken();
        // Also refetches when appId is empty, since callers need both values; an empty token
        // string counts as missing here too.
        if(TextUtils.isEmpty(tokenString) || TextUtils.isEmpty(appId)){
            try {
                String accessTokenURL = getBaseUrl() + "/" + getApiPath() + "/token/platform";
                Map<String, String> accessTokenParams = new HashMap<>();
                accessTokenParams.put("platform_id", platformId);
                accessTokenParams.put("n_key", nKey);
                httpExecutor.submitForm(accessTokenURL, accessTokenParams, new GrantAppTokenListener(this, callback));
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onError(ex);
            }
        }else{
            // GrantAppTokenListener stored this app id in AppConfig; it replaces the value the
            // field got from BqmmConfig.getAppKey() in initConfig.
            appId = AppConfig.getInstance().getAppId();
            callback.onTokenWithAppId(tokenString, appId);
        }
    }

    protected void requestWithBody(final String path, final String body, final Map<String, String> originParams, final ResultCallback callback) {

        // An empty device model selects the app-key token route. Otherwise the platform route is
        // used, passing device model and OS version as platform_id and n_key.
        if(TextUtils.isEmpty(BqmmConfig.getDeviceModel())) {
            getAccessToken(new GetRequestCallback(this, originParams, path, body, callback));
        }else{
            getAccessTokenWithPlatform(BqmmConfig.getDeviceModel(), BqmmConfig.getOsVersion(), new AppIdGetRequestCallback(this, originParams, path, body, callback));
        }
    }

    protected void postWithParams(final String path, final Map<String, String> params, final ResultCallback callback) {
        if(TextUtils.isEmpty(BqmmConfig.getDeviceModel())) {
            getAccessToken(new PostRequestCallback(this, params, path, callback));

        }else{
            getAccessTokenWithPlatform(BqmmConfig.getDeviceModel(), BqmmConfig.getOsVersion(), new AppIdPostRequestCallback(this, params, path, callback));
        }
    }

    public String getApiPath() {
        return apiPath;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }



    public String getRegion() {
        return BqmmConfig.getAppVersion();
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
