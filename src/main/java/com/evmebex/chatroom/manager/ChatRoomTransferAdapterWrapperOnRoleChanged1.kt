/*
 * Captures userId and role and forwards them in that order to a seat listener's onRoleChanged when
 * invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnRoleChanged1(
    private val userId: String,
    private val role: Int
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onRoleChanged(userId, role)
    }
}
