/*
 * Implementers write only the RefreshableLayout overload; the library's callback forwards to it.
 */
package app.core.refresh.layout.listener;

import app.core.refresh.layout.api.RefreshableLayout;

/**
 * 以 RefreshableLayout 收到 EvmeBexRefreshLayout 的刷新回调
 */
public interface RefreshCallback extends com.evmebex.refresh.lib.listener.OnRefreshListener {

    void onRefresh(RefreshableLayout layout);

    @Override
    default void onRefresh(com.evmebex.refresh.lib.api.RefreshLayout layout) {
        // Fails with ClassCastException for a layout not implementing RefreshableLayout.
        onRefresh((RefreshableLayout) layout);
    }
}
