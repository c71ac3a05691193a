/*
 * Carries a RoomPKInfo and passes it to chatRoomPk on each listener this function is applied to.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.pk.RoomPKInfo

class ChatRoomPk(private val roomPKInfo: RoomPKInfo) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.chatRoomPk(roomPKInfo)
    }
}
