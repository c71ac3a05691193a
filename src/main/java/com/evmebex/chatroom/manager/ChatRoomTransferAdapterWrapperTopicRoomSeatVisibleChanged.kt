/*
 * Wraps one seat-visibility change so it can be applied to any seat listener later; each invoke
 * calls topicRoomSeatVisibleChanged with the stored value.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged

class ChatRoomTransferAdapterWrapperTopicRoomSeatVisibleChanged(val seatVisibleChanged: ChatRoomPersonSeatVisibleChanged) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomSeatVisibleChanged(this.seatVisibleChanged)
    }
}
