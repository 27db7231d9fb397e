// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * A child of the refresh layout shown below the content while pulling up.
 */
public interface RefreshFooter extends RefreshInternal {
    /**
     * Shows (or stops showing) that there is nothing more to load.
     */
    boolean setNoMoreData(boolean noMoreData);
}
