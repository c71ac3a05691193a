/*
 * A Parcelable holder for one nullable scheme string, so the value can be passed between Android
 * components inside a Parcel.
 */
package com.evmebex.share.entity

import android.os.Parcel
import android.os.Parcelable

data class DynamicProxyExt(var scheme: String?) : Parcelable {

    /**
     * Only scheme is written, and createFromParcel reads it back in the same order; any added
     * field must be written and read in matching order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DynamicProxyExtCreator : Parcelable.Creator<DynamicProxyExt> {
        override fun createFromParcel(parcel: Parcel): DynamicProxyExt {
            return DynamicProxyExt(parcel.readString())
        }

        override fun newArray(size: Int): Array<DynamicProxyExt?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicProxyExt> = DynamicProxyExtCreator()
    }
}
