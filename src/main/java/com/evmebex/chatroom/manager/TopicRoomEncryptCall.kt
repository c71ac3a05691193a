/*
 * Holds a ChatRoomPersonEncrypt; applying it to a seat listener passes that object to the
 * listener's topicRoomEncrypt method.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt

class TopicRoomEncryptCall(private val encrypt: ChatRoomPersonEncrypt) : ((ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.topicRoomEncrypt(encrypt)
    }
}
