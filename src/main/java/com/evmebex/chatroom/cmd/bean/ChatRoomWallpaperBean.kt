/*
 * Holds a room's wallpaper settings and moves them through Gson, using the @SerializedName keys,
 * and through Android Parcel. All five fields are var, so a bean can be changed after parsing.
 * writeToParcel and createFromParcel must agree on the order Long, Int, String, String, Int.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

 data class ChatRoomWallpaperBean(@SerializedName("room_id") var roomId: Long,
                                  @SerializedName("pic_id")var picId: Int = 0,
                                  @SerializedName("bg_big")  var bgBig: String = "",
                                  @SerializedName("n_bg")  var n_bg: String = "",
                                  @SerializedName("n_bg_type")  var n_bg_type: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(roomId)
        dest.writeInt(picId)
        dest.writeString(bgBig)
        dest.writeString(n_bg)
        dest.writeInt(n_bg_type)
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomWallpaperBean> {
        /**
         * roomId has no default, so this path passes every field positionally, in the same order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): ChatRoomWallpaperBean =
                ChatRoomWallpaperBean(source.readLong(),source.readInt(),source.readString()!!,source.readString()!!,source.readInt())

        override fun newArray(size: Int): Array<ChatRoomWallpaperBean?> = arrayOfNulls(size)
    }
}
