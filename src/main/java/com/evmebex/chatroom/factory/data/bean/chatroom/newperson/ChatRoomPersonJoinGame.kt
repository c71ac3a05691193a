/*
 * Wraps a single text value from JSON and makes it Parcelable. With only one field, writeToParcel
 * and createFromParcel need only agree on that one string.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRoomPersonJoinGame(@SerializedName("text")
                                  val text: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomPersonJoinGame> = object : Parcelable.Creator<ChatRoomPersonJoinGame> {
            // text has a non-null type when written, so readString does not yield null here and
            // the assertion holds.
            override fun createFromParcel(source: Parcel): ChatRoomPersonJoinGame = ChatRoomPersonJoinGame(source.readString()!!)
            override fun newArray(size: Int): Array<ChatRoomPersonJoinGame?> = arrayOfNulls(size)
        }
    }
}
