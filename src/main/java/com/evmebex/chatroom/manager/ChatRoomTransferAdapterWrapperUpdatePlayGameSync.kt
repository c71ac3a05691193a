/*
 * Wraps a play-game sync bean so the update can be applied later; invoking it on a seat listener
 * calls updatePlayGameSync with that bean.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean

class ChatRoomTransferAdapterWrapperUpdatePlayGameSync(val bean:ChatRoomPlayGameSyncBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameSync(this.bean);
    }
}
