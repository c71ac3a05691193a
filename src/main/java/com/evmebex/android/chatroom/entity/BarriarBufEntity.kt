/*
 * Gson fills four strings from the JSON keys img, jmp_url, nums and title, with jmp_url landing in
 * target, and the object can be passed as a Parcelable. The parcel constructor and writeToParcel
 * must use the same order: img, target, nums, title.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

data class BarriarBufEntity(@SerializedName("img")
                            val img: String,
                            @SerializedName("jmp_url")
                            val target: String,
                            @SerializedName("nums")
                            val nums: String,
                            @SerializedName("title")
                            val title: String) : RichHttpResult(), Parcelable {
    /**
     * Rebuilds the object from a parcel by position. Each readString()!! throws if a null was
     * written for that string, so every field must hold a value when the object is parcelled.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(target)
        parcel.writeString(nums)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarriarBufEntity> {
        override fun createFromParcel(parcel: Parcel): BarriarBufEntity {
            return BarriarBufEntity(parcel)
        }

        override fun newArray(size: Int): Array<BarriarBufEntity?> {
            return arrayOfNulls(size)
        }
    }

}
