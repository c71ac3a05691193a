/*
 * Takes a SeatExchangeTipsEntity and reports it through bombCatSeatExchangeSuccessful, while
 * BombCatSeatExchangeTips wraps the same entity type for a different callback.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity

class BombCatSeatExchangeSuccessful(private val seatExchangeTipsEntity: SeatExchangeTipsEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bombCatSeatExchangeSuccessful(seatExchangeTipsEntity)
    }
}
