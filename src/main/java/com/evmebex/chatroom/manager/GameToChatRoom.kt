/*
 * Holds a game id and a ChatRoomRoomIDBean; invoking it on a ChatRoomSeatListener forwards both,
 * in that order, to gameToChatRoom.
 */
package com.evmebex.chatroom.manager

import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class GameToChatRoom(
    private val gameId: Int,
    private val bean: ChatRoomRoomIDBean
) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.gameToChatRoom(gameId, bean)
        return Unit
    }
}
