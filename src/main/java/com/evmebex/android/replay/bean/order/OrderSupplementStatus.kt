/*
 * Parcelable order supplement status read from JSON: an enough flag, glBalance and glPrice as Long
 * values, and an integer status, defaulting to false or zero.
 */
package com.evmebex.android.replay.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderSupplementStatus(
        @SerializedName("enough") val enough: Boolean = false,
        @SerializedName("gl_balance") val glBalance: Long = 0,
        @SerializedName("gl_price") val glPrice: Long = 0,
        @SerializedName("status") val status: Int = 0) : Parcelable
