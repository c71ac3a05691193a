/*
 * Holds two Boolean flags; invoking it on a ChatRoomSeatListener passes them, boss-seat flag
 * first, to notifyToolBarChanged.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifyToolBarChanged(private val isHasBossSeat: Boolean, private val isHasNormalSeat: Boolean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyToolBarChanged(isHasBossSeat, isHasNormalSeat)
        return Unit
    }
}
