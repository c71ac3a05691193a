/*
 * Captures a ChatRoomRejectedBean at construction and, when invoked on a listener, passes it to
 * applySeatBeRejected.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean

class ApplySeatBeRejected(private val bean: ChatRoomRejectedBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.applySeatBeRejected(bean)
    }
}
