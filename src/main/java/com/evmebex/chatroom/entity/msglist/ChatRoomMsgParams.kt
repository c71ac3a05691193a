/*
 * Holds a chat room message's gender, age, static and content values and makes them Parcelable so
 * they can travel in an Intent or Bundle. The writer and the nested creator must keep the same
 * field order, two ints then two strings, because a Parcel is read back by position.
 */
package com.evmebex.chatroom.entity.msglist

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomMsgParams @JvmOverloads constructor(
        val gender: Int = 0,
        val age: Int = 0,
        val static: String = "",
        val content: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomMsgParams> = ChatRoomMsgParamsCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.gender)
        parcel.writeInt(this.age)
        parcel.writeString(this.static)
        parcel.writeString(this.content)
    }

    class ChatRoomMsgParamsCreator : Parcelable.Creator<ChatRoomMsgParams> {
        override fun newArray(size: Int): Array<ChatRoomMsgParams?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ChatRoomMsgParams {
            val gender = parcel.readInt()
            val age = parcel.readInt()
            val static = parcel.readString()
            val content = parcel.readString()
            return ChatRoomMsgParams(
                    gender,
                    age,
                    static,
                    content
            )
        }

    }

}
