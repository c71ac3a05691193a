/*
 * Holds the same ChatRoomOrderChanged type as the new-order wrapper but routes it to
 * orderChangedOrderDeleted on the seat listener given to invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged

class ChatRoomTransferAdapterWrapperOrderChangedOrderDeleted1(
    private val bean: ChatRoomOrderChanged
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.orderChangedOrderDeleted(bean)
    }
}
