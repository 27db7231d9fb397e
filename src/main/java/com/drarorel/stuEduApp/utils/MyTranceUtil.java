/*
 * Turns untyped maps from Gson into typed beans by serializing each map to a JSON tree and
 * deserializing that tree into the target class. Keys are matched to field names, and nested maps
 * and lists are converted the same way. A null map yields null and a null list yields an empty
 * list.
 */
package com.drarorel.stuEduApp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 解析出的 Map 转成实体类：key 对应同名字段（经 Gson 转一次，嵌套的 Map/List 一并转换）
 */
public class MyTranceUtil {
    // Gson 把数字都解析成 Double；整数值写回成整数，String 字段才会得到 "1" 而不是 "1.0"
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, type, context) ->
                    src == Math.rint(src) && !Double.isInfinite(src) ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src))
            .create();

    public static <T> T map2Bean(Map<String, Object> map, Class<T> beanClass) throws Exception {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(map), beanClass);
    }

    public static <T> List<T> mapToBean(List<?> maps, Class<T> beanClass) throws Exception {
        List<T> list = new ArrayList<>();
        if (maps == null) {
            return list;
        }
        for (Object map : maps) {
            list.add(GSON.fromJson(GSON.toJsonTree(map), beanClass));
        }
        return list;
    }
}
