/*
 * Stateless singleton; invoking it on a ChatRoomSeatListener calls notifySeatLayoutChanged with no
 * arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

object NotifySeatLayoutChanged : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifySeatLayoutChanged()
        return Unit
    }
}
