/*
 * Holds a ChatRoomClockInBean and, when invoked, forwards it to the listener's clockInNotification
 * callback.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean

class ClockInNotification(private val bean: ChatRoomClockInBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.clockInNotification(bean)
    }

}
