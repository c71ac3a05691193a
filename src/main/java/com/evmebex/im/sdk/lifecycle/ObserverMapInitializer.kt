/*
 * Implements () -> Unit, so it fits wherever a no-argument callback is expected.
 */
package com.evmebex.im.sdk.lifecycle

/**
 * 生命周期状态监听器Map的初始化器，不执行任何操作
 */

object ObserverMapInitializer : () -> Unit {
    override fun invoke() {
    }
}
