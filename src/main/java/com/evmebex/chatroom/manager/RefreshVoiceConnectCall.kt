/*
 * Stores a reconnect flag at construction and, applied to a seat listener, passes it to
 * refreshVoiceConnect.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class RefreshVoiceConnectCall(private val isReconnect: Boolean) : (ChatRoomPresenterView.ChatRoomSeatListener) -> Unit {
    override fun invoke(chatRoomListener: ChatRoomPresenterView.ChatRoomSeatListener) {
        chatRoomListener.refreshVoiceConnect(isReconnect)
    }
}
