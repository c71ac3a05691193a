/*
 * Stateless singleton; invoking it on a seat listener calls updatePandent with no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperUpdatePandent : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updatePandent()
    }
}
