/*
 * Describes one gift option that Gson decodes from the key named on each field, with an isSelected
 * flag that stays writable after creation. writeToParcel and CREATOR mirror each other field by
 * field, so adding or reordering a field means changing both.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SyveDorBean(
    @SerializedName("gift_id")
    val giftId:Long,
    @SerializedName("gift_name")
    val giftName:String,
    @SerializedName("gift_value")
    val giftValue:Long,
    @SerializedName("gift_number")
    val giftNumber:Long,
    @SerializedName("gift_img")
    val giftImg:String,
    @SerializedName("config_id")
    val configId:Long,
    @SerializedName("is_selected")
    var isSelected:Boolean
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeString(giftName)
        parcel.writeLong(giftValue)
        parcel.writeLong(giftNumber)
        parcel.writeString(giftImg)
        parcel.writeLong(configId)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SyveDorBean> {
            override fun createFromParcel(parcel: Parcel): SyveDorBean {
                // The reading order mirrors writeToParcel; the final int becomes a Boolean by
                // comparing it with zero, so any nonzero value reads back as selected.
                return SyveDorBean(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SyveDorBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
