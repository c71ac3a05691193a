/*
 * Wraps a GiftLevel; invoking it with a ChatRoomSeatListener hands that level to
 * giftUpgradeNotification and returns Unit.
 */
package com.evmebex.chatroom.manager

import com.evmebex.android.gift.bean.GiftLevel

import app.chatroom.ChatRoomPresenterView.ChatRoomSeatListener

class GiftUpgradeNotification(private val bean : GiftLevel) : Function1<ChatRoomSeatListener, Unit> {
    override fun invoke(it: ChatRoomSeatListener): Unit {
        it.giftUpgradeNotification(bean)
        return Unit
    }
}
