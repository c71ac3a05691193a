/*
 * Holds a SeatExchangeEntity captured at construction and forwards it to bombCatSeatExchange each
 * time a listener is passed in.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity

class BombCatSeatExchange(private val seatExchangeEntity: SeatExchangeEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bombCatSeatExchange(seatExchangeEntity)
    }
}
