/*
 * A general public-screen chat message with a sender, a receiver, text, an optional sender
 * profile, highlight and icon lists, and a board string. The Parcel layout writes each list as a
 * count followed by its elements. The creator reads that count to size the list and to know how
 * many elements to read. Nested Parcelable values are resolved with this class's class loader.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evmebex.android.HighlightBean
import com.evmebex.android.compare.IconBean
import com.evmebex.greendao.model.UserInfoBean

/**
 * 公屏通用消息bean
 */
data class ChatRoomCommonScreenMessage(
        @SerializedName("room_id") val roomId: Int = 0,
        @SerializedName("sender_id") val senderId: Long = 0L,
        @SerializedName("receiver_id") val receiverId: Long = 0L,
        @SerializedName("content") val content: String = "",
        @SerializedName("sender_info") val sender: UserInfoBean? = null,
        @SerializedName("highlight") val highlight: List<HighlightBean> = arrayListOf(),
        @SerializedName("icon") val icon: List<IconBean> = arrayListOf(),
        @SerializedName("board") val board: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeLong(senderId)
            writeLong(receiverId)
            writeString(content)
            // The sender may be null; writeParcelable records that, so readParcelable returns null
            // on the other side.
            writeParcelable(sender, flags)

            // The count goes first so the reader knows where the highlight elements end; for
            // example, two highlights write 2 and then two parcelables.
            writeInt(highlight.size)
            highlight.forEach {
                writeParcelable(it, flags)
            }

            // The same count-then-elements layout as the highlights, placed after them so the
            // reader meets it next.
            writeInt(icon.size)
            icon.forEach {
                writeParcelable(it, flags)
            }

            // The board is written last and must also be read last.
            writeString(board)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomCommonScreenMessage> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ChatRoomCommonScreenMessage> {
        override fun createFromParcel(source: Parcel): ChatRoomCommonScreenMessage {
            return with(source) {
                val roomId = readInt()
                val senderId = readLong()
                val receiverId = readLong()
                val content = readString()
                // Uses this class's class loader so the UserInfoBean type can be found when
                // unparcelling.
                val sender = readParcelable<UserInfoBean>(ChatRoomCommonScreenMessage::class.java.classLoader)

                val highlightSize = readInt()
                // Presizing with the written count avoids regrowth; a count of 0 gives an empty
                // list and the loop does not run.
                val highlight = ArrayList<HighlightBean>(highlightSize)
                for (i in 0 until highlightSize) {
                    val bean = readParcelable<HighlightBean>(ChatRoomCommonScreenMessage::class.java.classLoader)
                    highlight.add(bean)
                }


                val iconSize = readInt()
                // The icon count is read only after all the highlight elements, matching the write
                // order.
                val icons = ArrayList<IconBean>(iconSize)
                for (i in 0 until iconSize) {
                    val bean = readParcelable<IconBean>(ChatRoomCommonScreenMessage::class.java.classLoader)
                    icons.add(bean)
                }

                val board = readString()

                // Arguments follow the constructor order, which matches the order of the reads
                // above.
                ChatRoomCommonScreenMessage(roomId, senderId, receiverId, content, sender, highlight, icons, board)
            }
        }

        override fun newArray(size: Int): Array<ChatRoomCommonScreenMessage?> {
            return arrayOfNulls(size)
        }
    }
}
