/*
 * Holds a ChatRoomPersonApplyList; applying it to a seat listener passes that list to the
 * listener's topicRoomFrame method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList

class TopicRoomFrameCall(private val applyList: ChatRoomPersonApplyList) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomFrame(applyList)
    }
}
