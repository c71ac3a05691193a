/*
 * Captures a CMD9517 bean; invoking this with a seat listener forwards that bean to its pkCmd9517.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.CMD9517

class PkCmd9517Call(private val bean: CMD9517) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkCmd9517(bean)
    }
}
