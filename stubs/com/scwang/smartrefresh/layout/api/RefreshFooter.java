// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view below the content shown while
 * pulling up and loading more.
 */
public interface RefreshFooter extends RefreshInternal {
}
