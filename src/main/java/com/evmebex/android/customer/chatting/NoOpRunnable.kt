/*
 * A single shared Runnable instance whose run does nothing.
 */
package com.evmebex.android.customer.chatting

object NoOpRunnable : Runnable {
    override fun run() {
    }
}
