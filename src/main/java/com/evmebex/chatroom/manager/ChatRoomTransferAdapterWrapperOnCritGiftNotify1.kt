/*
 * Holds a crit notification captured at construction and, when invoked with a seat listener,
 * passes it to that listener's onCritGiftNotify.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify

class ChatRoomTransferAdapterWrapperOnCritGiftNotify1(
    private val chatRoomCritNotify: ChatRoomCritNotify
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onCritGiftNotify(chatRoomCritNotify)
    }
}
