/*
 * Carries the command 9518 payload, a text, an int status and an int desUid, and writes them to a
 * Parcel as string, int, int for CREATOR to read back.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**Payload of command 9518
 */
data class CMD9518
(
        @SerializedName("text")
        val text:String = "",
        @SerializedName("status")
        val status:Int,
        @SerializedName("des_uid")
        val desUid:Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    // status and desUid are both ints, so a changed order here or in createFromParcel raises no
    // error but silently swaps the two values.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(status)
        dest.writeInt(desUid)

    }

    companion object CREATOR : Parcelable.Creator<CMD9518> {
        override fun createFromParcel(parcel: Parcel): CMD9518 {
            return CMD9518(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CMD9518?> {
            return arrayOfNulls(size)
        }
    }

}
