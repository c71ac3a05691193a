/*
 * Carries an auction room's current sale state, room ID, the item on sale, the waiting list, the
 * ranking and the guest user, filled from JSON by the SerializedName keys and passed between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and every
 * nullable field is preceded by a 1 or 0 presence flag, with lists also carrying their size.
 * AuctionInfoCreator reads that same sequence back in the same order, so any change on one side
 * must be mirrored on the other, including in the nested beans' own parcel code.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionInfoBean (
    /**
     * 竞拍商品当前状态
     */
    @SerializedName("saleState")
    var saleState:Int = AuctionSaleState.None.state,
    @SerializedName("roomID")
    var roomID:Long = 0,
    /**
     * 竞拍商品
     */
    @SerializedName("sale")
    var sale:AuctionSaleBean?,
    /**
     * 等待竞拍的列表
     */
    @SerializedName("waitList")
    var waitArrays:ArrayList<String>?,
    /**
     * 商品竞拍排行
     */
    @SerializedName("topList")
    var topArrays:ArrayList<AuctionTopBean>?,
    /**
     * 嘉宾用户信息
     */
    @SerializedName("guest")
    var user: AuctionUser? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(saleState)
        parcel.writeLong(roomID)
        // Presence flag: 1 means a nested sale record follows, written by AuctionSaleBean itself,
        // while 0 means nothing follows and the reader yields null.
        if (sale != null) {
            parcel.writeInt(1)
            sale!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (waitArrays != null) {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many strings to consume;
            // for a list of two names the stream holds 1, 2, then the two strings.
            parcel.writeInt(waitArrays!!.size)
            for(i in waitArrays!!.iterator()){
                parcel.writeString(i)
            }
        } else {
            parcel.writeInt(0)
        }
        if (topArrays != null) {
            parcel.writeInt(1)
            parcel.writeInt(topArrays!!.size)
            for(i in topArrays!!.iterator()){
                i.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (user != null) {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionInfoBean> = AuctionInfoCreator()
    }

    class AuctionInfoCreator : Parcelable.Creator<AuctionInfoBean>{
        override fun createFromParcel(parcel: Parcel): AuctionInfoBean {
            var saleState = parcel.readInt()
            var roomID = parcel.readLong()
            // Reads the presence flag written by writeToParcel; a nonzero value means a nested
            // sale record starts at the current parcel position.
            var sale = parcel.readInt()?.let {
                if(it != 0){
                    AuctionSaleBean.CREATOR.createFromParcel(parcel)
                }else{
                    null
                }
            }

            var waitArrays = parcel.readInt()?.let {
                if(it != 0){
                    var count = parcel.readInt()
                    val lists = ArrayList<String>(count)

                    // Counts down from the written size, so a size of 0 gives an empty but
                    // non-null list, unlike a 0 presence flag, which gives null.
                    while (count != 0){
                        lists.add(parcel.readString())
                        count-=1
                    }
                    lists
                }else{
                    null
                }
            }
            var topArrays = parcel.readInt()?.let {
                if(it != 0){
                    var count = parcel.readInt()
                    val lists = ArrayList<AuctionTopBean>(count)

                    while (count != 0){
                        lists.add(AuctionTopBean.CREATOR.createFromParcel(parcel))
                        count-=1
                    }
                    lists
                }else{
                    null
                }
            }
            var user = parcel.readInt()?.let {
                if(it != 0){
                    AuctionUser.CREATOR.createFromParcel(parcel)
                }else{
                    null
                }
            }
            // The arguments are passed by position in the constructor's parameter order, which is
            // also the order they were read from the parcel.
            return AuctionInfoBean(saleState,roomID,sale,waitArrays,topArrays,user)
        }

        override fun newArray(size: Int): Array<AuctionInfoBean?> {
            return arrayOfNulls(size)
        }

    }
}
