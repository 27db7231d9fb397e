/*
 * Immutable event holding one flag, set in the constructor and read through isUpdate.
 */
package com.drarorel.stuEduApp.utils.rxbus;

/**
 * 事件：详情页删除了作品，列表需刷新
 */
public class DetailDeleteEv {
    private boolean update;

    public DetailDeleteEv(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
