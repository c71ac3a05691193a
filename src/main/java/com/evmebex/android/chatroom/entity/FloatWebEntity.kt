/*
 * Carries one string, which Gson reads from the JSON key url into target. The object parcels by
 * writing and reading that single string.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

data class FloatWebEntity(@SerializedName("url")
                          val target: String) : RichHttpResult(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin emits a static CREATOR field on the class.
     * Android looks for a Parcelable's factory in that field.
     */
    companion object CREATOR : Parcelable.Creator<FloatWebEntity> {
        override fun createFromParcel(parcel: Parcel): FloatWebEntity {
            return FloatWebEntity(parcel)
        }

        override fun newArray(size: Int): Array<FloatWebEntity?> {
            return arrayOfNulls(size)
        }
    }


}
