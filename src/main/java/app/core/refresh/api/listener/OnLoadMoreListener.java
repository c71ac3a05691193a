package app.core.refresh.api.listener;

import app.core.refresh.api.layout.RefreshLayout;

/**
 * 以 RefreshLayout 收到 EvmeBexRefreshLayout 的加载更多回调
 */
public interface OnLoadMoreListener extends com.evmebex.refresh.lib.listener.OnLoadMoreListener {

    void onLoadMore(RefreshLayout layout);

    @Override
    default void onLoadMore(com.evmebex.refresh.lib.api.RefreshLayout layout) {
        onLoadMore((RefreshLayout) layout);
    }
}
