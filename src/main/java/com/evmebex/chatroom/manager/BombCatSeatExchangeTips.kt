/*
 * Wraps a SeatExchangeTipsEntity for bombCatSeatExchangeTips, and only the listener method it
 * calls sets it apart from BombCatSeatExchangeSuccessful.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity

class BombCatSeatExchangeTips(private val seatExchangeTipsEntity: SeatExchangeTipsEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bombCatSeatExchangeTips(seatExchangeTipsEntity)
    }
}
