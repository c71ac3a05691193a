/*
 * Stateless singleton that, when invoked on a ChatRoomSeatListener, just calls its
 * notifyApplySeatQueueChanged with no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

object NotifyApplySeatQueueChanged : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyApplySeatQueueChanged()
        return Unit
    }
}
