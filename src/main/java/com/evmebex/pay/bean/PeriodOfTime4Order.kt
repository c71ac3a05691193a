/*
 * Holds the reservation time settings for an order: an on/off switch, the interval, the current
 * timestamp, two string lists and the first selectable time with its text. Gson maps these from
 * snake_case JSON keys. writeToParcel flattens all seven fields into a Parcel and the creator
 * published as CREATOR rebuilds them, so both sides share one field order.
 */
package com.evmebex.pay.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeriodOfTime4Order(
        @SerializedName("open_reserve")
        val openReserve: Int = 0,// 开关
        @SerializedName("time_interval")
        val timeInterval: Int = 0,// 时间间隔
        @SerializedName("now_time")
        val nowTime: Long = 0L,// 现在时间戳
        @SerializedName("reserved_list")
        val reservedArray: List<String> = ArrayList(),// 预定列表
        @SerializedName("tiny_list")
        val tinyArray: List<String> = ArrayList(),// 时间戳

        @SerializedName("first_enable_time")
        val firstEnableTime: Long = -1,//首次可选时间戳
        @SerializedName("first_enable_time_text")
        val firstEnableTimeText: String = ""//首次可选时间描述：1小时后等
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openReserve)
        parcel.writeInt(timeInterval)
        parcel.writeLong(nowTime)
        // writeStringList stores each list's length before its elements, which lets
        // createStringArrayList rebuild it as a new ArrayList.
        parcel.writeStringList(reservedArray)
        parcel.writeStringList(tinyArray)
        parcel.writeLong(firstEnableTime)
        parcel.writeString(firstEnableTimeText)
    }

    class PeriodOfTime4OrderCreator : Parcelable.Creator<PeriodOfTime4Order> {
        override fun createFromParcel(parcel: Parcel): PeriodOfTime4Order {
            // Arguments follow the write sequence: int, int, long, two string lists, long, string.
            // Reading out of step would shift every later value.
            return PeriodOfTime4Order(parcel.readInt(), parcel.readInt(), parcel.readLong(),
                    parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PeriodOfTime4Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = PeriodOfTime4OrderCreator()
    }
}
