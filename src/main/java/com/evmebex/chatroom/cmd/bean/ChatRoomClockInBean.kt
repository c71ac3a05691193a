/*
 * A clock-in record for a chat room user, mapped from JSON by Gson and parcelled by hand.
 * writeToParcel and ParcelCreator share the order Int, Long, String, Long, Long, and both num and
 * exp travel as 64-bit values.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatRoomClockInBean(@SerializedName("room_id") val roomId: Int = 0,
                               @SerializedName("user_id") val userId: Long = 0L,
                               @SerializedName("username") val username: String = "",
                               @SerializedName("num") val num: Long = 0,
                               @SerializedName("exp") val exp: Long = 0L) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeLong(userId)
            // The username sits between the two leading ids and the two trailing counters, and the
            // reader must follow that position.
            writeString(username)
            writeLong(num)
            writeLong(exp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomClockInBean> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ChatRoomClockInBean> {
        override fun createFromParcel(source: Parcel): ChatRoomClockInBean {
            return with(source) {
                // The reads map positionally to roomId, userId, username, num and exp; reordering
                // either side shifts every later field.
                ChatRoomClockInBean(readInt(), readLong(), readString(), readLong(), readLong())
            }
        }

        override fun newArray(size: Int): Array<ChatRoomClockInBean?> {
            return arrayOfNulls(size)
        }
    }
}
