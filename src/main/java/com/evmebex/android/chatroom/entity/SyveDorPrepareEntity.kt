/*
 * Holds a server response made of two lists of SyveDorBean items and a description string. Gson
 * fills it through the serialized names, and it travels between Android components as a
 * Parcelable. writeToParcel stores each list as a count followed by its items, then the
 * description, and CREATOR reads them back in exactly that order.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.chatroom.bean.SyveDorBean
import com.evmebex.android.lib.retrofit.RichHttpResult

data class SyveDorPrepareEntity(
        @SerializedName("raffle_gift_list")
        val raffleList: ArrayList<SyveDorBean>,
        @SerializedName("participate_gift_list")
        val giftList: ArrayList<SyveDorBean>,
        @SerializedName("description")
        val description: String
) : RichHttpResult(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size goes first so createFromParcel knows how many items to read; an empty list
            // writes 0 and reads back as an empty list.
            writeInt(raffleList.size)
            raffleList.forEach {
                // Items are read back one after another with no separators. Each SyveDorBean
                // must read exactly what it writes, or the next count is read from the wrong
                // place.
                it.writeToParcel(this, 0)
            }
            writeInt(giftList.size)
            giftList.forEach {
                it.writeToParcel(this, 0)
            }
            // The description is written last, after both lists; a null description is written as
            // null and then makes the !! in createFromParcel throw NullPointerException.
            writeString(description)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyveDorPrepareEntity> {
        override fun createFromParcel(parcel: Parcel): SyveDorPrepareEntity {
            return SyveDorPrepareEntity(
                    arrayListOf<SyveDorBean>().apply {
                        // raffleList is read first because writeToParcel wrote it first; swapping
                        // these two blocks would silently swap the contents of the two lists.
                        val count = parcel.readInt()
                        repeat(count) {
                            add(SyveDorBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                    arrayListOf<SyveDorBean>().apply {
                        val count = parcel.readInt()
                        repeat(count) {
                            add(SyveDorBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SyveDorPrepareEntity?> {
            return arrayOfNulls(size)
        }
    }


}
