/*
 * Static helpers that ask the input method service to show or hide the soft keyboard for an
 * activity. They use the focused view, or the window's decor view when nothing has focus.
 */
package com.drarorel.stuEduApp.editnote.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 为当前获得焦点的控件弹出软键盘
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Showing the keyboard needs a focused view, so the decor view is made focusable and given
        // focus first.
        if (view == null) {
            view = activity.getWindow().getDecorView();
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起软键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // Hiding only needs a window token, so the decor view is used as it is, without taking
        // focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
