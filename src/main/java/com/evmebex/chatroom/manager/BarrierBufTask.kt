/*
 * Keeps a BarriarBufEntity and hands it to the listener's barrierBufTask whenever this function is
 * applied to one.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.entity.BarriarBufEntity

class BarrierBufTask(private val entity: BarriarBufEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.barrierBufTask(entity)
    }
}
