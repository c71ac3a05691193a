/*
 * Keeps uid and reason from construction and passes both, in that order, to a listener's
 * onUserOffline on invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnUserOffline1(
    private val uid: Int,
    private val reason: Int
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onUserOffline(uid, reason)
    }
}
