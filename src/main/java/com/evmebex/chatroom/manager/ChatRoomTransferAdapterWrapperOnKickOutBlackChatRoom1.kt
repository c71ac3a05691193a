/*
 * Keeps msg from construction and hands it to onKickOutBlackChatRoom of the listener passed to
 * invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnKickOutBlackChatRoom1(
    private val msg: String
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onKickOutBlackChatRoom(msg)
    }
}
