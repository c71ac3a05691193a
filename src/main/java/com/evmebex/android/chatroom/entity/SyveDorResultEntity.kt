/*
 * Holds a result response whose nine fields Gson fills by their serialized names, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and createFromParcel reads them back in that same order straight into the
 * constructor.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

data class SyveDorResultEntity(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("user_img")
        val userImg: String,
        @SerializedName("gift_name")
        val giftName: String,
        @SerializedName("gift_num")
        val giftNum: Int,
        @SerializedName("gift_img")
        val giftImg: String,
        @SerializedName("p_num")
        val pNum: Int,
        @SerializedName("is_winning")
        val winning: Int
) : RichHttpResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The Parcel keeps no field names, so this write order must match the read order in
            // createFromParcel exactly; giftNum and pNum sit between strings, so moving one line
            // shifts every later read.
            writeString(title)
            writeString(content)
            writeString(userName)
            writeString(userImg)
            writeString(giftName)
            writeInt(giftNum)
            writeString(giftImg)
            writeInt(pNum)
            writeInt(winning)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyveDorResultEntity> {
        override fun createFromParcel(parcel: Parcel): SyveDorResultEntity {
            // Every string read uses !!, so a null written for any string field throws
            // NullPointerException here instead of producing an entity.
            return SyveDorResultEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SyveDorResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
