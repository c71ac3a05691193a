/*
 * Holds a room's wallpaper data: an int current and a list of WallpaperBean entries, each with an
 * ID, two strings and a choice flag. Gson fills it from JSON, and both classes are Parcelable. The
 * outer writer stores current, then the list size, then each entry inline. The outer creator reads
 * them back in that order by calling the entry creator directly.
 */
package com.evmebex.chatroom.factory.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomWallpaperBean(@SerializedName("current")
                        var current: Int = 0,
                        var pics: List<WallpaperBean> = listOf()

) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomWallpaperBean> = RoomWallpaperBeanCreator()
    }

    class RoomWallpaperBeanCreator : Parcelable.Creator<RoomWallpaperBean> {
        override fun newArray(size: Int): Array<RoomWallpaperBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RoomWallpaperBean {
            val current = parcel.readInt()
            // The size written before the entries tells how many entries to read, and a count of 0
            // yields an empty list.
            val count = parcel.readInt()
            val pics = ArrayList<WallpaperBean>(count)
            // Runs count times, from count down to 1, and entries are still added in the order
            // they were written.
            for (i in count downTo 1) {
                pics.add(WallpaperBean.CREATOR.createFromParcel(parcel))
            }
            return RoomWallpaperBean(
                    current,
                    pics
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.current)
        parcel.writeInt(this.pics.size)
        this.pics.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    data class WallpaperBean(@SerializedName("pic_id")
                        var picId: Int = 0,
                        @SerializedName("bg")
                        var bg: String = "",
                        @SerializedName("bg_big")
                        var bgBig: String = "",
                        var isChoice: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WallpaperBean> = WallpaperBeanCreator()
        }

        class WallpaperBeanCreator : Parcelable.Creator<WallpaperBean> {
            override fun newArray(size: Int): Array<WallpaperBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): WallpaperBean {
                val picId = parcel.readInt()
                val bg = parcel.readString()
                val bgBig = parcel.readString()
                // The flag is stored as an int: writeToParcel puts 1 or 0, and any nonzero value
                // reads back as true.
                val isChoice = parcel.readInt() != 0
                return WallpaperBean(
                        picId,
                        bg,
                        bgBig,
                        isChoice
                )
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.picId)
            parcel.writeString(this.bg)
            parcel.writeString(this.bgBig)
            parcel.writeInt(if (this.isChoice) 1 else 0)
        }
    }
}
