/*
 * Captures a crit gift bean once and replays it to whatever seat listener it is invoked with,
 * through onHitAnimGift.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.ChatRoomCritGiftBean

class ChatRoomTransferAdapterWrapperOnHitAnimGift1(
    private val giftEntity: ChatRoomCritGiftBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onHitAnimGift(giftEntity)
    }
}
