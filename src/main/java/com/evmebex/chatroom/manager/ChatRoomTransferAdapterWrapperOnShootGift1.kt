/*
 * Captures a received-gift bean and, on invoke, hands it to the given seat listener's onShootGift
 * without altering it.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean

class ChatRoomTransferAdapterWrapperOnShootGift1(
    private val giftEntity: ChatRoomReceiveGiftBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onShootGift(giftEntity)
    }
}
