/*
 * Carries one chat-room record through Gson, using the @SerializedName keys, and through Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must keep the same order (Int, Long, Long,
 * then four Strings), or every later field shifts on read. The ext string is kept raw and only
 * turned into a ChatRoomUserExt when chatRoomUserExt is read.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.utils.GSON
import com.evmebex.chatroom.cmd.ChatRoomUserExt

data class ChatRoomVodBean(@SerializedName("room_id")
                      val roomId: Int = 0,
                      @SerializedName("user_id")
                           val userId:Long = 0,
                      @SerializedName("owner_id")
                           val ownerId:Long = 0,
                      @SerializedName("owner")
                           val owner:String = "",
                      @SerializedName("unit")
                           val unit:String = "",
                      @SerializedName("song")
                           val song:String = "",
                           @SerializedName("ext") var ext:String = "") : Parcelable {
    /**
     * This getter has no backing field, so ext is parsed again on every read and a change to the
     * var ext shows up on the next read. The result is nullable.
     */
    val chatRoomUserExt: ChatRoomUserExt? get() = GSON.create().data(ext).getSync(ChatRoomUserExt::class.java)
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomId)
        dest.writeLong(userId)
        dest.writeLong(ownerId)
        dest.writeString(owner)
        dest.writeString(unit)
        dest.writeString(song)
        dest.writeString(ext)
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomVodBean> {
        /**
         * Reads the fields in write order. The !! assertions rely on writeToParcel having written
         * only the non-null String fields.
         */
        override fun createFromParcel(source: Parcel): ChatRoomVodBean =
                ChatRoomVodBean(source.readInt(), source.readLong(), source.readLong(),source.readString()!!,source.readString()!!,source.readString()!!, source.readString()!!);
        override fun newArray(size: Int): Array<ChatRoomVodBean?> = arrayOfNulls(size)
    }
}
