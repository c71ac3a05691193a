/*
 * Stores a FanstemMsg9129 bean and forwards it to fansteamStatusMsg on the listener passed to
 * invoke.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.compare.FanstemMsg9129

class FansteamStatusMsg(private val bean: FanstemMsg9129): Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.fansteamStatusMsg(bean)
    }
}
