/*
 * Holds the only_owner flag together with a text, read from JSON and parcelled as an Int followed
 * by the string.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MicInfo(
    @SerializedName("only_owner")
    val onlyOwner: Boolean,
    @SerializedName("text")
    val text: String
) : Parcelable {
    /**
     * The flag travels as 1 or 0 (see writeToParcel). Any nonzero Int read back, such as 1, gives
     * true, and 0 gives false.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (onlyOwner) 1 else 0))
        writeString(text)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicInfo> = object : Parcelable.Creator<MicInfo> {
            override fun createFromParcel(source: Parcel): MicInfo = MicInfo(source)
            override fun newArray(size: Int): Array<MicInfo?> = arrayOfNulls(size)
        }
    }
}
