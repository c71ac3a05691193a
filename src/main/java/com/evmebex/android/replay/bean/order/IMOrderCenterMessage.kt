/*
 * Parcelable order message mapped from the JSON keys title, role and order_id, with constructor
 * defaults of empty strings and zero.
 */
package com.evmebex.android.replay.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMOrderCenterMessage(
        @SerializedName("title") val title: String = "",
        @SerializedName("role") val role: Int = 0,
        @SerializedName("order_id") val orderId: String = "") : Parcelable
