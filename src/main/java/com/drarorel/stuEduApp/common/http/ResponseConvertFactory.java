/*
 * Supplies Retrofit with converters that turn objects into request bodies and response bodies back
 * into objects. For any requested type it asks the shared Gson instance for a TypeAdapter and
 * wraps it in the custom Gson converters. The no-argument create() uses a default Gson. The
 * private constructor makes create(Gson) the only way to pass one in.
 */
package com.drarorel.stuEduApp.common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retrofit 自定义Gson转换类
 */
public class ResponseConvertFactory extends Converter.Factory {
    public static ResponseConvertFactory create() {
        return create(new Gson());
    }

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConvertFactory create(Gson gson) {
        // A null Gson fails here, when the factory is built, rather than later at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new ResponseConvertFactory(gson);
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // No type is ever declined, so this factory always returns a converter. Retrofit uses the
        // first factory that does, so factories registered after this one are never asked about
        // bodies.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }
}
