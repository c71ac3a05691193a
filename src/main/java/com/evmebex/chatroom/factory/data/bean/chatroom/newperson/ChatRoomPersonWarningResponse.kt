/*
 * Wraps a single text value, which Gson parses from the text key, and makes it Parcelable.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomPersonWarningResponse(
        @SerializedName("text")
        val text: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomPersonWarningResponse> = object : Parcelable.Creator<ChatRoomPersonWarningResponse> {
            // Unlike the other text wrapper, text here may be null. writeString accepts null and
            // readString returns it, so no assertion is used and a null survives the round trip.
            override fun createFromParcel(source: Parcel): ChatRoomPersonWarningResponse = ChatRoomPersonWarningResponse(source.readString())
            override fun newArray(size: Int): Array<ChatRoomPersonWarningResponse?> = arrayOfNulls(size)
        }
    }
}
