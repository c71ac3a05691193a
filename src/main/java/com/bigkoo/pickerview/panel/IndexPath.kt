/*
 * Carries a single index that sorts ascending, with nulls last, and is stored in a Parcel or by
 * Gson as that one int. The class is open, but its Parcel methods handle only the index, so a
 * subclass loses its own fields unless it overrides them.
 */
package com.bigkoo.pickerview.panel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class IndexPath(): Parcelable,Comparator<IndexPath> {
    @SerializedName("i")
    var index: Int = 0

    constructor(index: Int) : this() {
        this.index = index
    }


    override fun compare(o1: IndexPath?, o2: IndexPath?): Int {
        if (o1 == null) return 1
        if (o2 == null) return -1
        return o1.index - o2.index
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<IndexPath> {
        override fun createFromParcel(parcel: Parcel): IndexPath {
            return IndexPath(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IndexPath?> {
            return arrayOfNulls(size)
        }
    }
}
