/*
 * Performs one HTTP call on a pool thread and posts the outcome to the executor's main-thread
 * handler. A form task hands its map to HttpUtil.getWithParams, and a string task sends its text
 * with HttpUtil.post.
 */
package app.oauth.api;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

class HttpTask implements Runnable {
    final HttpExecutor executor;
    final boolean isForm;
    final String url;
    final Object payload;
    final HttpExecutor.ResponseListener callback;

    HttpTask(HttpExecutor executor, boolean isForm, String url, Object payload, HttpExecutor.ResponseListener listener) {
        this.executor = executor;
        this.isForm = isForm;
        this.url = url;
        this.payload = payload;
        this.callback = listener;
    }

    @Override
    public void run() {

        String resultString;
        Bundle data;
        Message msg = Message.obtain(executor.handler);

        try {
            data = new Bundle();
            if (isForm) {
                resultString = HttpUtil.getWithParams(url, (Map<String, String>) payload);
            } else {
                resultString = HttpUtil.post(url,
                        (String) payload);
            }

            // A null result counts as a failure, so a 100 message carries a non-null string and a
            // 101 message a throwable.
            if (resultString != null) {
                msg.what = 100; // 请求成功
                data.putString("response_string", resultString);
            } else {
                msg.what = 101; // 请求失败
                data.putSerializable("response_throwable", new Exception("HttpRequest error"));
            }

        } catch (Exception ex) { // 发生异常了
            data = new Bundle();
            msg.what = 101;
            data.putSerializable("response_throwable", ex);
        }
        // 设置返回的消息，并发出
        data.putSerializable("response_callback", callback);
        // The listener is added on both paths, since ResponseHandler reads it before looking at
        // the outcome code.
        msg.setData(data);
        msg.sendToTarget();
    }
}
