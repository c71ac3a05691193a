/*
 * Holds a gift's combine state as deserialized by Gson through the SerializedName keys: level,
 * per-level bonus counts, synthesis values, free-combine counts, value limits and description. The
 * class is also a Parcelable, so it can be passed between Android components. writeToParcel and
 * the nested creator handle the same eleven fields in the same order and with the same types. All
 * of them are ints except upperLimit, which is a long, and description, which is a string.
 */
package com.evmebex.android.gift.bean.combine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

data class GiftCombineEntity(
        // 当前礼物等级
        @SerializedName("gift_level")
        val level: Int,
        // 当前等级已加成次数
        @SerializedName("level_already_ext")
        val levelAlreadyExt: Int,
        // 当前礼物等级每次加成
        @SerializedName("level_ext")
        val levelExt: Int,
        // 当前的合成值
        @SerializedName("gift_current_synthesis")
        val currentSynthesis: Int,
        // 发送礼物时候原始价值值
        @SerializedName("gift_synthesis_init")
        val initSynthesis: Int,
        // 加成值
        @SerializedName("gift_additional_guarantee")
        val additionalGuarantee: Int,
        // 总的免费合成次数
        @SerializedName("remaining_times_guarantee")
        val totalTimesGuarantee: Int,
        // 已使用的进行合成的剩余次数
        @SerializedName("used_remaining_times")
        val usedTimesGuarantee: Int,
        // 礼物价值最大值
        @SerializedName("gift_upper_limit")
        val upperLimit: Long,
        // 礼物价值最小值
        @SerializedName("gift_lower_limit")
        val lowerLimit: Int,
        // 描述
        @SerializedName("gift_synthesis_description")
        val description: String
) : RichHttpResult(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCombineEntity> = GiftCombineEntityCreator()
    }

    /**
     * Parcels carry no field names, so each value is matched by position alone. Adding or
     * reordering a field means changing this list and createFromParcel together. For example,
     * upperLimit is the ninth value and must stay writeLong here and readLong there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeInt(levelAlreadyExt)
        parcel.writeInt(levelExt)
        parcel.writeInt(currentSynthesis)
        parcel.writeInt(initSynthesis)
        parcel.writeInt(additionalGuarantee)
        parcel.writeInt(totalTimesGuarantee)
        parcel.writeInt(usedTimesGuarantee)
        parcel.writeLong(upperLimit)
        parcel.writeInt(lowerLimit)
        parcel.writeString(description)
    }

    class GiftCombineEntityCreator : Parcelable.Creator<GiftCombineEntity> {
        override fun createFromParcel(source: Parcel): GiftCombineEntity {
            // Named arguments are still evaluated top to bottom, so the reads run in the same
            // order as the writes.
            return GiftCombineEntity(
                    level = source.readInt(),
                    levelAlreadyExt = source.readInt(),
                    levelExt = source.readInt(),
                    currentSynthesis = source.readInt(),
                    initSynthesis = source.readInt(),
                    additionalGuarantee = source.readInt(),
                    totalTimesGuarantee = source.readInt(),
                    usedTimesGuarantee = source.readInt(),
                    upperLimit = source.readLong(),
                    lowerLimit = source.readInt(),
                    description = source.readString()
            )
        }

        /**
         * Gives the framework an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<GiftCombineEntity?> {
            return arrayOfNulls(size)
        }
    }
}
