/*
 * Holds a muted flag and a message; invoking it on a ChatRoomSeatListener passes both, flag first,
 * to onBannedChanged.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class OnBannedChanged(private val isMuted: Boolean, private val msg: String) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onBannedChanged(isMuted, msg)
        return Unit
    }
}
