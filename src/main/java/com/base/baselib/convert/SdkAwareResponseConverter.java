/*
 * Decodes a response body into the declared type without unwrapping any envelope. After the same
 * two text checks as GsonResultResponseConverter, any other body ends in an exception below
 * Android 9. On Android 9 and up it yields the raw string or a Gson parse. The body is closed in
 * the finally block on every path.
 */
package com.base.baselib.convert;

import android.os.Build;
import android.text.TextUtils;

import com.base.baselib.http.exceptions.ResultException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 在Android 9以上和以下需要返回不同的结果
 */
public class SdkAwareResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public SdkAwareResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Object response = value.string();
        try {
            if (response.toString().contains("trans_result")) {
                T t = gson.fromJson(response.toString(), type);
                return t;
            }

            if (response.toString().contains("\"data\":[{") && response.toString().contains("app_id")) {
                throw new ResultException(0, response.toString());
            }

            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    // The catch below intercepts this exception and replaces it, so callers on
                    // these versions get code -1, not 0, with the raw body as the message.
                    throw new ResultException(0, response.toString());
                } else {
                    // A String target receives the raw body text unparsed.
                    if (TextUtils.equals(type.getTypeName(), "java.lang.String")) {
                        return (T)response;
                    }
                    T t = gson.fromJson(response.toString(), type);
                    return t;
                }

            } catch (Exception e) {
                // Any failure in this block, a Gson parse error included, becomes code -1 carrying
                // the raw body.
                throw new ResultException(-1, response.toString());
            }
        } finally {
            value.close();
        }
    }
}
