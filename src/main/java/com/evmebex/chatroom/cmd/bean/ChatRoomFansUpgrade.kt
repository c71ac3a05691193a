/*
 * Carries a chat room fan-level upgrade payload: Gson fills it from JSON through the snake_case
 * names, and it moves between Android components as a Parcelable. writeToParcel and
 * FansUpgradeCreator share one field order: an int room id, then the host, level and icon strings.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomFansUpgrade(
        @SerializedName(value = "room_id")
        val roomId: Int = 0,

        @SerializedName(value = "host")
        val host: String = "",

        @SerializedName(value = "level")
        val level: String = "",

        @SerializedName(value = "icon")
        val icon: String = ""

) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeString(host)
            writeString(level)
            writeString(icon)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomFansUpgrade> = FansUpgradeCreator()
    }


    class FansUpgradeCreator: Parcelable.Creator<ChatRoomFansUpgrade> {
        override fun createFromParcel(source: Parcel): ChatRoomFansUpgrade {
            // Reads in exactly the order writeToParcel wrote. Any null string comes back as an
            // empty one, so host, level and icon stay non-null.
            return ChatRoomFansUpgrade(
                    source.readInt(),
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<out ChatRoomFansUpgrade?> {
            return arrayOfNulls(size)
        }
    }

}
