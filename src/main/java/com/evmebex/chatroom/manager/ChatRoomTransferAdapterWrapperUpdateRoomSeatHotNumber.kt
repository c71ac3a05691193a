/*
 * Holds a SeatHotNumber and, when invoked as a function of a seat listener, passes it to
 * updateRoomSeatHotNumber unchanged.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.SeatHotNumber

class ChatRoomTransferAdapterWrapperUpdateRoomSeatHotNumber(val hotNumber: SeatHotNumber) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateRoomSeatHotNumber(this.hotNumber)
    }
}
