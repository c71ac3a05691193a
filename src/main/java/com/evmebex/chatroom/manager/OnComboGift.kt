/*
 * Wraps a possibly null ChatRoomReceiveGiftBean; invoking it on a ChatRoomSeatListener forwards
 * it, null included, to onComboGift.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class OnComboGift(
    private val giftEntity: ChatRoomReceiveGiftBean?
) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onComboGift(giftEntity)
        return Unit
    }
}
