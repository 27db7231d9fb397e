package com.drarorel.stuEduApp.editnote.interfaces;

import com.even.mricheditor.ActionType;

/**
 * the listener when click a action button
 * 点击动作按钮的监听器
 */
public interface OnActionPerformListener {
    /**
     * perform a action
     * 执行一个动作
     *
     * @param actionType 动作类型
     * @param value      要传入的值
     */
    void onActionPerform(ActionType actionType, Object... value);
}
