// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls the header far enough and lets go, or when autoRefresh runs.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
