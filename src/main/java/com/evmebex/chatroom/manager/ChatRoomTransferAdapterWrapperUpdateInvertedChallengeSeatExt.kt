/*
 * Stores an inverted-challenge seat bean and forwards it to updateInvertedChallengeSeatExt on
 * every seat listener this function is invoked with.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean

class ChatRoomTransferAdapterWrapperUpdateInvertedChallengeSeatExt(val bean:InvertedChallengeSeatBean) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.updateInvertedChallengeSeatExt(this.bean)
    }
}
