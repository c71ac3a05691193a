/*
 * Binds an AuctionInfoBean to auctionRoomTop3InfoChanged, and each invoke forwards that same bean
 * to the listener it receives.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean

class AuctionRoomTop3InfoChanged(private val bean: AuctionInfoBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.auctionRoomTop3InfoChanged(bean)
    }

}
