/*
 * Holds one selected gift entry, made up of its id, the chosen count and an edit-mode UI flag. It
 * is made Parcelable by writing the three values in a fixed order, which SelectBeanCreator reads
 * back in that same order.
 */
package com.evmebex.android.gift.bean.combine

import android.os.Parcel
import android.os.Parcelable

/**
 * 所选礼物条目
 */
data class GiftCombineSelectBean(
        /**
         * 礼物ID
         */
        var gift_id: Long,
        /**
         * 所选数量
         */
        var num: Int,
        /**
         * UI状态，true编辑模式开启
         */
        var isEditModel: Boolean
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(gift_id)
            writeInt(num)
            // The Boolean is stored as an Int, 1 for true and 0 for false.
            writeInt(if (isEditModel) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCombineSelectBean> = SelectBeanCreator()
    }

    class SelectBeanCreator : Parcelable.Creator<GiftCombineSelectBean> {
        override fun createFromParcel(parcel: Parcel): GiftCombineSelectBean {
            // Kotlin evaluates the arguments left to right, so the reads run Long, Int, Int to
            // match the write order, and any nonzero Int becomes true.
            return GiftCombineSelectBean( parcel.readLong(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GiftCombineSelectBean?> {
            return  arrayOfNulls(size)
        }

    }

}
