/*
 * Holds a ChatRoomPersonNoticeChanged; applying it to a seat listener passes that object to the
 * listener's topicRoomNoticeChanged method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged

class TopicRoomNoticeChangedCall(private val notice: ChatRoomPersonNoticeChanged) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomNoticeChanged(notice)
    }
}
