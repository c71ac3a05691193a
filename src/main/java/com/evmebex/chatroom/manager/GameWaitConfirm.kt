/*
 * Captures a game id and a ChatRoomFMGameWaitConfirmBean at construction; each invoke on a
 * ChatRoomSeatListener passes the same pair to gameWaitConfirm.
 */
package com.evmebex.chatroom.manager

import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class GameWaitConfirm(
    private val gameId: Int,
    private val waitConfirmBean: ChatRoomFMGameWaitConfirmBean
) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.gameWaitConfirm(gameId, waitConfirmBean)
        return Unit
    }
}
