/*
 * Wraps a VIP prop notice bean as a function that, when invoked on a seat listener, forwards it to
 * vipPropMessageNotification.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.vip.VipPropNoticeCmdBean

class ChatRoomTransferAdapterWrapperVipPropMessageNotification1 (private val bean: VipPropNoticeCmdBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.vipPropMessageNotification(bean)
    }
}
