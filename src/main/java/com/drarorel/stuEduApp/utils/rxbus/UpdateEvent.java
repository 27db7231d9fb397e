/*
 * Immutable event with two flags, both fixed in the constructor and read back through isUpdatePage
 * and isFromLocal, so they cannot change after posting.
 */
package com.drarorel.stuEduApp.utils.rxbus;

/**
 * 事件：作品有变动，页面需刷新（fromLocal 表示来自本地草稿）
 */
public class UpdateEvent {
    private boolean updatePage;
    private boolean fromLocal;

    public UpdateEvent(boolean updatePage, boolean fromLocal) {
        this.updatePage = updatePage;
        this.fromLocal = fromLocal;
    }

    public boolean isUpdatePage() {
        return updatePage;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }
}
