// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * What a header or footer is told by its layout while it is pulled, while it works and when it is done.
 */
public interface RefreshInternal {
    View getView();

    /**
     * The pull moved; percent is the offset over the header/footer height (1 or more: letting go starts the work).
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Refreshing / loading started.
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Refreshing / loading ended; returns how long (ms) the finished state stays shown.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
