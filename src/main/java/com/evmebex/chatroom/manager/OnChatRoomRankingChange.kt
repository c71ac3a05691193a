/*
 * Stateless singleton; invoking it on a ChatRoomSeatListener calls onChatRoomRankingChange with no
 * arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

object OnChatRoomRankingChange : Function1<ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.onChatRoomRankingChange()
        return Unit
    }
}
