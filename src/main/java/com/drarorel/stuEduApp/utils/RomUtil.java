/*
 * Reports whether the device manufacturer string equals either of two vendor names, ignoring case.
 */
package com.drarorel.stuEduApp.utils;

import android.os.Build;

/**
 * 手机系统（ROM）判断
 */
public class RomUtil {

    /**
     * 是否华为（含荣耀）的 EMUI
     */
    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
