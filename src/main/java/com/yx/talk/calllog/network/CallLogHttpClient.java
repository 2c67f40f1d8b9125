/*
 * Sends form-encoded POST requests through OkGo and turns each reply body into an instance of the
 * caller's class via JsonHelper.parse. A single shared instance comes from a lazily built holder
 * class. Both request methods tag the call with this client. They report OkGo errors with code 1
 * and exceptions thrown while building the request with code -101. A parsed object goes to
 * ResponseCallback.onSuccess.
 */
package com.yx.talk.calllog.network;

import android.content.Context;

import com.yx.talk.calllog.helper.JsonHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class CallLogHttpClient {

    public static CallLogHttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE on the first getInstance call, and class-initialization locking
     * makes that happen once across threads.
     */
    private static final class SingletonHolder {
        private static final CallLogHttpClient INSTANCE = new CallLogHttpClient();
    }

    public void init(Context context) {
        context.getApplicationContext();
    }

    /**
     * clazz only steers parsing; the callback receives a plain Object that the caller must cast
     * back to T.
     */
    public <T> void post(String url, Map<String, String> params, final Class<T> clazz, final ResponseCallback callback) {
        try {
            OkGo.<String>post(url)
                    .tag(this)
                    .params(params)
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Code 1 marks a network or HTTP failure reported by OkGo; the message
                            // joins fixed text with the exception's string form.
                            callback.onFailure(1,
                                    "接口异常" + response.getException());
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Object object = JsonHelper.parse(response.body(), clazz);
                            // When parsing yields null, neither onSuccess nor onFailure fires, so
                            // the caller hears nothing back.
                            if (object != null) {
                                callback.onSuccess(object);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while building or enqueuing the request land
            // here; failures during the asynchronous call arrive through onError instead.
            callback.onFailure(-101, "接口异常");
            e.printStackTrace();
        }

    }

    /**
     * Same flow as post, except that the form body is a single field named tel holding the
     * argument.
     */
    public <T> void fetchByTel(String url, String tel, final Class<T> clazz, final ResponseCallback callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tel", tel);
            OkGo.<String>post(url)
                    .tag(this)
                    .params(params)
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            callback.onFailure(1,
                                    "接口异常" + response.getException());
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Object object = JsonHelper.parse(response.body(), clazz);
                            if (object != null) {
                                callback.onSuccess(object);
                            }
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(-101, "接口异常");
            e.printStackTrace();
        }

    }
}
