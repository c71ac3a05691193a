/*
 * Holds a uid, token and channel name that Gson can fill from the JSON keys in the annotations,
 * and that can pass between Android components as a Parcelable.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RivalObsConfig(
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("token")
        val token: String = "",
        @SerializedName("channel_name")
        val channelName: String = "") : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(uid)
            writeString(token)
            writeString(channelName)
        }
    }

    companion object CREATOR : Parcelable.Creator<RivalObsConfig> {
        override fun createFromParcel(source: Parcel): RivalObsConfig {
            // Values are read back in the order writeToParcel wrote them: the int, then token,
            // then channel name. A null string read from the parcel throws at the !! operator.
            return RivalObsConfig(source.readInt(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<RivalObsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
