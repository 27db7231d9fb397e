/*
 * Instance wrapper that passes text to the static pinyin conversion unchanged.
 */
package com.drarorel.stuEduApp.utils;

/**
 * 把文字转成拼音（用于下载文件名），同 {@link PinyinUtils#getPingYin(String)}
 */
public class ChangeToPinYin {

    public String getStringPinYin(String str) {
        return PinyinUtils.getPingYin(str);
    }
}
