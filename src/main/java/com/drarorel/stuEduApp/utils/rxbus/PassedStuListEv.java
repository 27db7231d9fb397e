/*
 * Immutable event with a single flag, fixed in the constructor and read through isUpdateList.
 */
package com.drarorel.stuEduApp.utils.rxbus;

/**
 * 事件：学生作品列表需刷新
 */
public class PassedStuListEv {
    private boolean updateList;

    public PassedStuListEv(boolean updateList) {
        this.updateList = updateList;
    }

    public boolean isUpdateList() {
        return updateList;
    }
}
