/*
 * Stores a ChatRoomAppointmentByeByeBean; each invoke on a ChatRoomSeatListener passes that same
 * bean to onAppointmentByeBye.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class OnAppointmentByeBye( private val bean: ChatRoomAppointmentByeByeBean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onAppointmentByeBye(bean)
        return Unit
    }
}
