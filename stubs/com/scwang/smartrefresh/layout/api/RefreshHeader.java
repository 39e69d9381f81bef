// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the view shown
// above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshState state);

    /** Shows the outcome; returns how long (ms) it stays before the header goes. */
    int onFinish(boolean success);
}
