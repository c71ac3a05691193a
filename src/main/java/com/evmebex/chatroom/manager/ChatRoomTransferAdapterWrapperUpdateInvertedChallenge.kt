/*
 * Captures an inverted-challenge sync bean; invoking this function on a seat listener forwards
 * that bean unchanged to updateInvertedChallenge, and the same instance can be reused.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean

class ChatRoomTransferAdapterWrapperUpdateInvertedChallenge(val bean:ChatRoomInvertedChallengeSyncBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateInvertedChallenge(this.bean)
    }
}
