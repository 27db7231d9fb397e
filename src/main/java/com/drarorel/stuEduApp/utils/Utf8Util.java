/*
 * Replaces each backslash-u escape with four hex digits by the character it encodes, keeping all
 * other text as it is.
 */
package com.drarorel.stuEduApp.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的 \\uXXXX 转义还原成对应字符
 */
public class Utf8Util {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static CharSequence unicodeToUtf8(String str) {
        Matcher matcher = UNICODE.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
