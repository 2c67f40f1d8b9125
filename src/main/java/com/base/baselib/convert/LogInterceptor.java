/*
 * OkHttp interceptor that times each call, reads the response body and, for POST requests, decodes
 * the request body as text. Reading consumes the response body, so it returns a rebuilt response
 * that carries the same content.
 */
package com.base.baselib.convert;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        // Responses without a body are passed through untouched.
        if (responseBody == null) return response;
        MediaType mediaType = responseBody.contentType();
        // Loads the whole body into memory; after this the original body cannot be read again.
        String content = response.body().string();
        if ("POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            try {
                request.body().writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    // Falls back to UTF-8 when the content type names no charset.
                    charset = contentType.charset(StandardCharsets.UTF_8);
                }
                String param = buffer.readString(charset);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String info = "==================================请求耗时:  " + (t2 - t1) + "毫秒===================================";
        // The body is replaced with one built from the saved string and media type, so code
        // further down the chain can still read it.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }

}
