/*
 * Handles a tap on an all-room gift notice by sending a "fulljump" tracking event with the gift's
 * room ID and name, then running the optional click and end callbacks.
 */
package com.evmebex.chatroom.widgets.gift

import android.view.View

import analytics.SensorsTracker

import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean

class AttachGiftClickListener(
    private val gift: ChatRoomAllRoomShowGiftBean,
    private val onClickAction: (() -> Unit)?,
    private val endListener: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SensorsTracker().also { tracker ->
            tracker.setEventName("fulljump")
            tracker.addProperty("chatroomID", gift.giftRoomID.toString())
            tracker.addProperty("chatroomName", gift.giftRoomName)
            tracker.track()
        }
        // Either callback may be null; tracking is sent first, and the click action always runs
        // before the end callback.
        onClickAction?.invoke()
        endListener?.invoke()
    }
}
