/*
 * Formats comment timestamps for lists; null or empty input becomes an empty string before the
 * date conversion is called.
 */
package com.drarorel.stuEduApp.utils;

import android.text.TextUtils;

/**
 * 列表里的通用文字处理
 */
public class CommUtils {

    /**
     * 评论时间："/Date(毫秒)/" 转成 "yyyy-MM-dd HH:mm"，为空时返回 ""
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return DateTimeUtil.DateStrToDate(date);
    }
}
