/*
 * Measures the soft keyboard height with an invisible popup that has zero width, full height, and
 * resizes with the input method. On each global layout of the popup's content, it subtracts the
 * visible frame's bottom from the display height. Only changes are reported to the observer,
 * together with the orientation. Call start once the activity's content view is attached to a
 * window, and close when done. Close removes the layout listener, which only the constructor adds,
 * so an instance does not measure again after close.
 */
package com.drarorel.stuEduApp.editnote.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 测量软键盘高度：在界面上放一个不可见、随输入法调整大小的 PopupWindow，
 * 它的可见区域比屏幕矮出来的部分就是键盘的高度，高度变化时通知观察者
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    /**
     * -1 is never a measured value, so the first measurement is always reported, even when it is
     * 0.
     */
    private int lastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handleOnGlobalLayout();
        }
    };

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new LinearLayout(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup shrink when the keyboard opens; that shrink is what the
        // measurement reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 界面已经显示后调用，开始测量
     */
    public void start() {
        // showAtLocation needs the parent's window token, so a call made before the content view
        // is attached does nothing and must be repeated later.
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 界面销毁时调用，停止测量
     */
    public void close() {
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (isShowing()) {
            dismiss();
        }
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // A bottom of 0 means no frame has been laid out yet and counts as no keyboard; e.g.
        // display height 1920 with visible bottom 1120 gives 800.
        int keyboardHeight = rect.bottom > 0 ? screenSize.y - rect.bottom : 0;
        // Clamped for the case where the visible frame reaches below the reported display height.
        if (keyboardHeight < 0) {
            keyboardHeight = 0;
        }
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (observer != null) {
                observer.onKeyboardHeightChanged(keyboardHeight, getScreenOrientation());
            }
        }
    }

    private int getScreenOrientation() {
        // Any orientation other than landscape, including undefined, is reported as portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
