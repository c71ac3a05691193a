/*
 * Holds a room's wedding ring image and show value, mapped from JSON through the Gson field names
 * and made Parcelable. The writer and WeddingRingCreator share one fixed field order.
 */
package com.evmebex.android.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WeddingRing(@SerializedName("room_id") val roomId: Long,
                       @SerializedName("webp_ring_img") val ringImg: String,
                       @SerializedName("show_ring") val showRing: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a long, then a string, then an int. createFromParcel reads them in the
        // same sequence, so any change here must be mirrored there.
        parcel.writeLong(roomId)
        parcel.writeString(ringImg)
        parcel.writeInt(showRing)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WeddingRing> = WeddingRingCreator()
    }

    class WeddingRingCreator : Parcelable.Creator<WeddingRing> {
        override fun createFromParcel(`in`: Parcel): WeddingRing {
            val roomId: Long = `in`.readLong()
            val ringImg: String = `in`.readString()
            val showRing: Int = `in`.readInt()
            return WeddingRing(
                    roomId, ringImg, showRing
            )
        }

        override fun newArray(size: Int): Array<WeddingRing?> {
            return arrayOfNulls(size)
        }

    }
}
