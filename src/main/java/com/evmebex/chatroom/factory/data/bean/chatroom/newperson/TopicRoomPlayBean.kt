/*
 * Describes one play option of a topic room, which Gson parses from the SerializedName keys, and
 * makes it Parcelable so it can pass between Android components. writeToParcel writes the Int id
 * first and then the six strings, and CREATOR rebuilds the object by reading them back by position
 * in the same order.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicRoomPlayBean(@SerializedName("game_id")
                             val gameId: Int = 0,

                             @SerializedName("game_name")
                             val gameName: String = "",

                             @SerializedName("game_n")
                             val game_n: String = "",

                             @SerializedName("game_h")
                             val game_h: String = "",

                             @SerializedName("game_s_n")
                             val game_s_n: String = "",

                             @SerializedName("game_s_h")
                             val game_s_h: String = "",

                             @SerializedName("options")
                             val options: String = "") : Parcelable {

    override fun describeContents() = 0

    /**
     * Adding a field means adding a write here and a read at the matching position in
     * createFromParcel. A mismatch would give every later string the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(gameId)
        writeString(gameName)
        writeString(game_n)
        writeString(game_h)
        writeString(game_s_n)
        writeString(game_s_h)
        writeString(options)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicRoomPlayBean> = object : Parcelable.Creator<TopicRoomPlayBean> {
            // The arguments follow the constructor order, which is also the write order. The
            // assertions hold because all string fields have non-null types.
            override fun createFromParcel(source: Parcel): TopicRoomPlayBean = TopicRoomPlayBean(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<TopicRoomPlayBean?> = arrayOfNulls(size)
        }
    }
}
