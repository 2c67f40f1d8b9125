// Stand-in for OkGo (com.lzy.okgo.OkGo), an HTTP library that no registry serves: only the calls
// this app makes (OkGo.<T>post(url)), doing real HTTP over OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** A POST request to url; nothing is sent until execute. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
