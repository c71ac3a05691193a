/*
 * Wraps a CMDRoomModelChanged bean, and invoking it on a listener calls bombCatModeChanged with
 * that bean.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged

class BombCatModeChanged(private val bean: CMDRoomModelChanged) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bombCatModeChanged(bean)
    }
}
