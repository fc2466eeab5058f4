// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view above the content shown while
 * pulling down and refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
