/*
 * Single-method callback interface with a no-argument onRefresh notification.
 */
package app.gift.callback;

/**
 * <p>Title:GiftRefreshListener </p>
 */
public interface GiftRefreshListener {
    void onRefresh();
}
