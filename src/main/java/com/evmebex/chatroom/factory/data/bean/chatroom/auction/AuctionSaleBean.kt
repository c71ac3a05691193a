/*
 * Describes the item being auctioned, with its type, starting price and duration in days, read
 * from JSON and parcelled as an int, a long and an int.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionSaleBean (
    /**
     * 竞拍商品类型
     */
    @SerializedName("relType")
    val relType:Int,
    /**
     * 起拍价
     */
    @SerializedName("price")
    val price:Long,
    /**
     * 时长 (天)
     */
    @SerializedName("days")
    val days:Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * price is written as a long, so the reader must call readLong at this position; reading it as
     * an int would misalign days.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(relType)
        parcel.writeLong(price)
        parcel.writeInt(days)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionSaleBean> = AuctionSaleCreator()
    }

    class AuctionSaleCreator : Parcelable.Creator<AuctionSaleBean>{
        override fun createFromParcel(parcel: Parcel): AuctionSaleBean {
            // Kotlin evaluates arguments left to right, so the reads run in the same int, long,
            // int order used by writeToParcel.
            return AuctionSaleBean(parcel.readInt(),parcel.readLong(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<AuctionSaleBean?> {
            return arrayOfNulls(size)
        }
    }
}
