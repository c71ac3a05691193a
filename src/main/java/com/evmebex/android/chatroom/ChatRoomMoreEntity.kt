/*
 * Carries a chat room "more" response, mapped from JSON through the Gson field names and passed
 * between Android components as a Parcelable. writeToParcel flattens the flag, the title and two
 * count-prefixed lists. ChatRoomMoreEntityCreator reads the same fields back in the same order, so
 * the two methods must change together. Each list element uses its own bean's parcel layout,
 * nested inside this one.
 */
package com.evmebex.android.chatroom

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.chatroom.bean.ChatRoomMoreBannerBean
import com.evmebex.android.chatroom.bean.ChatRoomMoreBean
import com.evmebex.android.lib.retrofit.RichHttpResult

data class ChatRoomMoreEntity(
        @SerializedName("is_show") val isShow: Boolean,
        @SerializedName("title") val title: String,
        @SerializedName("banner") val banners: List<ChatRoomMoreBannerBean>,
        @SerializedName("rooms") val rooms: List<ChatRoomMoreBean>
) : RichHttpResult(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the reader turns any nonzero value back into true.
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeString(title)
        // The count goes before the items so the reader knows how many banners to read before it
        // reaches the room count. An empty list writes only the 0.
        parcel.writeInt(banners.size)
        for (bean: ChatRoomMoreBannerBean in banners) {
            bean.writeToParcel(parcel , 0)
        }
        parcel.writeInt(rooms.size)
        for (bean: ChatRoomMoreBean in rooms) {
            bean.writeToParcel(parcel , 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomMoreEntity> = ChatRoomMoreEntityCreator()
    }

    class ChatRoomMoreEntityCreator : Parcelable.Creator<ChatRoomMoreEntity> {
        override fun createFromParcel(`in`: Parcel): ChatRoomMoreEntity {
            val isShow: Boolean = (`in`.readInt() != 0)
            // A null title from the parcel becomes an empty string, matching the non-null
            // property.
            val title = `in`.readString() ?: ""
            val bannerSize = `in`.readInt()
            val banners: ArrayList<ChatRoomMoreBannerBean> = ArrayList(bannerSize)
            // Counts down from the written size and reads one banner per pass. For example, a size
            // of 2 reads two banners, and the next int is then taken as the room count.
            var bannerIndex = bannerSize
            while (bannerIndex != 0) {
                banners.add(ChatRoomMoreBannerBean.CREATOR.createFromParcel(`in`))
                bannerIndex --
            }
            val roomSize = `in`.readInt()
            val rooms: ArrayList<ChatRoomMoreBean> = ArrayList(roomSize)
            var roomIndex = roomSize
            while (roomIndex != 0) {
                rooms.add(ChatRoomMoreBean.CREATOR.createFromParcel(`in`))
                roomIndex --
            }
            return ChatRoomMoreEntity(
                    isShow,
                    title,
                    banners,
                    rooms
            )
        }

        override fun newArray(size: Int): Array<ChatRoomMoreEntity?> {
            return arrayOfNulls(size)
        }

    }

}
