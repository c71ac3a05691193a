/*
 * Holds a ChatRoomPersonMic; applying it to a seat listener passes that object to the listener's
 * topicRoomMicSwitch method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic

class TopicRoomMicSwitchCall(private val mic: ChatRoomPersonMic): ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomMicSwitch(mic)
    }
}
