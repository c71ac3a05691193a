/*
 * Holds a possibly null list of changed seat ids and passes it unchanged, null included, to
 * seatDataUpdated.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class SeatDataUpdatedCall(private val seatIdsChanged: List<String>?) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.seatDataUpdated(seatIdsChanged)
    }
}
