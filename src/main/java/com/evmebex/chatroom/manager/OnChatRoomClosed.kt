/*
 * Stores a ChatRoomCloseReminderBean and forwards it to a ChatRoomSeatListener's onChatRoomClosed
 * each time it is invoked.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class OnChatRoomClosed(private val bean: ChatRoomCloseReminderBean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onChatRoomClosed(bean)
        return Unit
    }
}
