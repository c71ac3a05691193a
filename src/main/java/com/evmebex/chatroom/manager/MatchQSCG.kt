/*
 * Stores a ChatRoom4MatchQSCGBean and, when invoked on a ChatRoomSeatListener, passes it unchanged
 * to the listener's matchQSCG.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class MatchQSCG(private val bean : ChatRoom4MatchQSCGBean) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.matchQSCG(bean)
        return Unit
    }
}
