package com.evmebex.android.boxbeans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Keys given to the user from a treasure box (the IM push that PushBoxManager queues): who sent
 * them, the gift they came as and how many.
 */
@Parcelize
data class TreasureBoxAcceptKeysBean(
        val senderName: String? = null,
        val giftName: String? = null,
        val giftAvatar: String? = null,
        val count: Int = 0) : Parcelable
