/*
 * A stateless singleton listener function, so one shared instance calls triggerTreasureBoxUpdated
 * on whichever listener it receives.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView

object ChatRoomTransferAdapterWrapperTriggerTreasureBoxUpdated : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.triggerTreasureBoxUpdated()
    }
}
