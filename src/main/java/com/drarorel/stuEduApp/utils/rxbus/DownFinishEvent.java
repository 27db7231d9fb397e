/*
 * Immutable event with one flag, fixed at construction and read through isDowned.
 */
package com.drarorel.stuEduApp.utils.rxbus;

/**
 * 事件：课程下载完成
 */
public class DownFinishEvent {
    private boolean downed;

    public DownFinishEvent(boolean downed) {
        this.downed = downed;
    }

    public boolean isDowned() {
        return downed;
    }
}
