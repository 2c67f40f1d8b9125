/*
 * Turns a Retrofit response body into the declared type by unwrapping a ResultEntity envelope, and
 * raises ResultException for failures the server reports. The body is read fully into a string and
 * checked for two text markers that bypass the envelope. It is then parsed as a ResultEntity whose
 * code decides the path: 0 and 1 return the parsed data or null, and any other code throws. The
 * finally block closes the body on every path.
 */
package com.base.baselib.convert;

import android.text.TextUtils;

import com.base.baselib.http.entities.ResultEntity;
import com.base.baselib.http.exceptions.ResultException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResultResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResultResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            // Bodies containing this key are parsed whole into the target type, with no envelope
            // check.
            if (response.contains("trans_result")) {
                T t = gson.fromJson(response, type);
                return t;
            }

            // A body with an object array under data plus an app_id key is rejected before
            // envelope parsing, with code 0 and the whole raw body as the message.
            if (response.contains("\"data\":[{") && response.contains("app_id")) {
                throw new ResultException(0, response);
            }

            ResultEntity result = gson.fromJson(response, ResultEntity.class);
            // Code 0: a failure to parse data is only printed and null is returned, unlike the
            // code 1 path below.
            if (result.getCode() == 0) {
                if (result.getData() != null) {
                    try {
                        // When the data text contains both keys, a Gson limited to @Expose fields
                        // is used, so unannotated fields of the target type stay unset.
                        if (result.getData().toString().contains("imFeedPraises") && result.getData().toString().contains("imFeedComments")) {
                            T t = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(result.getData(), type);
                            return t;
                        }
                        T t = gson.fromJson(result.getData(), type);
                        return t;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            } else if (result.getCode() != 1) {
                if (result.getData() != null) {
                    // Message order is data's info, then data's msg, then data as JSON. If data
                    // does not parse as a ResultEntity, msg is data as JSON.
                    String msg = null;
                    try {
                        ResultEntity r = gson.fromJson(result.getData(), ResultEntity.class);
                        msg = "";
                        if (TextUtils.isEmpty(r.getInfo())) {
                            if (!TextUtils.isEmpty(r.getMsg())) {
                                msg = r.getMsg();
                            } else {
                                msg = gson.toJson(result.getData());
                            }
                        } else {
                            msg = r.getInfo();
                        }
                    } catch (Exception e) {
                        msg = gson.toJson(result.getData());
                    }
                    throw new ResultException(result.getCode(), msg);
                }
                if (!TextUtils.isEmpty(result.getInfo())) {
                    throw new ResultException(result.getCode(), result.getInfo());
                }
                if (!TextUtils.isEmpty(result.getMsg())) {
                    throw new ResultException(result.getCode(), result.getMsg());
                }
                // Reached only when info and msg are both empty, so the exception carries that
                // empty or null info.
                throw new ResultException(result.getCode(), result.getInfo());
            }

            // Code 1 path: data is parsed into the target type; with no data, null is returned.
            if (result.getData() != null) {
                // This branch sits outside the try, so its parse failures propagate as Gson
                // exceptions rather than as ResultException.
                if (result.getData().toString().contains("imFeedPraises") && result.getData().toString().contains("imFeedComments")) {
                    T t = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(result.getData(), type);
                    return t;
                }
                try {
                    T t = gson.fromJson(result.getData(), type);
                    return t;
                } catch (Exception e) {
                    // Code 1 with data that does not parse throws code 4, with the data written
                    // back out as JSON for the message.
                    String json = gson.toJson(result.getData());
                    throw new ResultException(4, json);
                }
            }
            return null;
        } finally {
            value.close();
        }
    }
}
