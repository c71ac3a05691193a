package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList

/**
 * Takes the same ChatRoomPersonApplyList type as TopicRoomFrameCall, but calls
 * topicRoomSeatApplyCount.
 */
class TopicRoomSeatApplyCountCall(private val applyList: ChatRoomPersonApplyList) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomSeatApplyCount(applyList)
    }
}
