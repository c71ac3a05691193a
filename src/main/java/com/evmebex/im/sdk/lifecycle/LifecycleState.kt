/*
 * isAtLeast compares declaration order: INITIALIZED comes before Connecting.
 */
package com.evmebex.im.sdk.lifecycle

internal enum class LifecycleState {
    INITIALIZED,
    Connecting
    ;

    fun isAtLeast(state: LifecycleState): Boolean {
        return compareTo(state) >= 0
    }
}
