/*
 * Holds a ChatRoomPKStartBean; each invocation with a seat listener passes that same bean to the
 * listener's pkStart method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean

class PkStartCall(private val chatRoomPKStartBean: ChatRoomPKStartBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkStart(chatRoomPKStartBean)
    }
}
