/*
 * Callbacks a refresh layout exposes to end a refresh or a load-more and to switch the
 * no-more-data state.
 */
package com.evmebex.refresh.lib.api;

/**
 * 下拉刷新、上拉加载更多的布局（EvmeBexRefreshLayout），回调里拿到的就是它
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();
}
