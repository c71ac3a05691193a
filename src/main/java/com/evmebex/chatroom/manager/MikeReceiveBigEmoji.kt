/*
 * Carries a user id and a possibly null ChatRoomMsgBean; invoking it on a listener forwards both
 * to mikeReceiveBigEmoji, null included.
 */
package com.evmebex.chatroom.manager

import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class MikeReceiveBigEmoji(private val userId: String, private val chatRoomMsgBean: ChatRoomMsgBean?) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.mikeReceiveBigEmoji(userId, chatRoomMsgBean)
        return Unit
    }
}
