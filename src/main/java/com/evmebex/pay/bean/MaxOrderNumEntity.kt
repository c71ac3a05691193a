/*
 * Holds a single order count that Gson fills from the JSON key "num" and that is written to and
 * read from an Android Parcel as one int.
 */
package com.evmebex.pay.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaxOrderNumEntity(@SerializedName("num")
                             val num: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
    }

    class MaxOrderNumEntityCreator : Parcelable.Creator<MaxOrderNumEntity> {
        override fun createFromParcel(parcel: Parcel): MaxOrderNumEntity {
            return MaxOrderNumEntity(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MaxOrderNumEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = MaxOrderNumEntityCreator()
    }
}
