/*
 * Holds a ChatRoomPersonTopicBean; applying it to a seat listener passes that bean to the
 * listener's topicRoom method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean

class TopicRoomCall(private val topicBean: ChatRoomPersonTopicBean): ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoom(topicBean)
    }
}
