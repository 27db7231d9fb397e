/*
 * Converts between date text and epoch milliseconds using formatters in the default locale and
 * time zone, with a new formatter built for each call. Server dates in the "/Date(ms)/" form are
 * found with a regular expression and reformatted; other text passes through unchanged.
 */
package com.drarorel.stuEduApp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期时间的解析与格式化
 */
public class DateTimeUtil {
    /**
     * Captures only the optional minus sign and the digits, so any offset after the number, as in
     * "/Date(123+0800)/", is ignored.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)");

    /**
     * "yyyy-M-d"（月、日可不补零，超出的日子顺延到下月）转成当天 0 点的毫秒数
     */
    public static long stringParserLong(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(date).getTime();
    }

    /**
     * 服务器的 "/Date(毫秒)/" 转成 "yyyy-MM-dd HH:mm"，不是这种格式的原样返回
     */
    public static String DateStrToDate(String dateStr) {
        if (dateStr == null) {
            return "";
        }
        Matcher matcher = JSON_DATE.matcher(dateStr);
        if (!matcher.find()) {
            return dateStr;
        }
        return formatDateTime(Long.parseLong(matcher.group(1)), "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 毫秒转成 "mm:ss"
     */
    public static String transFormSecond(float millis) {
        // Fractions of a second are truncated and minutes are not capped at 60: 125500 gives
        // "02:05" and 3600000 gives "60:00".
        int seconds = (int) (millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
