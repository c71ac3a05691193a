/*
 * Holds one auction outcome between a buyer and a seller, with names, avatars, a color string and
 * numeric type and day fields, filled from JSON by the SerializedName keys and parcelled as flat
 * values with no presence flags.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionResultBean (
    /**
     * 商品竞拍结果
     */
    @SerializedName("resultType")
    val result_type:Int = 0,

    /**
     * 竞拍者
     */
    @SerializedName("buyerName")
    val buyer_name:String = "",

    @SerializedName("buyerAvatar")
    val buyerAvatar:String = "",
    /**
     * 持有者
     */
    @SerializedName("sellerName")
    val seller_name:String = "",

    @SerializedName("sellerAvatar")
    val sellerAvatar:String = "",
    @SerializedName("color")
    val color:String = "",
    @SerializedName("relType")
    val relType:Int = 0,

    @SerializedName("days")
    val days:Int = 0,
    @SerializedName("jpz")
    val jpz:String = ""

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is one int, five strings, two ints, then one string; createFromParcel reads
     * by position, so the constructor's parameter order must match this sequence exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result_type)
        parcel.writeString(buyer_name)
        parcel.writeString(buyerAvatar)
        parcel.writeString(seller_name)
        parcel.writeString(sellerAvatar)
        parcel.writeString(color)
        parcel.writeInt(relType)
        parcel.writeInt(days)
        parcel.writeString(jpz)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionResultBean> = AuctionResultCreator()
    }

    class AuctionResultCreator : Parcelable.Creator<AuctionResultBean>{
        override fun createFromParcel(parcel: Parcel): AuctionResultBean {
            // Each readString here lines up with a writeString above; adding or dropping a field
            // on one side only shifts every later value into the wrong parameter.
            return AuctionResultBean(parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<AuctionResultBean?> {
            return arrayOfNulls(size)
        }

    }
}
