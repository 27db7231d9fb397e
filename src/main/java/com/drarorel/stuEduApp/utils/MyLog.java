/*
 * Writes error-level logs only when the build's DEBUG flag is true; release builds stay silent.
 */
package com.drarorel.stuEduApp.utils;

import android.util.Log;

import com.drarorel.stuEduApp.BuildConfig;

/**
 * 只在 debug 包输出的日志
 */
public class MyLog {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
