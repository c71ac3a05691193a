/*
 * Holds an order-changed bean and routes it to orderChangedNewOrder on the seat listener given to
 * invoke, not to orderChangedOrderDeleted.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged

class ChatRoomTransferAdapterWrapperOrderChangedNewOrder1(
    private val bean: ChatRoomOrderChanged
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.orderChangedNewOrder(bean)
    }
}
