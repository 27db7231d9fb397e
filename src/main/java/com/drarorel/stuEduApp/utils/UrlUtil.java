/*
 * Splits a URL into the text before the first '?' and a map of query parameters, without decoding
 * any escapes.
 */
package com.drarorel.stuEduApp.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        // Null or blank input yields an entity with both fields null; a URL without '?' leaves
        // params null.
        if (null == url) return entity;
        url = url.trim();
        if (url.equals("")) return entity;

        // Text after a second '?' is dropped, since only part[1] is read.
        String[] part = url.split("\\?");
        entity.baseUrl = part[0];
        if (part.length == 1) return entity;

        String[] params = part[1].split("&");
        entity.params = new HashMap<>();

        for (String param : params) {
            String key, value;
            // The limit of 2 splits only at the first '='. For "a.com/p?x=1&y=a=b&z", params
            // become x→"1", y→"a=b" and z→"". A repeated key keeps its last value.
            String[] pair = param.split("=", 2);
            if (pair.length > 1) {
                key = pair[0];
                value = pair[1];
            } else if (pair.length == 1) {
                key = pair[0];
                value = "";
            } else {
                return entity;
            }
            entity.params.put(key, value);
        }
        return entity;
    }
}
