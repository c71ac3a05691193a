/*
 * Holds two room ids, inviting and invited, a user's avatar and name, a game id string, text, a
 * button URL and a cancel flag, mapped from JSON by SerializedName, and copies them through a
 * Parcel. The empty-string defaults apply only to Kotlin calls that leave those arguments out;
 * createFromParcel always passes every value.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CMD9515(@SerializedName("inviting_room_id") val invitingRoomId: Long,
                   @SerializedName("invited_room_id") val invitedRoomId: Long,
                   @SerializedName("user_avatar") val userAvatar: String = "",
                   @SerializedName("username") val userName: String = "",
                   @SerializedName("game_id_str") val gameIdStr: String = "",
                   @SerializedName("text") val text: String = "",
                   @SerializedName("btn_url") val btnUrl: String = "",
                   @SerializedName("is_cancel") val isCancel: Boolean) : Parcelable {
    /**
     * Writes the two longs, then the five strings in declaration order, then the flag;
     * createFromParcel reads in exactly this order, so reordering either side shifts every later
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(invitingRoomId)
            writeLong(invitedRoomId)
            writeString(userAvatar)
            writeString(userName)
            writeString(gameIdStr)
            writeString(text)
            writeString(btnUrl)
            // isCancel is stored as 1 or 0 and restored by readInt() != 0, so any nonzero int
            // reads back as true.
            writeInt(if (isCancel) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CMD9515> {
        override fun createFromParcel(parcel: Parcel): CMD9515 {
            return with(parcel) {
                CMD9515(readLong(),
                        readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<CMD9515?> {
            return arrayOfNulls(size)
        }
    }
}
