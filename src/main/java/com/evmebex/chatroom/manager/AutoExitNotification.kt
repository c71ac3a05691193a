/*
 * Carries a ChatRoomAutoExitBean and, on invoke, reports it to the listener through
 * autoExitNotification, with nothing else happening here.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean

class AutoExitNotification(private val bean: ChatRoomAutoExitBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.autoExitNotification(bean)
    }

}
