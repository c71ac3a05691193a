/*
 * Carries four nullable strings, hot, text, image and target, each starting as null, and
 * implements Parcelable so instances can pass through a Parcel via the CREATOR below.
 */
package com.evmebex.android.common.entity

import android.os.Parcel
import android.os.Parcelable

class HomePageGameEntity() : Parcelable {

    var hot: String? = null
    var text: String? = null
    var image: String? = null
    var target: String? = null

    constructor(source: Parcel) : this() {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which is where Android looks for it
         * when rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomePageGameEntity> = object : Parcelable.Creator<HomePageGameEntity> {
            override fun createFromParcel(source: Parcel): HomePageGameEntity {
                return HomePageGameEntity(source)
            }

            override fun newArray(size: Int): Array<HomePageGameEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
