/*
 * Captures a CMD9034 bean; invoking this with a seat listener forwards that bean to its pkCmd9034.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9034

class PkCmd9034Call(private val bean: CMD9034) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9034(bean)
    }
}
