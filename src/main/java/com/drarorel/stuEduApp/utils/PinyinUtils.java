/*
 * Builds a pinyin spelling one character at a time. Only characters in the basic CJK range are
 * looked up; every other character, and any character with no reading, is kept as it is. The
 * output is fixed to lowercase, with no tone marks and "v" for ü.
 */
package com.drarorel.stuEduApp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、不带声调），其他字符原样保留
 */
public class PinyinUtils {

    /**
     * 空字符串返回 "#"（按字母排序时归入 #）
     */
    public static String getPingYin(String inputString) {
        if (inputString == null || inputString.isEmpty()) {
            return "#";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = null;
            // Only U+4E00..U+9FA5 is looked up; punctuation, digits and Latin letters are appended
            // unchanged, so "中a" gives "zhonga".
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                // A character with several readings uses the first one the library returns.
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
