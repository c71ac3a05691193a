/*
 * Captures a seat event and an optional group list as a listener function that replays them into
 * topicRoomSeatChange each time it is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup

class ChatRoomTransferAdapterWrapperTopicRoomSeatChange(val event:ChatRoomPersonSeatsChange.SeatEvent,val groups:List<Seat4NewPersonGroup>?) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        // A null groups list is forwarded as null.
        it.topicRoomSeatChange(this.event,this.groups)
    }
}
