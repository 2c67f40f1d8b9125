/*
 * Retrofit converter factory that serializes request bodies to JSON with Gson and decodes
 * responses through GsonResultResponseConverter, which unwraps the server's result envelope. One
 * Gson, fixed at construction, is shared by every converter it returns.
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

public class GsonResultConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static GsonResultConverterFactory createDefault() {
        // Uses a Gson with default settings; pass a configured one to create for custom adapters.
        return create(new Gson());
    }

    /**
     * 创建this的一个实例使用gson对其进行序列化和反序列化
     */
    public static GsonResultConverterFactory create(Gson gson) {
        return new GsonResultConverterFactory(gson);
    }


    public GsonResultConverterFactory(Gson gson) {
        // Fails here, when the factory is built, rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }


    /**
     * 返回一个转换器将{@code type}转换成RequestBody子类
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once here and kept by the converter, so Gson's type lookup is
        // not repeated for each request.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 返回一个转换器将ResponseBody转换成{@code type}
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // No adapter is resolved here; the converter parses with gson and the declared type on
        // every call.
        return new GsonResultResponseConverter<>(gson, type);
    }
}
