/*
 * Captures a ThrowType from ChatRoomPlayGameSystemNotify and, as a seat-listener function, passes
 * it to updatePlayGameFlowAnim each time it is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify

class ChatRoomTransferAdapterWrapperUpdatePlayGameFlowAnim(val type:ChatRoomPlayGameSystemNotify.ThrowType) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameFlowAnim(this.type);
    }
}
