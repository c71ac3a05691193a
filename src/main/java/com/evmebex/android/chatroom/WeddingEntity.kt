/*
 * Holds wedding display data for a chat room, mapped from JSON through the Gson field names and
 * made Parcelable. writeToParcel and WeddingEntityCreator must keep the same field order.
 */
package com.evmebex.android.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WeddingEntity(@SerializedName("is_wedding") val isWedding: Int,
                         @SerializedName("play_show2") val playShow: String,
                         @SerializedName("share_url") val shareUrl: String,
                         @SerializedName("webp_ring_img") val ringImg: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, one int followed by three strings.
        // createFromParcel reads them back in exactly this order, so adding or reordering a field
        // means editing both methods.
        parcel.writeInt(isWedding)
        parcel.writeString(playShow)
        parcel.writeString(shareUrl)
        // ringImg is the only nullable field, and a null written here reads back as null.
        parcel.writeString(ringImg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeddingEntity> = WeddingEntityCreator()
    }

    class WeddingEntityCreator : Parcelable.Creator<WeddingEntity> {
        override fun createFromParcel(`in`: Parcel): WeddingEntity {
            val isWedding: Int = `in`.readInt()
            val playShow: String = `in`.readString()
            val shareUrl: String = `in`.readString()
            val ringImg: String? = `in`.readString()
            return WeddingEntity(
                  isWedding, playShow, shareUrl, ringImg
            )
        }

        override fun newArray(size: Int): Array<WeddingEntity?> {
            return arrayOfNulls(size)
        }

    }
}
