/*
 * Captures the isIn flag at construction and reports it to a seat listener's onMeInSeatChanged on
 * each invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnMeInSeatChanged1(
    private val isIn: Boolean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onMeInSeatChanged(isIn)
    }
}
