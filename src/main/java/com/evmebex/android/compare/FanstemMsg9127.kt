/*
 * Carries a message with a room id, sender and receiver ids, content, an optional sender
 * UserInfoBean and lists of highlight and icon beans, and flattens it to a Parcel. Scalars are
 * written directly, the sender goes through writeParcelable, and each list is written as a count
 * followed by its element bodies, which CREATOR reads back in the same order.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.HighlightBean
import com.evmebex.greendao.model.UserInfoBean

/**房间粉丝牌公屏数据
 *
 */
data class FanstemMsg9127(
    @SerializedName("room_id")
    val roomId:Int = 0,
    @SerializedName("sender_id")
    val senderId:Long = 0L,
    @SerializedName("receiver_id")
    val receiverId:Long = 0L,
    @SerializedName("content")
    val content:String = "",
    @SerializedName("sender_info")
    val sender: UserInfoBean? = null,
    @SerializedName("highlight")
    val highlight:List<HighlightBean> = arrayListOf(),
    @SerializedName("icon")
    val icon:List<IconBean> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomId)
        dest.writeLong(senderId)
        dest.writeLong(receiverId)
        dest.writeString(content)
        // writeParcelable records the sender's class along with its data, or a null marker, so a
        // null sender comes back as null from readParcelable.
        dest.writeParcelable(sender, flags)
        // Elements are written without class info, so the reader must use the matching CREATOR;
        // for example, two highlights write 2 followed by two bodies, and an empty list writes
        // only 0.
        dest.writeInt(highlight.size)
        highlight.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(icon.size)
        icon.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FanstemMsg9127> {
        override fun createFromParcel(parcel: Parcel): FanstemMsg9127 {
            return FanstemMsg9127(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(FanstemMsg9127::class.java.classLoader),
                mutableListOf<HighlightBean>().apply {
                    // The count written before the list drives repeat, so this loop reads exactly
                    // the highlight bodies and leaves the parcel at the icon count.
                    repeat(parcel.readInt()) {
                        add(HighlightBean.CREATOR.createFromParcel(parcel))
                    }
                }, mutableListOf<IconBean>().apply {
                    repeat(parcel.readInt()) {
                        add(IconBean.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<FanstemMsg9127?> {
            return arrayOfNulls(size)
        }
    }
}
