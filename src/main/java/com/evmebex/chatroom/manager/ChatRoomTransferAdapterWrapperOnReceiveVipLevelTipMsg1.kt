/*
 * Holds a VIP level tip bean and, once invoked with a seat listener, passes it unchanged to that
 * listener's onReceiveVipLevelTipMsg.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.android.vip.VipLevelTipBean

class ChatRoomTransferAdapterWrapperOnReceiveVipLevelTipMsg1(
    private val vipLevelTipBean: VipLevelTipBean
) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.onReceiveVipLevelTipMsg(vipLevelTipBean)
    }
}
