/*
 * Wraps an other-platform join bean as a function value; invoking it with a seat listener calls
 * that listener's otherPlatformJoinIn with the bean.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn

class ChatRoomTransferAdapterWrapperOtherPlatformJoinIn1(
    private val bean: ChatRoomOtherPlatformJoinIn
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.otherPlatformJoinIn(bean)
    }
}
