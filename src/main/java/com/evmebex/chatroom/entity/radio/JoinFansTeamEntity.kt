/*
 * Maps a JSON object with fan, room, user, host and type fields onto an immutable entity through
 * Gson, and makes it Parcelable. The nested creator rebuilds an instance by reading the nine
 * fields in exactly the order writeToParcel writes them. Adding, removing or reordering a field
 * must be done in both places, or later reads land on the wrong bytes.
 */
package com.evmebex.chatroom.entity.radio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JoinFansTeamEntity(@SerializedName("fan_id") val fan_id: Int,
                              @SerializedName("room_id") val room_id: Long,
                              @SerializedName("user_id") val user_id: Long,
                              @SerializedName("user_name") val user_name: String,
                              @SerializedName("user_avatar") val user_avatar: String,
                              @SerializedName("host_id") val host_id: Long,
                              @SerializedName("host_name") val host_name: String,
                              @SerializedName("host_avatar") val host_avatar: String,
                              @SerializedName("type") val type: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinFansTeamEntity> = JoinFansTeamEntityCreator()
    }

    class JoinFansTeamEntityCreator : Parcelable.Creator<JoinFansTeamEntity> {
        override fun newArray(size: Int): Array<JoinFansTeamEntity?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): JoinFansTeamEntity {
            // Reads mirror writeToParcel exactly: int, long, long, string, string, long, string,
            // string, int.
            val fan_id = parcel.readInt()
            val room_id = parcel.readLong()
            val user_id = parcel.readLong()
            val user_name = parcel.readString()
            val user_avatar = parcel.readString()
            val host_id = parcel.readLong()
            val host_name = parcel.readString()
            val host_avatar = parcel.readString()
            val type = parcel.readInt()
            return JoinFansTeamEntity(
                    fan_id,
                    room_id,
                    user_id,
                    user_name,
                    user_avatar,
                    host_id,
                    host_name,
                    host_avatar,
                    type
            )
        }

    }

    /**
     * The mixed Int and Long widths matter here, because writing fan_id as a long would make the
     * creator's readLong for room_id start at the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.fan_id)
        parcel.writeLong(this.room_id)
        parcel.writeLong(this.user_id)
        parcel.writeString(this.user_name)
        parcel.writeString(this.user_avatar)
        parcel.writeLong(this.host_id)
        parcel.writeString(this.host_name)
        parcel.writeString(this.host_avatar)
        parcel.writeInt(this.type)
    }
}
