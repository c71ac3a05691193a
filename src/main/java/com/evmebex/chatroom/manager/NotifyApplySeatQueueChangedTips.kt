/*
 * Stateless singleton; invoking it on a ChatRoomSeatListener calls notifyApplySeatQueueChangedTips
 * with no arguments.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

object NotifyApplySeatQueueChangedTips : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyApplySeatQueueChangedTips()
        return Unit
    }
}
