/*
 * Holds a ChatRoomPersonExit; applying it to a seat listener passes that object to the listener's
 * topicRoomExit.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit

class TopicRoomExitCall(private val exit: ChatRoomPersonExit): ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomExit(exit)
    }
}
