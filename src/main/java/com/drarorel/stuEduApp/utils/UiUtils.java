/*
 * Converts sizes using the display metrics and adjusts the activity window's status bar and
 * dimming. The status-bar calls depend on the platform level and on call order. The immersive call
 * replaces the decor view's system UI flags, while the light-mode call adds to the flags already
 * set, so light mode must be applied after immersion to survive.
 */
package com.drarorel.stuEduApp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 尺寸换算、屏幕尺寸、状态栏（沉浸式、浅色、颜色）和窗口背景透明度
 */
public class UiUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5, giving 8,
        // and 2 dp is 5.5 + 0.5, giving 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // The system dimen is looked up by name; a missing resource gives id 0, and the height is
        // then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 4.4 起才能让内容延伸到状态栏下
     */
    public static boolean canSetImmersionStateBar(Activity activity) {
        // The activity is not consulted; only the platform level decides.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；成功返回 true
     */
    public static boolean setImmersionStateBar(Activity activity) {
        if (!canSetImmersionStateBar(activity)) {
            return false;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared because it would draw its own tinted bar; the
            // transparent color then shows through the drawn system bar background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets unchanged when bars hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return true;
    }

    /**
     * 浅色状态栏（深色图标），6.0 起有效
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORing keeps the flags already set, such as those from setImmersionStateBar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window paints the status bar color only when it draws system bar backgrounds, so
            // the flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 设置窗口背景透明度（弹窗时变暗，1 为恢复）
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only once they are set back on the window; alpha runs
        // from 0 (transparent) to 1 (opaque).
        activity.getWindow().setAttributes(lp);
    }
}
