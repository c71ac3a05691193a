/*
 * Carries a user's id, name and avatar for auction data, which Gson parses from the SerializedName
 * keys. It passes between Android components as a Parcelable that is written and read back field
 * by field in one fixed order.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionUser(
        @SerializedName("ID")
        val id: Long = 0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("avatar")
        val avatar: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // id is a Long here, so writeLong and readLong must stay paired. Reading it with
            // readInt would misalign the two strings that follow.
            writeLong(id)
            writeString(name)
            writeString(avatar)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionUser> = object : Parcelable.Creator<AuctionUser> {
            override fun createFromParcel(source: Parcel): AuctionUser {
                return AuctionUser(
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out AuctionUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
