/*
 * Captures a CMD9520 bean; invoking this with a seat listener forwards that bean to its pkCmd9520.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9520

class PkCmd9520Call(private val bean: CMD9520) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9520(bean)
    }
}
