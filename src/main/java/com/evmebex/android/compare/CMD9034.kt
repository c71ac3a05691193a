/*
 * Holds a begin time, duration, status, text, button URL, a list of PkInfo and an owner flag,
 * mapped from JSON by SerializedName, and copies them through a Parcel field by field.
 * writeToParcel and createFromParcel must keep the same order, since Parcel values carry no names.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CMD9034(@SerializedName("begin_at") val beginAt: Long,
                   @SerializedName("duration") val duration: Long,
                   @SerializedName("status") val status: Int,
                   @SerializedName("text") val text: String = "",
                   @SerializedName("btn_url") val btnUrl: String = "",
                   @SerializedName("pk_infos") val pkInfos: List<PkInfo>,
                   @SerializedName("is_owner") val isOwner: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(beginAt)
            writeLong(duration)
            writeInt(status)
            writeString(text)
            writeString(btnUrl)
            // The count goes first so that createFromParcel can size List(readInt()); a list of
            // two entries writes 2, then two PkInfo blocks.
            writeInt(pkInfos.size)
            pkInfos.forEach {
                it.writeToParcel(parcel,0)
            }
            // Stored as 1 or 0 and read back with readInt() != 0.
            writeInt(if (isOwner) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<CMD9034> {
        override fun createFromParcel(parcel: Parcel): CMD9034 {
            return with(parcel) {
                CMD9034(readLong(),
                        readLong(),
                        readInt(),
                        readString(),
                        readString(),
                        List(readInt()) {
                            PkInfo.CREATOR.createFromParcel(parcel)
                        },
                        readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<CMD9034?> {
            return arrayOfNulls(size)
        }
    }
}
