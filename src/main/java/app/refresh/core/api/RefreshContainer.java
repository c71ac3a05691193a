package app.refresh.core.api;

/**
 * EvmeBexRefreshLayout 在这个包里的名字
 */
public interface RefreshContainer extends com.evmebex.refresh.lib.api.RefreshLayout {
}
