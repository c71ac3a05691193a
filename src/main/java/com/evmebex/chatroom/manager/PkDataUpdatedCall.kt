/*
 * Holds a SeatExtDataUpdateBean; each invocation with a seat listener passes that same bean to
 * pkDataUpdated.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean

class PkDataUpdatedCall(private val dataBean: SeatExtDataUpdateBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkDataUpdated(dataBean)
    }
}
