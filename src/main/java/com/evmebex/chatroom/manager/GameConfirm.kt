/*
 * Pairs a game id with a ChatRoomFMGameConfirmBean, and invoking it passes both to the listener's
 * gameConfirm with the id first.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean

class GameConfirm(private val gameId: Int, private val bean: ChatRoomFMGameConfirmBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.gameConfirm(gameId, bean)
    }
}
