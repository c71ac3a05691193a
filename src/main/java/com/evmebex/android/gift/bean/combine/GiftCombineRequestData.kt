/*
 * Carries a combine request as a Parcelable: the mode flag, the room id and the selected gifts.
 * The list is flattened as a count followed by each element's own parcel data. The creator reads
 * the count and then that many elements back, in the same order.
 */
package com.evmebex.android.gift.bean.combine

import android.os.Parcel
import android.os.Parcelable

/**
 * 合成数据
 */
data class GiftCombineRequestData(
        // 0 表示普通合成 1表示高能合成
        var isStrengthen: Int,
        var roomId: Long,
        var selectedList: MutableList<GiftCombineSelectBean>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCombineRequestData> = GiftCombineRequestDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isStrengthen)
        parcel.writeLong(roomId)
        // The size goes first so that the reader knows how many elements follow.
        parcel.writeInt(selectedList.size)
        selectedList.forEach {
            // Elements are written inline rather than as a typed list, so they can only be read
            // back through GiftCombineSelectBean.CREATOR.
            it.writeToParcel(parcel, 0)
        }

    }

    class GiftCombineRequestDataCreator : Parcelable.Creator<GiftCombineRequestData> {
        override fun createFromParcel(source: Parcel): GiftCombineRequestData {
            val isStrengthen = source.readInt()
            val roomId = source.readLong()
            var size = source.readInt()
            val selectedList = ArrayList<GiftCombineSelectBean>(size)
            // Counts down from the stored size; a size of 0 skips the loop and yields an empty
            // list.
            while (size != 0) {
                selectedList.add(GiftCombineSelectBean.CREATOR.createFromParcel(source))
                size--
            }
            return GiftCombineRequestData(isStrengthen, roomId, selectedList)
        }

        override fun newArray(size: Int): Array<GiftCombineRequestData?> {
            return arrayOfNulls(size)
        }

    }
}
