/*
 * A stateless singleton whose invoke calls exitGameModel on the given listener.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ExitGameModel : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.exitGameModel()
    }
}
