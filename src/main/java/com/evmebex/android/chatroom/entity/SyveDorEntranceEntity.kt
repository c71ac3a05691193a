/*
 * Holds sponsor, gift, rewarder, participation and host data that Gson decodes from snake_case
 * JSON keys, and passes it between Android components as a Parcelable. from is the only property
 * without SerializedName and the only var. Gson would therefore match it by its own name, and
 * callers can reassign it after construction. writeToParcel and the parcel constructor both list
 * all fifteen fields in one fixed order, so the two must always be changed together.
 */
package com.evmebex.android.chatroom.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

/**
 * 封装抽奖入口的组件
 */
data class SyveDorEntranceEntity(@SerializedName("gift_lottery_id")
                                    val id: Long,
                                    @SerializedName("sponsor_id")
                                    val sponsorId: Long,
                                    @SerializedName("sponsor_name")
                                    val sponsorName: String,
                                    @SerializedName("sponsor_img")
                                    val sponsorImg: String,
                                    @SerializedName("end_time")
                                    val endTime: Long,
                                    @SerializedName("raffle_gift_name")
                                    val giftName: String,
                                    @SerializedName("raffle_gift_img")
                                    val giftImg: String,
                                    @SerializedName("raffle_gift_num")
                                    val giftNum: Int,
                                    @SerializedName("re_warder_id")
                                    val warderId: Long,
                                    @SerializedName("re_warder_name")
                                    val warderName: String,
                                    @SerializedName("participate_gift_value")
                                    val participateValue: Long,
                                    @SerializedName("participate_gift_name")
                                    val participateName: String,
                                    @SerializedName("participate_gift_num")
                                    val participateNum: Int,
                                    @SerializedName("is_host")
                                    val isHost: Int,
                                    var from: Int
) : RichHttpResult(), Parcelable {
    // Reads five longs, six strings and four ints, interleaved exactly as writeToParcel writes
    // them. A read of the wrong width, such as readInt where a long was written, shifts every
    // later value. Each readString()!! throws if a null was written for that string.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            ) {
    }

    // Writes from together with the JSON-backed fields, so a value set after decoding survives the
    // trip through the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(sponsorId)
        parcel.writeString(sponsorName)
        parcel.writeString(sponsorImg)
        parcel.writeLong(endTime)
        parcel.writeString(giftName)
        parcel.writeString(giftImg)
        parcel.writeInt(giftNum)
        parcel.writeLong(warderId)
        parcel.writeString(warderName)
        parcel.writeLong(participateValue)
        parcel.writeString(participateName)
        parcel.writeInt(participateNum)
        // isHost is kept as an Int, so any value, not only 0 or 1, round-trips unchanged.
        parcel.writeInt(isHost)
        parcel.writeInt(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel delegates to the parcel constructor. newArray returns an array of nulls of
    // the requested size for the platform to fill.
    companion object CREATOR : Parcelable.Creator<SyveDorEntranceEntity> {
        override fun createFromParcel(parcel: Parcel): SyveDorEntranceEntity {
            return SyveDorEntranceEntity(parcel)
        }

        override fun newArray(size: Int): Array<SyveDorEntranceEntity?> {
            return arrayOfNulls(size)
        }
    }


}
