/*
 * Holds two Long end times, an Int named safe and a source index parsed by Gson, and passes them
 * between Android components as a Parcelable that writes and reads them in constructor order.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the Kotlin names: vr_endtime fills vcEndTime, safe_endtime fills
 * pEndTime and vr_index fills vcSourceId.
 */
data class SeatVcBean(
        @SerializedName("vr_endtime")
        var vcEndTime: Long,
        @SerializedName("safe_endtime")
        var pEndTime: Long,
        @SerializedName("safe")
        var safe: Int,
        @SerializedName("vr_index")
        var vcSourceId: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vcEndTime)
        parcel.writeLong(pEndTime)
        parcel.writeInt(safe)
        parcel.writeLong(vcSourceId)
    }


    class SeatVcBeanCreator : Parcelable.Creator<SeatVcBean> {
        override fun createFromParcel(parcel: Parcel): SeatVcBean {
            // The read types must follow the Long, Long, Int, Long pattern of writeToParcel.
            return SeatVcBean(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<SeatVcBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SeatVcBeanCreator()
    }
}
