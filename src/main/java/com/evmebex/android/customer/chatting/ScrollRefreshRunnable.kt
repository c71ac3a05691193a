/*
 * Decides, after new messages are added, whether to follow them. It scrolls to the bottom when the
 * last visible row is among the final two (e.g. count 20, row 18); otherwise it resets the scroll
 * state.
 */
package com.evmebex.android.customer.chatting

import com.evmebex.android.widgets.ChatListView
import com.evmebex.im.sdk.bean.ChatContentMessage

import app.chat.list.ServerChatAdapter

internal class ScrollRefreshRunnable(private val messages: ArrayList<ChatContentMessage>,
                                     private val listView: ChatListView,
                                     private val adapter: ServerChatAdapter)
    : Runnable {

    override fun run() {

        if (listView.lastVisiblePosition > adapter.count - 3) {
            adapter.scrollToBottom(true)
        } else {
            adapter.resetScrollState()
        }
    }

}
