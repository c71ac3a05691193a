/*
 * Holds an under-cover sync bean and delivers it to updateUnderCoverSync on each seat listener
 * this function object is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean

class ChatRoomTransferAdapterWrapperUpdateUnderCoverSync(val bean: ChatRoomUnderCoverSyncBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateUnderCoverSync(this.bean);
    }
}
