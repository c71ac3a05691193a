/*
 * Holds one message record whose fields come from the JSON keys named in the SerializedName
 * annotations, and lets it move between components as a Parcelable. writeToParcel writes the
 * fields in declaration order. The secondary constructor reads them back in that same order.
 * CREATOR gives the platform a way to rebuild the object through that constructor.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FanstemMsg9128(
    @SerializedName("room_id")
    val roomId: Int = 0,
    @SerializedName("send_id")
    val sendId: Long = 0L,
    @SerializedName("receiver_id")
    val receiverId: Long = 0L,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_2")
    val text_2: String,
    @SerializedName("href")
    val href: String,
    @SerializedName("href_text")
    val href_text: String,
    @SerializedName("lvIcon")
    val lvIcon: String
) : Parcelable {
    /**
     * Reads must match writeToParcel exactly: an Int, two Longs, an Int, then six strings. A
     * reordered or missing read shifts every later field, and each !! throws if a null string
     * comes back.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(roomId)
        writeLong(sendId)
        writeLong(receiverId)
        writeInt(type)
        writeString(avatar)
        writeString(text)
        writeString(text_2)
        writeString(href)
        writeString(href_text)
        writeString(lvIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanstemMsg9128> = object : Parcelable.Creator<FanstemMsg9128> {
            override fun createFromParcel(source: Parcel): FanstemMsg9128 = FanstemMsg9128(source)
            override fun newArray(size: Int): Array<FanstemMsg9128?> = arrayOfNulls(size)
        }
    }
}
