/*
 * Holds an invitation to join a room's fan group: the room id, the user and owner ids, and the
 * owner's name and sign. Gson parses it from JSON, and it is passed between components as a
 * Parcelable. The parcel layout is an int room id, two longs (user id, then owner id), then the
 * owner and sign strings. InviteJoinFansCreator must read that same sequence, or values land in
 * the wrong fields.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomInviteJoinFans(
        @SerializedName(value = "room_id")
        val roomId: Int = 0,

        @SerializedName(value = "user_id")
        val userId: Long = 0L,

        @SerializedName(value = "owner_id")
        val ownerId: Long = 0,

        @SerializedName(value = "owner")
        val owner: String = "",

        @SerializedName(value = "sign")
        val sign: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel format. Adding a field means adding it at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeLong(userId)
            writeLong(ownerId)
            writeString(owner)
            writeString(sign)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomInviteJoinFans> = InviteJoinFansCreator()
    }


    class InviteJoinFansCreator : Parcelable.Creator<ChatRoomInviteJoinFans> {
        override fun createFromParcel(source: Parcel): ChatRoomInviteJoinFans {
            return ChatRoomInviteJoinFans(
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<out ChatRoomInviteJoinFans?> {
            return arrayOfNulls(size)
        }
    }
}
