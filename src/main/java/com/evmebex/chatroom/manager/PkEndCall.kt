/*
 * Holds a ChatRoomPKEndBean; each invocation with a seat listener passes that same bean to the
 * listener's pkEnd.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean

class PkEndCall(private val chatRoomPKEndBean: ChatRoomPKEndBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkEnd(chatRoomPKEndBean)
    }
}
