/*
 * Stateless singleton that, when invoked, calls updateRoomWeekRnak on the supplied seat listener
 * with no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperUpdateRoomWeekRnak : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateRoomWeekRnak()
    }
}
