/*
 * Stateless singleton; invoking it on a ChatRoomSeatListener calls notifyRoomDataChanged with no
 * arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

object NotifyRoomDataChanged : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyRoomDataChanged()
        return Unit
    }
}
