/*
 * Captures a CMD9518 bean; invoking this with a seat listener forwards that bean to its pkCmd9519.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9518

class PkCmd9519Call(private val bean: CMD9518) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9519(bean)
    }
}
