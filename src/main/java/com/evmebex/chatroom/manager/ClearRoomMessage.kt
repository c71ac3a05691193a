/*
 * A stateless singleton whose invoke calls clearRoomMessage on the given listener and carries no
 * data.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ClearRoomMessage : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.clearRoomMessage()
    }
}
