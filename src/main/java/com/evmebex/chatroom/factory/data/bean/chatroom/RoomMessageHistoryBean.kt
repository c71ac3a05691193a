/*
 * Holds one history message and its ext string, filled by Gson from the message and ext keys. It
 * is parceled as two strings, message first.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomMessageHistoryBean (
    @SerializedName("message")
    val message: String = "",
    @SerializedName("ext")
    val ext: String = ""
) : Parcelable {
    class MessageHistoryCreator: Parcelable.Creator<RoomMessageHistoryBean> {
        /**
         * Reads the two strings in the same order writeToParcel wrote them. The !! throws if
         * either slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): RoomMessageHistoryBean {
            return RoomMessageHistoryBean(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomMessageHistoryBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(message)
            writeString(ext)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMessageHistoryBean> = MessageHistoryCreator()
    }

}
