/*
 * Wraps a game-over result command for the inverted challenge; each invocation on a seat listener
 * passes that same command to updateInvertedChallengeGameOver.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD

class ChatRoomTransferAdapterWrapperUpdateInvertedChallengeGameOver(val bean: InvertedChallengeResultCMD) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateInvertedChallengeGameOver(this.bean)
    }
}
