package app.oauth.api;

import app.emoji.net.ApiError;

public interface ResultCallback {
    /**
     * 请求结果回调
     *
     * @param response 请求结果
     */
    void onResult(ApiError response);

    /**
     * 发起请求失败
     *
     * @param t 失败的异常
     */
    void onError(Throwable t);
}
