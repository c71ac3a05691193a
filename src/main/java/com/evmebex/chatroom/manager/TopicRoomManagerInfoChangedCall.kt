/*
 * Holds a ChatRoomPersonManagerInfoChanged; applying it to a seat listener passes that object
 * unchanged to the listener's topicRoomManagerInfoChanged method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged

class TopicRoomManagerInfoChangedCall(private val managerInfoChanged: ChatRoomPersonManagerInfoChanged) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomManagerInfoChanged(managerInfoChanged)
    }
}
