/*
 * Stateless singleton; invoking it on a seat listener just calls updateLianliZhi, with no data
 * passed.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperUpdateLianliZhi : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateLianliZhi()
    }
}
