/*
 * Holds the count as a String, not a number, and forwards it to notifyOnlineCountChanged when
 * invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifyOnlineCountChanged(private val count: String) :Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyOnlineCountChanged(count)
        return Unit
    }
}
