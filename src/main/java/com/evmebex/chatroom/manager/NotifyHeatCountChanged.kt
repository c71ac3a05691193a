/*
 * Holds a Long count and, when invoked on a ChatRoomSeatListener, passes it to
 * notifyHeatCountChanged.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifyHeatCountChanged(private val remoteRdNum: Long) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyHeatCountChanged(remoteRdNum)
        return Unit
    }
}
