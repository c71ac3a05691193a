package com.evmebex.android.lib.network;

/**
 * Told by NetworkWrapper when the connection comes or goes
 */
public interface NetworkObserver {
    default void update(boolean connected) {
    }
}
