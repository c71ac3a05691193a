/*
 * Stateless singleton; invoking it asks the given seat listener to run updateRoomMemberCount,
 * passing no data.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperUpdateRoomMemberCount : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateRoomMemberCount()
    }
}
