/*
 * Wraps a marry-tips bean as a function value; invoking it with a seat listener calls that
 * listener's onMarryTips with the bean.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean

class ChatRoomTransferAdapterWrapperOnMarryTips1(
    private val bean: ChatRoomMarryTipsBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onMarryTips(bean)
    }
}
