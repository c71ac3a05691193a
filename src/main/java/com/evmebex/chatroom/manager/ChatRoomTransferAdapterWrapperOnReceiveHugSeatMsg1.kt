/*
 * Captures a hug-seat bean once; each invoke passes that same bean to the given listener's
 * onReceiveHugSeatMsg, so repeated calls deliver identical data.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean

class ChatRoomTransferAdapterWrapperOnReceiveHugSeatMsg1(
    private val hugSeatBean: ChatRoom4PlayHugSeatBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReceiveHugSeatMsg(hugSeatBean)
    }
}
