/*
 * Retrofit converter factory paired with SdkAwareResponseConverter. Requests are serialized to
 * JSON with Gson, as in GsonResultConverterFactory. Responses skip the result envelope and are
 * decoded according to the device's Android version.
 */
package com.base.baselib.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResultConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static ResultConverterFactory createDefault() {
        // Uses a Gson with default settings; create accepts a configured one.
        return create(new Gson());
    }

    /**
     * 创建this的一个实例使用gson对其进行序列化和反序列化
     */
    public static ResultConverterFactory create(Gson gson) {
        return new ResultConverterFactory(gson);
    }


    public ResultConverterFactory(Gson gson) {
        // Rejects null when the factory is built, so a missing Gson surfaces at setup.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }


    /**
     * 返回一个转换器将{@code type}转换成RequestBody子类
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 返回一个转换器将ResponseBody转换成{@code type}
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Each requested type gets its own converter holding the shared gson and that type.
        return new SdkAwareResponseConverter<>(gson, type);
    }
}
