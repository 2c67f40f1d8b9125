/*
 * Converts responses from an API that does not use the ResultEntity envelope. It applies the same
 * "trans_result" and data/"app_id" checks as the other converters, then returns the raw body when
 * the target type is String and otherwise parses the whole body into T. Any exception in that
 * final step, including the ResultException thrown below API 28, is reported as ResultException
 * code -1 with the raw body.
 */
package com.base.baselib.http.converters;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.http.exceptions.ResultException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class OtherAPIGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type adapter;

    public OtherAPIGsonResponseBodyConverter(Gson gson, Type adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //从返回的实体类中获取到返回值
        String response = value.string();
        try {
            Log.i("-----","请求成功返回数据==" + response);
            if (response.contains("trans_result")){
                return gson.fromJson(response, adapter);
            }else{
                if (response.contains("\"data\":[{")&&response.contains("app_id")){
                    throw new ResultException(0, response);
                }
            }
            try {
                // Type.getTypeName() 需要 API 28 及以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                    if (TextUtils.equals(adapter.getTypeName(),"java.lang.String")){
                        // The cast is unchecked; since the target type is String here, the raw
                        // text is returned unchanged.
                        return (T) response;
                    }else{
                        return gson.fromJson(response, adapter);
                    }
                }
                // Below API 28 this throw is caught just below and replaced by code -1, so callers
                // never see code 0 from this line.
                throw new ResultException(0, response);
            }catch (Exception e){
                throw new ResultException(-1, response);
            }
        }
        finally {
            // Closes the already-read body whether the method returns or throws.
            value.close();
        }
    }
}
