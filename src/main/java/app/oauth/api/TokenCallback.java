package app.oauth.api;

public interface TokenCallback {
    /**
     * 返回请求结果
     *
     * @param accessToken
     */
    void onToken(String accessToken);

    /**
     * 请求失败
     *
     * @param t 失败的异常
     */
    void onError(Throwable t);
}
