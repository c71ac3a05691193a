/*
 * Wraps a possibly null ChatRoomEntity; invoking it on a ChatRoomSeatListener forwards it, null
 * included, to notifyRoomInfoChanged.
 */
package com.evmebex.chatroom.manager

import com.evmebex.android.chatroom.ChatRoomEntity

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class NotifyRoomInfoChanged(private val chatRoomEntity: ChatRoomEntity?) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.notifyRoomInfoChanged(chatRoomEntity)
        return Unit
    }
}
