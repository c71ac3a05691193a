/*
 * Carries a position number, its description and an optional party id, and flattens them into an
 * Android Parcel and back in the same int, string, int order.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * JvmOverloads adds a Java constructor without partyId, which then defaults to -1.
 */
data class SeatPositionBean @JvmOverloads constructor(
        /** 位置 */
        var position: Int,
        /** 位置描述 */
        var description: String,
        /** 位置上的人 */
        var partyId: Int = -1) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(description)
        parcel.writeInt(partyId)
    }

    class SeatPositionBeanCreator : Parcelable.Creator<SeatPositionBean> {
        override fun createFromParcel(parcel: Parcel): SeatPositionBean {
            // These reads mirror the order of writeToParcel exactly.
            return SeatPositionBean(parcel.readInt(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SeatPositionBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SeatPositionBeanCreator()
    }
}
