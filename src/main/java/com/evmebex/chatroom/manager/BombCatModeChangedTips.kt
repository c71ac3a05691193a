/*
 * Carries a CMDRoomModelChangedTips bean and passes it to bombCatModeChangedTips on whichever
 * listener this function is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips

class BombCatModeChangedTips(private val bean: CMDRoomModelChangedTips) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bombCatModeChangedTips(bean)
    }
}
