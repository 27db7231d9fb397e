/*
 * Turns a response body into T by first reading the whole body as text. The text is returned
 * unchanged for String results and otherwise parsed with the TypeAdapter; the body is closed
 * either way.
 */
package com.drarorel.stuEduApp.common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 解析返回体：String 类型原样返回正文（单点登录接口的调用方自己解析），其他类型按 JSON 解析
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String body = value.string();
            // The comparison is by reference: it holds only when the adapter given to the
            // constructor is the same instance this Gson returns for String.
            if (adapter == gson.getAdapter(String.class)) {
                return (T) body;
            }
            return adapter.fromJson(body);
        } finally {
            value.close();
        }
    }
}
