/*
 * Pairs an icon url with its index, mapped from JSON and parcelled as a String followed by an Int.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IconBean(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("index")
    val index: Int = 0
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeInt(index)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the platform looks for it
         * when unparcelling. newArray only allocates a null-filled array.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IconBean> = object : Parcelable.Creator<IconBean> {
            override fun createFromParcel(source: Parcel): IconBean = IconBean(source)
            override fun newArray(size: Int): Array<IconBean?> = arrayOfNulls(size)
        }
    }
}
