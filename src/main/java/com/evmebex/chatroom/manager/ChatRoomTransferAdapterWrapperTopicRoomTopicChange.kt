/*
 * Wraps a topic change as a seat-listener function; invoking it forwards the stored change to
 * topicRoomTopicChange, so one instance can serve several listeners.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange

class ChatRoomTransferAdapterWrapperTopicRoomTopicChange(val change:ChatRoomPersonTopicChange) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomTopicChange(this.change)
    }
}
