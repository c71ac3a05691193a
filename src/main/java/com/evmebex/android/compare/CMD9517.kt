/*
 * Carries the command 9517 payload, a text, an int status and a button url, and round-trips it
 * through a Parcel in the order string, int, string.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**Payload of command 9517
 */
data class CMD9517
(
        @SerializedName("text")
        val text:String = "",
        @SerializedName("status")
        val status:Int,
        @SerializedName("btn_url")
        val btnUrl:String = ""

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(status)
        dest.writeString(btnUrl)

    }

    companion object CREATOR : Parcelable.Creator<CMD9517> {
        override fun createFromParcel(parcel: Parcel): CMD9517 {
            // The arguments follow the write order by position; because text has a default yet
            // comes before the required status, Kotlin callers who want the default must pass
            // status by name.
            return CMD9517(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CMD9517?> {
            return arrayOfNulls(size)
        }
    }

}
