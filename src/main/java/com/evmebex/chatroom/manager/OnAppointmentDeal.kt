/*
 * Stores a ChatRoomAppointmentDealBean; each invoke on a ChatRoomSeatListener passes that same
 * bean to onAppointmentDeal.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class OnAppointmentDeal( private val bean: ChatRoomAppointmentDealBean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onAppointmentDeal(bean)
        return Unit
    }
}
