/*
 * Posted after a delay by the chat's pull-to-refresh to ask the adapter for older messages.
 */
package com.evmebex.android.customer.chatting

import app.chat.list.ServerChatAdapter

internal class ReloadRunnable(private val adapter: ServerChatAdapter) : Runnable {
    override fun run() {
        adapter.requestOlderMessages()
    }
}
