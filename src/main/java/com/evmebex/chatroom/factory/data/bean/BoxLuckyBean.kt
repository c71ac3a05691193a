/*
 * Pairs a room ID with a redirect string, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The creator reads the long and then the string, in the order
 * writeToParcel writes them.
 */
package com.evmebex.chatroom.factory.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Both properties have defaults, so Kotlin callers can build an empty bean with roomID 0 and an
 * empty redirect.
 */
data class BoxLuckyBean(@SerializedName("roomID")
                        val roomID: Long = 0L,
                        @SerializedName("redirect")
                        val redirect: String = ""

) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxLuckyBean> = BoxLuckyBeanCreator()
    }

    class BoxLuckyBeanCreator : Parcelable.Creator<BoxLuckyBean> {
        override fun newArray(size: Int): Array<BoxLuckyBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BoxLuckyBean {
            val roomID = parcel.readLong()
            val redirect = parcel.readString()
            return BoxLuckyBean(
                    roomID,
                    redirect
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.roomID)
        parcel.writeString(this.redirect)
    }
}
