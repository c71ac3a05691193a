/*
 * Stores an AuctionResultBean and delivers it to a listener's auctionResult, and the same instance
 * can be invoked on several listeners.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean

class AuctionResult(private val bean: AuctionResultBean) : Function1<ChatRoomPresenterView.ChatRoomSeatListener, Unit>{
    override fun invoke(it: ChatRoomPresenterView.ChatRoomSeatListener) {
        it.auctionResult(bean)
    }

}
