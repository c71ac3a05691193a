/*
 * Captures a play-game zan bean; each invocation on a seat listener delivers that bean to
 * updatePlayGameZan, so one instance can serve several listeners.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean

class ChatRoomTransferAdapterWrapperUpdatePlayGameZan(val bean:ChatRoomPlayGameZanBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameZan(this.bean);
    }
}
