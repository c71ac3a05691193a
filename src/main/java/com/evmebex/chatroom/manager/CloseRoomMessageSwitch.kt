/*
 * Wraps a CloseScreenBean and delivers it to closeRoomMessageSwitch on the listener given to
 * invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.CloseScreenBean

class CloseRoomMessageSwitch(private val bean: CloseScreenBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.closeRoomMessageSwitch(bean)
    }
}
