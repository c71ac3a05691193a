/*
 * Holds a ChatRoomPersonExit; applying it to a seat listener passes it to topicRoomApplyReject,
 * not to topicRoomExit.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit

class TopicRoomApplyRejectCall(private val exit: ChatRoomPersonExit) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomApplyReject(exit)
    }
}
