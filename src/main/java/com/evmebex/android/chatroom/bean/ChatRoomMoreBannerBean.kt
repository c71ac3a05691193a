/*
 * Holds one banner entry that Gson fills from the JSON keys id, image, title and target, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel stores the four fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomMoreBannerBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("target")
    val target: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoomMoreBannerBean> {
            // The reads must mirror writeToParcel exactly: first the long id, then icon, title and
            // target as strings.
            override fun createFromParcel(parcel: Parcel) = ChatRoomMoreBannerBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ChatRoomMoreBannerBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(icon)
            writeString(title)
            writeString(target)
        }
    }
}
