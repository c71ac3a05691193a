/*
 * Stores a SyveDorResultEntity and, when invoked on a ChatRoomSeatListener, passes it unchanged to
 * the listener's syveDorResult.
 */
package com.evmebex.chatroom.manager

import com.evmebex.android.chatroom.entity.SyveDorResultEntity

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class SyveDorResult(private val entity : SyveDorResultEntity) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.syveDorResult(entity)
        return Unit
    }
}
