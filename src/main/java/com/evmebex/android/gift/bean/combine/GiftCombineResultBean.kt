/*
 * Describes one gift produced by combining: its id, name, image URL and value. Gson fills these
 * from snake_case keys, and the adapter displays only giftImg. The bean is parcelled as a long,
 * two strings and a long, in a fixed order.
 */
package com.evmebex.android.gift.bean.combine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftCombineResultBean(
        @SerializedName("gift_id")
        var giftId: Long,
        @SerializedName("gift_name")
        var giftName: String,
        @SerializedName("gift_img")
        var giftImg: String,
        @SerializedName("gift_value")
        var giftValue: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCombineResultBean> = GiftCombineResultBeanCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this same long, string, string, long sequence, so the two methods
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeString(giftName)
        parcel.writeString(giftImg)
        parcel.writeLong(giftValue)
    }

    class GiftCombineResultBeanCreator : Parcelable.Creator<GiftCombineResultBean> {
        override fun createFromParcel(source: Parcel): GiftCombineResultBean {
            // The named arguments are evaluated in written order, which keeps the reads aligned
            // with the writes.
            return GiftCombineResultBean(
                    giftId = source.readLong(),
                    giftName = source.readString(),
                    giftImg = source.readString(),
                    giftValue = source.readLong()
            )
        }

        override fun newArray(size: Int): Array<GiftCombineResultBean?> {
            return arrayOfNulls(size)
        }

    }
}
