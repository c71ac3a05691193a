/*
 * Stores a MatchUserSelectInfo and, when invoked on a ChatRoomSeatListener, passes it unchanged to
 * the listener's matchGBXD.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class MatchGBXD(private val userInfo : MatchUserSelectInfo) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.matchGBXD(userInfo)
        return Unit
    }
}
