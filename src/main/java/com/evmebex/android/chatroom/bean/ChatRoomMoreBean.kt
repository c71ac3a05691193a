/*
 * Carries one chat room entry that Gson decodes using the JSON key named on each field, and passes
 * it through Parcels. writeToParcel writes the six scalar fields in declaration order, then the
 * corner list as a count followed by each string. CREATOR reads that same sequence back, so the
 * two methods must change together whenever a field is added or moved.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomMoreBean(
    @SerializedName("id")
    val roomId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("fever")
    val fever: String,
    @SerializedName("image")
    val bgUrl: String,
    @SerializedName("target")
    val target: String,
    @SerializedName("tag_name")
    val tagName: String,
    @SerializedName("corner_urls")
    val corner: ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoomMoreBean> {
            override fun createFromParcel(parcel: Parcel): ChatRoomMoreBean {
                val roomId = parcel.readLong()
                val title = parcel.readString()
                val fever = parcel.readString()
                val bgUrl = parcel.readString()
                val target = parcel.readString()
                val tagName = parcel.readString()
                val corner: ArrayList<String> = arrayListOf()
                // The list length is read first so the loop knows how many strings follow; with a
                // stored count of 2 it reads two strings, drops the count to 0 and stops.
                var cornerSize = parcel.readInt()
                while (cornerSize != 0) {
                    corner += parcel.readString()
                    cornerSize--
                }
                return ChatRoomMoreBean(roomId, title, fever, bgUrl, target, tagName, corner)
            }

            override fun newArray(size: Int): Array<ChatRoomMoreBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(roomId)
            writeString(title)
            writeString(fever)
            writeString(bgUrl)
            writeString(target)
            writeString(tagName)
            // The size goes before the items because the read loop in createFromParcel needs it to
            // know when to stop.
            writeInt(corner.size)
            corner.forEach { writeString(it) }
        }
    }
}
