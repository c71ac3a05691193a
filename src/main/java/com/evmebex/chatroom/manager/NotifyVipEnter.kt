/*
 * Stores a ChatRoomIntoOutBean and, when invoked on a ChatRoomSeatListener, forwards it to
 * notifyVipEnter.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifyVipEnter(private val bean: ChatRoomIntoOutBean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyVipEnter(bean)
        return Unit
    }
}
