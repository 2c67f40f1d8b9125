package app.oauth.api;

import app.emoji.net.ApiResponse;

public interface TypedCallback<T> {
    /**
     * 请求结果回调
     *
     * @param response 请求结果
     */
    void onResult(ApiResponse<T> response);

    /**
     * 发起请求失败
     *
     * @param t 失败的异常
     */
    void onError(Throwable t);
}
