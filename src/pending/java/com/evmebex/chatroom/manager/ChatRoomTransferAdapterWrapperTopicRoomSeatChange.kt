package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange

/**
 * Groups may be null and are forwarded as-is, alongside the same seat event.
 */
class ChatRoomTransferAdapterWrapperTopicRoomSeatChange(val event:ChatRoomPersonSeatsChange.SeatEvent,val groups:List<*>?) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.seatChange(this.event,this.groups)
    }
}
