/*
 * Captures a WeddingEntity and passes it to cmdSwitchWeddingOrAppointment on whichever listener
 * this function is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.WeddingEntity

class CmdSwitchWeddingOrAppointment(private val entity: WeddingEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.cmdSwitchWeddingOrAppointment(entity)
    }
}
