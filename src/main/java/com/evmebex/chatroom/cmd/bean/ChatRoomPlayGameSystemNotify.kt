/*
 * Describes a system notice from a chat room game: an icon, a raw type code and a list of styled
 * message parts, each tied to a user and that user's VIP details. Gson fills the outer object and
 * its Msg items from JSON. Both also travel as Parcelables, with the list nested inline in the
 * outer parcel. The raw r_type code is kept as an Int and is turned into a ThrowType only on
 * request.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ChatRoomPlayGameSystemNotify(
        @SerializedName(value = "icon")
        var icon: String = "",

        @SerializedName(value = "r_type")
        var throwType: Int = 0,

        @SerializedName(value = "msg")
        var msgs: List<Msg>

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is written as its size followed by each Msg in order. The creator reads the count
     * first and then that many Msg records from the same parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeInt(throwType)
            writeInt(msgs.size)
            msgs.forEach { it.writeToParcel(dest, 0) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomPlayGameSystemNotify> = PlayGameSystemNotifyCreator()
    }


    /**
     * findByValue maps 2 to Zan and 3 to Cai; every other value, including 1 and 0, falls back to
     * Other.
     */
    enum class ThrowType(val value: Int) {
        Other(1),
        Zan(2),
        Cai(3);

        companion object {
            fun findByValue(value: Int): ThrowType {
                return when (value) {
                    Zan.value -> Zan
                    Cai.value -> Cai
                    else -> Other
                }
            }

            @JvmStatic
            fun fromValue(value: Int): ThrowType {
                return findByValue(value)
            }
        }
    }


    class PlayGameSystemNotifyCreator : Parcelable.Creator<ChatRoomPlayGameSystemNotify> {
        override fun createFromParcel(source: Parcel): ChatRoomPlayGameSystemNotify {

            var icon = source.readString() ?: ""
            var throwType = source.readInt()
            var len = source.readInt()
            // The list is pre-sized to the count that writeToParcel stored.
            val list = ArrayList<Msg>(len)
            // Counts the stored size down to zero, reading one Msg per pass. For example, a stored
            // 2 reads two records and leaves the parcel just past the list.
            while (len != 0) {
                list.add(Msg.CREATOR.createFromParcel(source))
                len--
            }

            return ChatRoomPlayGameSystemNotify(
                    icon,
                    throwType,
                    list
            )
        }

        override fun newArray(size: Int): Array<out ChatRoomPlayGameSystemNotify?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * A single styled line of the notice. Its parcel layout is title, color, a long user id, the
     * VIP icon and an int VIP level.
     */
    data class Msg(
            @SerializedName(value = "t")
            var title: String = "",

            @SerializedName(value = "c")
            var color: String = "",

            @SerializedName(value = "user_id")
            var userId: Long = 0,

            @SerializedName(value = "vip_icon")
            var vipIcon: String,

            @SerializedName(value = "vip_level")
            var vipLevel: Int

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(title)
                writeString(color)
                writeLong(userId)
                writeString(vipIcon)
                writeInt(vipLevel)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Msg> = MsgCreator()
        }

        class MsgCreator : Parcelable.Creator<Msg> {
            override fun createFromParcel(source: Parcel): Msg {
                // Mirrors the write order. Null strings become empty so the non-null fields always
                // hold a value.
                return Msg(
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readLong(),
                        source.readString() ?: "",
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<out Msg?> {
                return arrayOfNulls(size)
            }
        }

    }


}
