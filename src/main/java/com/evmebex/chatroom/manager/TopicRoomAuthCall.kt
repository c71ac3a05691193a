/*
 * Holds a ChatRoomPersonAuth; applying it to a seat listener passes that object to the listener's
 * topicRoomAuth.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth

class TopicRoomAuthCall(private val auth: ChatRoomPersonAuth) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomAuth(auth)
    }
}
