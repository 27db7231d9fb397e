package com.drarorel.stuEduApp.editnote.keyboard;

/**
 * observer of keyboard state change
 * 键盘被升起或收起时的监听器
 */
public interface KeyboardHeightObserver {
    /**
     * callback when keyboard state change
     * 键盘的状态发生变化时调用
     *
     * @param height      当前键盘高度
     * @param orientation 当前键盘的朝向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
