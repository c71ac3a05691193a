/*
 * Captures a Long offset and an Int status, then forwards both unchanged to the listener's
 * orderClock when invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOrderClock1(
    private val offset: Long,
    private val status: Int
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.orderClock(offset, status)
    }
}
