/*
 * Keeps one-time flags in preferences: each check returns true only the first time it runs for its
 * key, then stores false so every later call returns false.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

/**
 * 首次进入某页面的标记（引导气泡只显示一次）
 */
public class AppUtils {

    public static boolean isFirstHtml(Context context) {
        return isFirst(context, "first_html");
    }

    public static boolean isFirstLocalWork(Context context) {
        return isFirst(context, "first_local_work");
    }

    private static boolean isFirst(Context context, String key) {
        boolean first = (boolean) PrefUtils.get(context, key, true);
        if (first) {
            PrefUtils.put(context, key, false);
        }
        return first;
    }
}
