/*
 * Carries a room id, a type and a sender/receiver id pair, filled from JSON and parcelled in the
 * order Int, Int, Long, Long.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FanstemMsg9129(
    @SerializedName("room_id")
    val roomId: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("sender_id")
    val sender_id: Long,
    @SerializedName("receiver_id")
    val receiver_id: Long
) : Parcelable {
    /**
     * Mirrors writeToParcel. Because roomId and type are both Ints, swapping their reads would
     * still compile but would silently exchange the two values.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(roomId)
        writeInt(type)
        writeLong(sender_id)
        writeLong(receiver_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanstemMsg9129> = object : Parcelable.Creator<FanstemMsg9129> {
            override fun createFromParcel(source: Parcel): FanstemMsg9129 = FanstemMsg9129(source)
            override fun newArray(size: Int): Array<FanstemMsg9129?> = arrayOfNulls(size)
        }
    }
}
