/*
 * Stores a user ID and, when invoked on a seat listener, calls topicRoomSheer with it.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

class ChatRoomTransferAdapterWrapperTopicRoomSheer(val userID:String) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomSheer(this.userID)
    }
}
