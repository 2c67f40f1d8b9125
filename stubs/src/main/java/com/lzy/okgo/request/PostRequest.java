// Stand-in for OkGo's POST request builder (com.lzy.okgo.request.PostRequest): form parameters and
// a tag, sent asynchronously over OkHttp; the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    /** Sends the form; a 2xx body goes to onSuccess, anything else (or an I/O failure) to onError. */
    public void execute(final StringCallback callback) {
        // Only onSuccess or onError is ever called in this stub, unlike OkGo, whose callbacks also
        // get onStart before the request goes out and onFinish after the result.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<String>error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, Response.success(body, response.code()));
                    } else {
                        deliver(callback, Response.<String>error(
                                new IOException("HTTP " + response.code()), response.code()));
                    }
                } catch (IOException e) {
                    deliver(callback, Response.<String>error(e, response.code()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
