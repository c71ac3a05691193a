/*
 * Stateless singleton that, invoked with a seat listener, calls its pkExit with no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object PkExitCall: ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkExit()
    }
}
