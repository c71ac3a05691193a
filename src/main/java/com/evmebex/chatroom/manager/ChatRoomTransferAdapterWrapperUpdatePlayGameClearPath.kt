/*
 * Stateless singleton whose invocation tells the given seat listener to run
 * updatePlayGameClearPath, passing nothing.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperUpdatePlayGameClearPath : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameClearPath()
    }
}
