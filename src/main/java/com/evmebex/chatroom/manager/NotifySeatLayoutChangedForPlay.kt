/*
 * Holds one Boolean flag and, when invoked on a ChatRoomSeatListener, passes it to
 * notifySeatLayoutChangedForPlay.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifySeatLayoutChangedForPlay(private val isAddSeatSmoothScrollBy : Boolean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifySeatLayoutChangedForPlay(isAddSeatSmoothScrollBy)
        return Unit
    }
}
