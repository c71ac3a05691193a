/*
 * Holds one DrawingPath and hands that same reference to updatePlayGameDrawingPath on each seat
 * listener it is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.bigkoo.pickerview.panel.DrawingPath

class ChatRoomTransferAdapterWrapperUpdatePlayGameDrawingPath(val path:DrawingPath) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePlayGameDrawingPath(this.path);
    }
}
