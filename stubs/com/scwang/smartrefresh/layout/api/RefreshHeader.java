// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * A child of the refresh layout shown above the content while pulling down.
 */
public interface RefreshHeader extends RefreshInternal {
}
