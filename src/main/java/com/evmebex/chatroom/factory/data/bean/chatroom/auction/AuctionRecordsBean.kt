/*
 * Wraps a nullable list of auction result records and parcels it as a presence flag, then the
 * count, then each record written by AuctionResultBean itself. AuctionRecordsCreator reads the
 * flag, the count and the records in that same order, and returns a bean holding null when the
 * flag is 0.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionRecordsBean (
    /**
     * 记录列表
     */
    @SerializedName("records")
    var records:ArrayList<AuctionResultBean>?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (records != null) {
            parcel.writeInt(1)
            // The count must come before the records because each record has no end marker and the
            // reader relies on this number to stop.
            parcel.writeInt(records!!.size)
            for(i in records!!.iterator()){
                i.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionRecordsBean> = AuctionRecordsCreator()
    }

    class AuctionRecordsCreator : Parcelable.Creator<AuctionRecordsBean>{
        override fun createFromParcel(parcel: Parcel): AuctionRecordsBean {
            var records = parcel.readInt()?.let {
                if(it != 0){
                    var count = parcel.readInt()
                    val lists = ArrayList<AuctionResultBean>(count)

                    // The loop stops when count reaches zero; with a written count of 3, three
                    // records are read back in their original order.
                    while (count != 0){
                        lists.add(AuctionResultBean.CREATOR.createFromParcel(parcel))
                        count-=1
                    }
                    lists
                }else{
                    null
                }
            }
            return AuctionRecordsBean(records)
        }

        override fun newArray(size: Int): Array<AuctionRecordsBean?> {
            return arrayOfNulls(size)
        }

    }
}
