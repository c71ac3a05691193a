/*
 * A room mode change tip, carrying a room id, a user id and a text, mapped from JSON by Gson. It
 * is parcelled by hand in the order Int, Long, String, and the creator reads it back in the same
 * order.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CMDRoomModelChangedTips(@SerializedName("room_id") val roomId: Int = 0,
                               @SerializedName("user_id") val userId: Long = 0L,
                               @SerializedName("content") val content: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeLong(userId)
            // The parcel receives the string last, so the creator reads it after the two numbers.
            writeString(content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMDRoomModelChangedTips> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CMDRoomModelChangedTips> {
        override fun createFromParcel(source: Parcel): CMDRoomModelChangedTips {
            return with(source) {
                // A null string read from the parcel becomes an empty string, which keeps the
                // non-null content field valid.
                CMDRoomModelChangedTips(readInt(), readLong(), readString() ?: "")
            }
        }

        override fun newArray(size: Int): Array<CMDRoomModelChangedTips?> {
            return arrayOfNulls(size)
        }
    }
}
