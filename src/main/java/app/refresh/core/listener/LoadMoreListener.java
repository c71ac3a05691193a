/*
 * Lets implementers receive the layout typed as RefreshContainer; the library's callback forwards
 * here.
 */
package app.refresh.core.listener;

import app.refresh.core.api.RefreshContainer;

/**
 * 以 RefreshContainer 收到 EvmeBexRefreshLayout 的加载更多回调
 */
public interface LoadMoreListener extends com.evmebex.refresh.lib.listener.OnLoadMoreListener {

    void onLoadMore(RefreshContainer layout);

    @Override
    default void onLoadMore(com.evmebex.refresh.lib.api.RefreshLayout layout) {
        // Throws ClassCastException if the layout does not implement RefreshContainer.
        onLoadMore((RefreshContainer) layout);
    }
}
