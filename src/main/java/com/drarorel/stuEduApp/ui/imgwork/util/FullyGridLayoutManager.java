/*
 * Lays items out as a normal grid but reports that it cannot scroll vertically. Inside a scrolling
 * parent, vertical scrolling is therefore left to that parent.
 */
package com.drarorel.stuEduApp.ui.imgwork.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动容器里的网格：不自己滚动，高度随内容撑开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
