/*
 * Converts a response body into T using the same envelope rules as GsonResponseBodyConverter, but
 * logs the parsed code and data instead of the raw body. For status codes other than 0 and 1 with
 * data present, the message is taken only from the nested info field, with no msg or JSON
 * fallback. A failed parse of that nested data is not caught, so the parse exception itself
 * propagates instead of a ResultException. The body is closed in a finally block.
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

public class GsonResponseBodyStringConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type adapter;

    public GsonResponseBodyStringConverter(Gson gson, Type adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //从返回的实体类中获取到返回值
        String response = value.string();
        try {
            // Bodies containing "trans_result" bypass the envelope and its status code entirely
            // and are parsed whole into T.
            if (response.contains("trans_result")){
                return gson.fromJson(response, adapter);
            }else{
                if (response.contains("\"data\":[{")&&response.contains("app_id")){
                    throw new ResultException(0, response);
                }
            }
            // Both log lines run only after this envelope parse succeeds; bodies returned or
            // thrown above are not logged.
            ResultEntity result = gson.fromJson(response, ResultEntity.class);
            Log.i("-----","convert: Json:Code="+result.getCode());
            Log.i("info","请求成功返回数据==" + String.valueOf(result.getData()));
            // Code 0 returns null both when data is null and when parsing it fails, since the
            // failure is only printed.
            if (result.getCode() == 0) {
                if (result.getData()!=null){
                    try {
                        if (result.getData().toString().contains("imFeedPraises")&&result.getData().toString().contains("imFeedComments")){
                            // This local Gson reads only @Expose-annotated fields and hides the
                            // injected one for this call.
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
                            // Only the injected-Gson branch maps a parse failure to code 4; a
                            // failure in the @Expose branch above propagates as thrown.
                            throw new ResultException(4, result.getData().toString());
                        }
                    }
                }
                return null;
            }
            else {//其他状态码：取出错误信息并抛出
                if (result.getData()!=null){
                    // Unlike the other converter, this parse has no try, and the message is nested
                    // info even when it is empty.
                    ResultEntity resultEntity = gson.fromJson(result.getData(), ResultEntity.class);
                    throw new ResultException(result.getCode(), resultEntity.getInfo());
                }else{
                    // With no data, top-level info is preferred, then msg; if both are empty, info
                    // is passed unchanged.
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
            // Runs on every return and throw, so the body is closed even when a ResultException
            // escapes.
            value.close();
        }
    }
}
