/*
 * Carries the command 9520 payload, pk_type as an Int and two room ids as Longs, and parcels them
 * as int, long, long for CREATOR to rebuild.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**Payload of command 9520
 */
data class CMD9520
(
    @SerializedName("pk_type")
    val pk_type:Int,
    @SerializedName("room_id")
    val room_id:Long,
    @SerializedName("rival_room_id")
    val rival_room_id:Long

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pk_type)
        dest.writeLong(room_id)
        dest.writeLong(rival_room_id)

    }

    companion object CREATOR : Parcelable.Creator<CMD9520> {
        override fun createFromParcel(parcel: Parcel): CMD9520 {
            // room_id and rival_room_id are both longs, so the reads must match the write order
            // exactly, or the two rooms swap without any error.
            return CMD9520(parcel.readInt(), parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<CMD9520?> {
            return arrayOfNulls(size)
        }
    }

}
