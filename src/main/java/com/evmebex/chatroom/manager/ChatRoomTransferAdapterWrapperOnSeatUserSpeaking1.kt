/*
 * Wraps a Speaking value so it can be applied later to a seat listener through its
 * onSeatUserSpeaking callback.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.entity.Speaking

class ChatRoomTransferAdapterWrapperOnSeatUserSpeaking1(
    private val speaking: Speaking
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onSeatUserSpeaking(speaking)
    }
}
