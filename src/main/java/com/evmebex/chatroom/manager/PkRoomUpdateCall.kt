/*
 * Holds a PKSnapshot; each invocation with a seat listener hands that snapshot to the listener's
 * pkRoomUpdate.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.pk.PKSnapshot

class PkRoomUpdateCall(private val pkSnapshot: PKSnapshot) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.pkRoomUpdate(pkSnapshot)
    }
}
