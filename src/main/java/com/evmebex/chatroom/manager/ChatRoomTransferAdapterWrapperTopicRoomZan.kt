/*
 * Holds one ChatRoomPersonZan and delivers it to a seat listener's topicRoomZan whenever this
 * function object is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan

class ChatRoomTransferAdapterWrapperTopicRoomZan(val zan:ChatRoomPersonZan) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomZan(this.zan)
    }
}
