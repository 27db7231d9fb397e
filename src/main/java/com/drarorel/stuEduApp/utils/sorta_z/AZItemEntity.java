/*
 * Mutable pair of a value and its sort letters, both null until set; getValue and getmValue return
 * the same field. LettersComparator reads the letters directly, and AZTitleDecoration reads them
 * through AZBaseAdapter.
 */
package com.drarorel.stuEduApp.utils.sorta_z;

/**
 * 按首字母排序的列表项：数据和它的首字母（A-Z 或 #）
 */
public class AZItemEntity<T> {
    private T mValue;
    private String mSortLetters;

    public T getValue() {
        return mValue;
    }

    public T getmValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String sortLetters) {
        mSortLetters = sortLetters;
    }
}
