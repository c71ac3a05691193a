/*
 * Holds one cheer record that Gson fills from the snake_case JSON keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the nine fields in constructor order,
 * and CheerInfoCreator reads them back in exactly that order. Both sides must be changed together.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomCheerInfoBean (
    @SerializedName("room_id")
    val roomId: Int,
    @SerializedName("p_user_id")
    val fansUserId: Long,
    @SerializedName("p_user_name")
    val fansUsername: String,
    @SerializedName("r_user_id")
    val receiverUserId: Long,
    @SerializedName("r_user_name")
    val receiverUsername: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("guard_dur")
    val guardDur: Long,
    @SerializedName("show_dur")
    val showDur: Long,
    @SerializedName("be_wiped")
    val beWiped: Int
) : Parcelable {
    class CheerInfoCreator: Parcelable.Creator<RoomCheerInfoBean> {
        override fun createFromParcel(parcel: Parcel): RoomCheerInfoBean {
            // Each read must match the type and position of the matching write. The three
            // readString()!! calls throw NullPointerException if a null string was stored in that
            // slot.
            return RoomCheerInfoBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomCheerInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering two writes of the same type, such as guardDur and showDur, would silently swap
     * their values on the receiving side rather than fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(roomId)
            writeLong(fansUserId)
            writeString(fansUsername)
            writeLong(receiverUserId)
            writeString(receiverUsername)
            writeString(content)
            writeLong(guardDur)
            writeLong(showDur)
            writeInt(beWiped)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomCheerInfoBean> = CheerInfoCreator()
    }

}
