/*
 * Logs each HTTP exchange with the request headers, URL, response status, POST body, response body
 * as JSON, and elapsed time. Reading the response body consumes it, so the interceptor keeps the
 * text and returns a rebuilt response with a fresh body from that string, letting later consumers
 * such as Retrofit converters read it again.
 */
package com.base.baselib.http.converters;

import android.util.Log;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public  class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The span covers chain.proceed, so it includes network time and any interceptors later in
        // the chain, in milliseconds.
        long startTime = System.currentTimeMillis();
        Response mResponse = chain.proceed(chain.request());

        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        ResponseBody mBody = mResponse.body();
        // A response without a body is returned untouched, and nothing is logged for it, not even
        // the request.
        if (mBody == null) {

            return mResponse;
        }
        MediaType mediaType = mBody.contentType();
        // The entire body is buffered into memory as one string.
        String content = mResponse.body().string();
        Logger.d("请求"+chain.request().headers());
        Logger.d("请求地址:  " + request.toString());
        Logger.d("请求状态:  " + mResponse.code() + " : " + mResponse.message());
        // Only POST bodies are logged; other methods are shown only by URL and headers.
        if ("POST".equals(request.method())) {
            Buffer requestBuffer = new Buffer();
            try {
                request.body().writeTo(requestBuffer);
                Charset charset = Charset.forName("UTF-8");

                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    // The charset comes from the request's content type, falling back to UTF-8
                    // when the type names none.
                    charset = contentType.charset(StandardCharsets.UTF_8);
                }
                String params = requestBuffer.readString(charset);
                Logger.d("请求参数:  " + params);
            } catch (IOException e) {
                // A failure while copying the request body is only printed, and the response is
                // still logged and returned.
                e.printStackTrace();
            }
        }


        Logger.json(content);
        Log.e("lyc", "==================================请求耗时:  "+duration+"毫秒===================================");

        // 响应体已被读取，需重新包装后返回
        return mResponse.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
