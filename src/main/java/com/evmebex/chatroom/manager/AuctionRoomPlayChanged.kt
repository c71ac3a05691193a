/*
 * Binds an AuctionInfoBean to the auctionRoomPlayChanged callback, so the event travels as a
 * function value that is applied per listener.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean

class AuctionRoomPlayChanged(private val bean: AuctionInfoBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.auctionRoomPlayChanged(bean)
    }

}
