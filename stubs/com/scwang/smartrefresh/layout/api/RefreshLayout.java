// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): what listeners and
// creators are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishRefreshWithNoMoreData();

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();

    void setEnableAutoLoadMore(boolean enabled);

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
