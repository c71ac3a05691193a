/*
 * Wraps a GamePendantEntity so that invoking this function on a ChatRoomSeatListener passes it to
 * gamePendantUpdate.
 */
package com.evmebex.chatroom.manager

import com.evmebex.android.game.GamePendantEntity

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class GamePendantUpdate(private val gamePendantEntity : GamePendantEntity) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.gamePendantUpdate(gamePendantEntity)
        return Unit
    }
}
