/*
 * Carries the command 9516 payload. Gson maps it from JSON through the SerializedName keys, and it
 * is flattened to a Parcel that CREATOR rebuilds field by field in the same order.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**Payload of command 9516
 */
data class CMD9516
(
    @SerializedName("inviting_room_id")
    val invitingRoomId:Long,
    @SerializedName("invited_room_id")
    val invitedRoomId:Long,
    @SerializedName("text")
    val text:String = "",
    @SerializedName("btn_url")
    val btnUrl:String = ""

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    // The order is long, long, string, string, and createFromParcel reads it back by position, so
    // both methods must change together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(invitingRoomId)
        dest.writeLong(invitedRoomId)
        dest.writeString(text)
        dest.writeString(btnUrl)

    }

    companion object CREATOR : Parcelable.Creator<CMD9516> {
        override fun createFromParcel(parcel: Parcel): CMD9516 {
            // Each readString result is asserted non-null, which holds because both string
            // properties are non-null when written.
            return CMD9516(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CMD9516?> {
            return arrayOfNulls(size)
        }
    }

}
