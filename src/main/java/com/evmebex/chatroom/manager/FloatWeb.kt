/*
 * Holds a FloatWebEntity and hands it to the listener's floatWeb callback whenever it is invoked.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.chatroom.entity.FloatWebEntity

class FloatWeb(private val entity: FloatWebEntity) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {

    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.floatWeb(entity)
    }
}
