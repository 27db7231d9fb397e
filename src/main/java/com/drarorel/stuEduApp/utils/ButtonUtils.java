/*
 * Throttles clicks with one static timestamp shared by every caller: a click is accepted only if
 * at least 500 ms have passed since the last accepted one.
 */
package com.drarorel.stuEduApp.utils;

import android.os.SystemClock;

/**
 * 防止按钮连点
 */
public class ButtonUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting one delay below zero lets the first call pass even at elapsed time 0, since 0 minus
     * -500 is not under 500.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * @return true 表示不是快速连点，可以响应这次点击
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            // A rejected click leaves lastClickTime as it is: if a click at 1000 ms is accepted,
            // one at 1300 ms is rejected and one at 1600 ms is accepted.
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
