/*
 * Holds one page of seat data read from JSON by Gson: an id, a data type, a last-page flag and two
 * optional seat lists. The class turns itself into a Parcel and back by hand. writeToParcel and
 * createFromParcel must use the same field order, so a change to one needs the same change to the
 * other. Each list is written as a presence flag, then a size, then its elements.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.newperson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The two seat lists accept either JSON key, for example "on_seats" as well as "onSeatList".
 */
data class TopicRoomPullSeatsBean(
        @SerializedName("id") val id: Long,
        @SerializedName("data_type") val dataType: Int,
        @SerializedName("lastPage") val lastPage: Boolean,
        @SerializedName(value = "onSeatList", alternate = ["on_seats"]) val onSeatList: ArrayList<Seat4NewPerson>? = ArrayList(),
        @SerializedName(value = "underSeatList", alternate = ["u_seats"]) val underSeatList: ArrayList<Seat4NewPerson>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeInt(this.dataType)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (this.lastPage) 1 else 0)
        // A null list writes only a 0 flag with no size, so it comes back as null. An empty list
        // writes 1 then 0 and comes back empty.
        if (onSeatList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(onSeatList.size)
            onSeatList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (underSeatList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(underSeatList.size)
            underSeatList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    /**
     * Android looks up the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<TopicRoomPullSeatsBean> {

        override fun createFromParcel(source: Parcel): TopicRoomPullSeatsBean {
            val id = source.readLong()
            val dataType = source.readInt()
            val isLastPage = source.readInt() != 0
            var onSeatList: ArrayList<Seat4NewPerson>? = null
            var underSeatList: ArrayList<Seat4NewPerson>? = null
            // A zero flag keeps the list null, because null is passed to the constructor
            // explicitly.
            val onSeatListPlaceholder = source.readInt()
            if (onSeatListPlaceholder != 0) {
                val size = source.readInt()
                onSeatList = ArrayList<Seat4NewPerson>(size).apply {
                    repeat(times = size) {
                        // This class's loader is used to create each Seat4NewPerson element.
                        this.add(source.readParcelable(TopicRoomPullSeatsBean::class.java.classLoader))
                    }
                }
            }
            val underSeatListPlaceholder = source.readInt()
            if (underSeatListPlaceholder != 0) {
                val size = source.readInt()
                underSeatList = ArrayList<Seat4NewPerson>(size).apply {
                    repeat(times = size) {
                        this.add(source.readParcelable(TopicRoomPullSeatsBean::class.java.classLoader))
                    }
                }
            }
            return TopicRoomPullSeatsBean(
                    id, dataType, isLastPage, onSeatList, underSeatList
            )
        }

        override fun newArray(size: Int): Array<TopicRoomPullSeatsBean?> {
            return arrayOfNulls(size)
        }
    }
}
