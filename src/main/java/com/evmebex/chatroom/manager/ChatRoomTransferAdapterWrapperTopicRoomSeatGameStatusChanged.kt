/*
 * Holds a game-status bean and, as a function of a seat listener, passes it to
 * topicRoomSeatGameStatusChanged each time it is invoked on a listener.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean

class ChatRoomTransferAdapterWrapperTopicRoomSeatGameStatusChanged(val bean:ChatRoomPersonGameStatusBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomSeatGameStatusChanged(this.bean);
    }
}
