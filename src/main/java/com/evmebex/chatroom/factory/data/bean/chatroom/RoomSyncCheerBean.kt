/*
 * Holds the cheer sync state for a room: rule link, chat and pop texts, cd, gouLiang, muted, show
 * and balance. All fields default to empty or zero when built from Kotlin without arguments.
 * writeToParcel and SyncCheerCreator form a mirrored pair over the same eight-field order, so
 * adding a field means changing the constructor, both methods and the JSON key together.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomSyncCheerBean (
    @SerializedName("rule_url")
    val ruleUrl: String = "",
    @SerializedName("chat_text")
    val chatText: String = "",
    @SerializedName("cd")
    val cd: Int = 0,
    @SerializedName("gou_liang")
    val gouLiang: Long = 0L,
    @SerializedName("muted")
    val muted: Int = 0,
    @SerializedName("pop_text")
    val popText: String = "",
    @SerializedName("show")
    val show: Int = 0,
    @SerializedName("balance")
    val balance: Long = 0L
) : Parcelable {
    class SyncCheerCreator: Parcelable.Creator<RoomSyncCheerBean> {
        override fun createFromParcel(parcel: Parcel): RoomSyncCheerBean {
            // The read sequence is String, String, Int, Long, Int, String, Int, Long, which must
            // match the writes one for one. Any of the three readString()!! calls throws if a null
            // was stored.
            return RoomSyncCheerBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RoomSyncCheerBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Int and Long types must agree with the creator, since reading a Long where an Int was
     * written shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(ruleUrl)
            writeString(chatText)
            writeInt(cd)
            writeLong(gouLiang)
            writeInt(muted)
            writeString(popText)
            writeInt(show)
            writeLong(balance)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomSyncCheerBean> = SyncCheerCreator()
    }

}
