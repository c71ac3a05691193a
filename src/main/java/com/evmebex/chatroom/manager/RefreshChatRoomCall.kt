/*
 * Stateless singleton; applying it to a seat listener calls that listener's refreshChatRoom with
 * no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object RefreshChatRoomCall : (ChatRoomPresenterView.ChatRoomSeatListener) -> Unit {
    override fun invoke(chatRoomListener: ChatRoomPresenterView.ChatRoomSeatListener) {
        chatRoomListener.refreshChatRoom()
    }
}
