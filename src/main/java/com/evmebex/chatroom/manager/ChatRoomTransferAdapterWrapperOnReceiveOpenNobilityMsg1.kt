/*
 * Holds a ChatRoomOpenNobility value fixed at construction and delivers it to the seat listener's
 * onReceiveOpenNobilityMsg each time the function is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility

class ChatRoomTransferAdapterWrapperOnReceiveOpenNobilityMsg1(
    private val chatRoomOpenNobility: ChatRoomOpenNobility
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReceiveOpenNobilityMsg(chatRoomOpenNobility)
    }
}
