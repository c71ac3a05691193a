/*
 * Stores an IndexPath and forwards it to updatePlayGameUndoPath on whatever seat listener this
 * function object is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.bigkoo.pickerview.panel.IndexPath

class ChatRoomTransferAdapterWrapperUpdatePlayGameUndoPath(val path: IndexPath) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameUndoPath(this.path);
    }
}
