/*
 * Captures a VOD bean and, when invoked on a seat listener, passes it to that listener's
 * vodNotification callback.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean

class ChatRoomTransferAdapterWrapperVodNotification1(private val bean: ChatRoomVodBean) :
    Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.vodNotification(bean)
    }
}
