/*
 * Stores channel, uid and elapsed, then forwards all three unchanged and in that order to a seat
 * listener's onJoinChannelSuccess when invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperOnJoinChannelSuccess1(
    private val channel: String,
    private val uid: Int,
    private val elapsed: Int
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onJoinChannelSuccess(channel, uid, elapsed)
    }
}
