/*
 * Stores a seat-change type code together with its bean and passes both, type first, to the
 * listener's onSeatChanged whenever invoke runs.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean

class ChatRoomTransferAdapterWrapperOnSeatChanged1(
    private val type: Int,
    private val bean: ChatRoomChangeSeatBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onSeatChanged(type, bean)
    }
}
