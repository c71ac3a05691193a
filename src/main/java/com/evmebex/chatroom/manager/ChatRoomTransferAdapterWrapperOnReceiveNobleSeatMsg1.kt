/*
 * Stores a noble-seat bean and forwards it to onReceiveNobleSeatMsg on whichever seat listener
 * invoke receives; the listener type is non-null here.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean

class ChatRoomTransferAdapterWrapperOnReceiveNobleSeatMsg1(
    private val chatRoomNobleSeatBean: ChatRoomNobleSeatBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReceiveNobleSeatMsg(chatRoomNobleSeatBean)
    }
}
