// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's common part of headers and footers
 * (com.scwang.smartrefresh.layout.api.RefreshInternal): the view shown and the states it shows.
 */
public interface RefreshInternal {

    int STATE_PULLING = 0;
    int STATE_RELEASE_TO_START = 1;
    int STATE_WORKING = 2;
    int STATE_SUCCESS = 3;
    int STATE_FAILED = 4;

    View getView();

    /** Background colour first, then the text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(int state);
}
