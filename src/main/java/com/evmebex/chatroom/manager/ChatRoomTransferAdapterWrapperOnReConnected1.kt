/*
 * Carries no arguments, so a single object serves every call; invoking it triggers the listener's
 * onReConnected.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperOnReConnected1 :
    Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReConnected()
    }
}
