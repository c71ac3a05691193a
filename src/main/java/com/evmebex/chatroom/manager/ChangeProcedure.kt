/*
 * A stateless singleton whose invoke calls changeProcedure on the given listener with no
 * arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChangeProcedure : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.changeProcedure()
    }
}
