package app.core.refresh.api.listener;

import app.core.refresh.api.layout.RefreshLayout;

/**
 * 以 RefreshLayout 收到 EvmeBexRefreshLayout 的刷新回调
 */
public interface OnRefreshListener extends com.evmebex.refresh.lib.listener.OnRefreshListener {

    void onRefresh(RefreshLayout layout);

    @Override
    default void onRefresh(com.evmebex.refresh.lib.api.RefreshLayout layout) {
        onRefresh((RefreshLayout) layout);
    }
}
