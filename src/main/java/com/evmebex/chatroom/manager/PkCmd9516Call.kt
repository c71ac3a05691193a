/*
 * Captures a CMD9516 bean; invoking this with a seat listener forwards that bean to its pkCmd9516.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9516

class PkCmd9516Call(private val bean: CMD9516) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9516(bean)
    }
}
