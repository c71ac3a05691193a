package app.common.refresh.layout.api;

/**
 * EvmeBexRefreshLayout 在这个包里的名字
 */
public interface RefreshLayout extends com.evmebex.refresh.lib.api.RefreshLayout {
}
