/*
 * Stores a ChatRoomBossRequireBean and forwards it to bossRequireNotification on the listener
 * supplied at each invoke call.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean

class BossRequireNotification(private val bean: ChatRoomBossRequireBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.bossRequireNotification(bean)
    }

}
