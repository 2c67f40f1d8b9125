package app.oauth.api;

public interface AppTokenCallback {
    /**
     * 返回请求结果
     *
     * @param accessToken
     */
    void onTokenWithAppId(String accessToken, String appId);

    /**
     * 请求失败
     *
     * @param t 失败的异常
     */
    void onError(Throwable t);
}
