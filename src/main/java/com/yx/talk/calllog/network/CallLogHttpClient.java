package com.yx.talk.calllog.network;

import android.content.Context;

import com.yx.talk.calllog.helper.JsonHelper;

import e.j.a.j.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton held in a nested class, so the JVM creates it lazily and only once on first
 * getInstance().
 */
public class CallLogHttpClient {

    public static CallLogHttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final CallLogHttpClient INSTANCE = new CallLogHttpClient();
    }

    public void init(Context context) {
        context.getApplicationContext();
    }

    /**
     * onSuccess receives the parsed object untyped, so callers cast it to clazz. A failed response
     * reports code 1 with the response detail appended.
     */
    public <T> void post(String url, Map<String, String> params, final Class<T> clazz, final ResponseCallback callback) {
        try {
            e.j.a.a_2.<String>c(url)
                    .tag(this)
                    .params(params)
                    .execute(new e.j.a.d.c_2() {

                        @Override
                        public void b(e_2<String> response) {
                            super.b(response);
                            callback.onFailure(1,
                                    "接口异常" + response.b());
                        }

                        @Override
                        public void c(e_2<String> response) {
                            Object object = JsonHelper.parse(response.a(), clazz);
                            // When parsing yields null, neither onSuccess nor onFailure is called.
                            if (object != null) {
                                callback.onSuccess(object);
                            }
                        }
                    });
        } catch (Exception e) {
            // -101 marks an exception thrown by this call while building or sending the request.
            // It is distinct from code 1 for a failed response.
            callback.onFailure(-101, "接口异常");
            e.printStackTrace();
        }

    }

    /**
     * Same flow as post, with a single "tel" parameter built here.
     */
    public <T> void fetchByTel(String url, String tel, final Class<T> clazz, final ResponseCallback callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tel", tel);
            e.j.a.a_2.<String>c(url)
                    .tag(this)
                    .params(params)
                    .execute(new e.j.a.d.c_2() {

                        @Override
                        public void b(e_2<String> response) {
                            super.b(response);
                            callback.onFailure(1,
                                    "接口异常" + response.b());
                        }

                        @Override
                        public void c(e_2<String> response) {
                            Object object = JsonHelper.parse(response.a(), clazz);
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
