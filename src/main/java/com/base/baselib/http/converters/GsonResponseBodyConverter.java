/*
 * Turns a raw HTTP response body into a value of type T for Retrofit, reading the whole body into
 * a string and then branching on its text and on a status code. Bodies containing "trans_result"
 * are parsed directly into the target type. A body with a "data" array of objects that also
 * mentions "app_id" is rejected as a ResultException with code 0. Any other body is read as a
 * ResultEntity envelope: codes 0 and 1 parse its data into T, and other codes become a
 * ResultException with the best message available. The body is closed in a finally block on every
 * path.
 */
package com.base.baselib.http.converters;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.http.entities.ResultEntity;
import com.base.baselib.http.exceptions.ResultException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    /**
     * Target type handed to fromJson; it is a reflective Type, not a Gson TypeAdapter.
     */
    private final Type adapter;

    public GsonResponseBodyConverter(Gson gson, Type adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //从返回的实体类中获取到返回值
        String response = value.string();
        try {
            Log.i("-----","请求成功返回数据==" + response);
            // This check runs before any envelope parsing, so such bodies skip every status-code
            // rule and are returned as the whole document parsed into T.
            if (response.contains("trans_result")){
                return gson.fromJson(response, adapter);
            }else{
                // This is a plain text match: a body like {"data":[{"app_id":...}]} throws with
                // the raw body as its message and is never parsed.
                if (response.contains("\"data\":[{")&&response.contains("app_id")){
                    throw new ResultException(0, response);
                }
            }
            ResultEntity result = gson.fromJson(response, ResultEntity.class);
            // For code 0, a failed parse of data is only printed and swallowed, so the caller gets
            // null, the same result as when data is null.
            if (result.getCode() == 0) {
                if (result.getData()!=null){
                    try {
                        if (result.getData().toString().contains("imFeedPraises")&&result.getData().toString().contains("imFeedComments")){
                            // When the data text names both feed lists, a fresh Gson is built that
                            // only reads @Expose-annotated fields; this local shadows the field,
                            // so settings of the injected instance do not apply here.
                            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                            return gson.fromJson(result.getData(), adapter);
                        }else{
                            return gson.fromJson(result.getData(), adapter);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return null;
            } else if (result.getCode() == 1) {
                if (result.getData()!=null){
                    if (result.getData().toString().contains("imFeedPraises")&&result.getData().toString().contains("imFeedComments")){
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        return gson.fromJson(result.getData(), adapter);
                    }else{
                        try {
                            return gson.fromJson(result.getData(), adapter);
                        }catch (Exception e){
                            throw new ResultException(4, result.getData().toString());
                        }
                    }
                }
                return null;
            }else {//其他状态码：取出错误信息并抛出
                if (result.getData()!=null){
                    String info = null;
                    try {
                        ResultEntity resultEntity = gson.fromJson(result.getData(), ResultEntity.class);
                        info = "";
                        // Message priority is nested info, then nested msg, then the data
                        // re-serialized as JSON; for example data {"msg":"expired"} with no info
                        // gives "expired".
                        info = TextUtils.isEmpty(resultEntity.getInfo()) ? !TextUtils.isEmpty(resultEntity.getMsg()) ? resultEntity.getMsg() : gson.toJson(result.getData()) : resultEntity.getInfo();
                    }catch (Exception e){
                        info = gson.toJson(result.getData());
                    }
                    // If the nested parse throws, info is the data serialized back to JSON.
                    throw new ResultException(result.getCode(),info);
                }else{
                    // With no data, top-level info wins over msg; when both are empty the info
                    // value is still passed, so the message can be empty or null.
                    if (!TextUtils.isEmpty(result.getInfo())){
                        throw new ResultException(result.getCode(), result.getInfo());
                    }else if (!TextUtils.isEmpty(result.getMsg())){
                        throw new ResultException(result.getCode(), result.getMsg());
                    }else{
                        throw new ResultException(result.getCode(), result.getInfo());
                    }
                }
            }
        }finally {
            // value.string() has already consumed the stream; closing here releases it whether the
            // method returns or throws.
            value.close();
        }
    }
}
