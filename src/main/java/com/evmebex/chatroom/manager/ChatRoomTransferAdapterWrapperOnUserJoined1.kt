/*
 * Keeps uid and elapsed from construction and passes both, in that order, to a listener's
 * onUserJoined on invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnUserJoined1(
    private val uid: Int,
    private val elapsed: Int
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onUserJoined(uid, elapsed)
    }
}
