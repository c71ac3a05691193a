/*
 * Captures a CMD9515 bean; invoking this with a seat listener forwards that bean to its pkCmd9515.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9515

class PkCmd9515Call(private val bean: CMD9515) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9515(bean)
    }
}
