/*
 * A stateless singleton, so one shared instance can call onLostConnect on any seat listener.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperOnLostConnect1 :
    Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onLostConnect()
    }
}
