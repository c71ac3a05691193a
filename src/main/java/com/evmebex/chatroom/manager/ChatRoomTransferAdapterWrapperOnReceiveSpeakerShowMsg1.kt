/*
 * Turns a speaker-show bean into a deferred call: nothing happens until invoke is given a seat
 * listener, which then receives onReceiveSpeakerShowMsg.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean

class ChatRoomTransferAdapterWrapperOnReceiveSpeakerShowMsg1(
    private val speakerShowBean: RoomSpeakerShowBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReceiveSpeakerShowMsg(speakerShowBean)
    }
}
