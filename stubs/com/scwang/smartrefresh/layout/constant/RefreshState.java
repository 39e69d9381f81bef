// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
}
