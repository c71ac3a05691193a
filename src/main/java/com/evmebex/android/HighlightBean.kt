/*
 * Immutable value holding a word with its color, click value, user id and link, parsed by Gson
 * from the JSON keys in the annotations. It can be passed between Android components as a
 * Parcelable. writeToParcel and HighlightBeanCreator read and write the five fields in the same
 * order.
 */
package com.evmebex.android

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HighlightBean(@SerializedName("word") val word: String = "",
                         @SerializedName("color") val color: String = "",
                         @SerializedName("click") val click: Int = 0,
                         @SerializedName("user_id") val userId: Long = 0,
                         @SerializedName("href") val href: String = "") : Parcelable {
    /**
     * Field order here is the layout of the parcel: three strings interleaved with an int and a
     * long, so any new field must be added at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(color)
        parcel.writeInt(click)
        parcel.writeLong(userId)
        parcel.writeString(href)
    }

    override fun describeContents(): Int = 0

    class HighlightBeanCreator : Parcelable.Creator<HighlightBean> {
        override fun newArray(size: Int): Array<HighlightBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): HighlightBean {
            // Reads in write order; the non-null assertions hold because every String property is
            // non-null, so writeString never writes null for them.
            return HighlightBean(source.readString()!!, source.readString()!!, source.readInt(), source.readLong(), source.readString()!!)
        }

    }

    companion object {
        /**
         * Exposed as a static CREATOR field because Android looks up Parcelable creators by that
         * static name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightBean> = HighlightBeanCreator()
    }
}
