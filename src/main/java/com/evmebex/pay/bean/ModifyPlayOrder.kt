/*
 * Carries an order under edit (its id, game id, edit timestamp and the number of orders that can
 * be added) between Android components as a Parcel. writeToParcel and the creator published as
 * CREATOR must handle the four fields in the same order.
 */
package com.evmebex.pay.bean

import android.os.Parcel
import android.os.Parcelable

/**orderId
gameId
time;开始修改时间戳
num;可加单数
 */
data class ModifyPlayOrder(
        val orderId: String,//订单id
        val gameId: Int,//游戏id
        val time: Long,//编辑时间戳
        val num: Int//可加单数
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(gameId)
        parcel.writeLong(time)
        parcel.writeInt(num)
    }

    class ModifyPlayOrderCreator : Parcelable.Creator<ModifyPlayOrder> {
        override fun createFromParcel(parcel: Parcel): ModifyPlayOrder {
            // Reads in the write order (string, int, long, int); orderId is non-null, so a null
            // string here throws through the !! assertion.
            return ModifyPlayOrder(parcel.readString()!!, parcel.readInt(), parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ModifyPlayOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = ModifyPlayOrderCreator()
    }
}
