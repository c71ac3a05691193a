/*
 * Gson fills two counts and a balance from number_of_draws, participate_num and user_balance. The
 * object then parcels them in the order int, int, long.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

data class SyveDorDetailEntity(@SerializedName("number_of_draws")
                                  val joinNumber: Int,
                                  @SerializedName("participate_num")
                                  val responseNumber: Int,
                                  @SerializedName("user_balance")
                                  val userBalance: Long

) : RichHttpResult(), Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Both counts are ints and the parcel stores
     * no field names, so swapping the two readInt calls would silently exchange joinNumber and
     * responseNumber.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(joinNumber)
        parcel.writeInt(responseNumber)
        parcel.writeLong(userBalance)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyveDorDetailEntity> {
        override fun createFromParcel(parcel: Parcel): SyveDorDetailEntity {
            return SyveDorDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<SyveDorDetailEntity?> {
            return arrayOfNulls(size)
        }
    }


}
