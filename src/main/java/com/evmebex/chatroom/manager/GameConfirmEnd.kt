/*
 * Pairs a game id with a ChatRoomFMGameConfirmEndBean and passes both to gameConfirmEnd on the
 * listener, with the id first.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean

class GameConfirmEnd(private val gameId: Int, private val bean: ChatRoomFMGameConfirmEndBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.gameConfirmEnd(gameId, bean)
    }
}
