// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the view shown
// below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshState state);

    /** Shows the outcome; returns how long (ms) it stays before the footer goes. */
    int onFinish(boolean success);

    void setNoMoreData(boolean noMoreData);
}
