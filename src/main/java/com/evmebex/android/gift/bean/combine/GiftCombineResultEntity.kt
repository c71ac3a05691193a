/*
 * Holds the result of a gift combine request, with fields filled from JSON by Gson through the
 * serialized names, and turns it into a Parcel so it can be handed between Android components.
 * writeToParcel writes the gift list as a count followed by each entry, then the remaining fields
 * in constructor order. ResultEntityCreator reads them back in that same order and rebuilds the
 * object. A Parcel carries no field names, so adding, removing or reordering a field means
 * changing both sides together.
 */
package com.evmebex.android.gift.bean.combine

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

/**
 * 礼物合成结果
 */
data class GiftCombineResultEntity(
        /**
         * 要合成的礼物
         */
        @SerializedName("gifts")
        var giftList: List<GiftCombineResultBean>,
        /**
         * 背景图
         */
        @SerializedName("gift_synthesis_banner")
        var banner: String,
        /**
         * 获得的道具的原价
         */
        @SerializedName("gift_original_price")
        var originalPrice: Long,
        /**
         * 道具现在的售价
         */
        @SerializedName("gift_present_price")
        var presentPrice: Long,
        /**
         * 道具等级
         */
        @SerializedName("gift_level")
        var level: Int,
        /**
         * 道具当前经验值
         */
        @SerializedName("gift_level_exp")
        var levelExp: Int,
        /**
         * 该等级升级所需经验
         */
        @SerializedName("gift_upgrade_exp")
        var upgradeExp: Int,
        /**
         * 该等级初始经验
         */
        @SerializedName("gift_exp_init")
        var initExp: Int,
        /**
         * 道具当前要求次数
         */
        @SerializedName("gift_current_synthesis")
        var currentSynthesis: Int,
        /**
         * 该等级初始要求次数
         */
        @SerializedName("gift_synthesis_init")
        var initSynthesis: Int,
        /**
         * 剩余「保底」次数
         */
        @SerializedName("remainingtimes_guarantee")
        var remaintingTimes: Int,
        /**
         * 累计使用「保底」次数
         */
        @SerializedName("used_remainingtimes")
        var userTimes: Int,
        /**
         * 等级提升提示
         */
        @SerializedName("level_upgrade_banner")
        var upgrade: String
) : RichHttpResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // The size goes first so the reader knows how many gift records follow, e.g. three
            // gifts become the Int 3 followed by three bean records.
            writeInt(this@GiftCombineResultEntity.giftList.size)
            giftList.forEach {
                // Each bean writes its own fields inline into this same parcel, and the reader
                // consumes them through GiftCombineResultBean.CREATOR before moving on to the
                // banner.
                it.writeToParcel(this, 0)
            }
            // Prices are written as Long and the level and count fields as Int; the reader must
            // use the same type at each position.
            writeString(banner)
            writeLong(originalPrice)
            writeLong(presentPrice)
            writeInt(level)
            writeInt(levelExp)
            writeInt(upgradeExp)
            writeInt(initExp)
            writeInt(currentSynthesis)
            writeInt(initSynthesis)
            writeInt(remaintingTimes)
            writeInt(userTimes)
            writeString(upgrade)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCombineResultEntity> = ResultEntityCreator()
    }

    class ResultEntityCreator : Parcelable.Creator<GiftCombineResultEntity> {
        override fun createFromParcel(parcel: Parcel): GiftCombineResultEntity {
            val giftListSize  = parcel.readInt()
            // The list is presized to the count just read, so adding the entries does not grow it.
            val gifts = ArrayList<GiftCombineResultBean>(giftListSize)
            var index = giftListSize
            // Counts down from the size, reading one bean per pass; a size of 0 skips the loop and
            // leaves the list empty.
            while (index != 0){
                gifts.add(GiftCombineResultBean.CREATOR.createFromParcel(parcel))
                index--
            }
            // Reads mirror the write order exactly; reading one value with the wrong type would
            // shift every value after it.
            val banner = parcel.readString()
            val originalPrice = parcel.readLong()
            val presentPrice = parcel.readLong()
            val level = parcel.readInt()
            val levelExp = parcel.readInt()
            val upgradeExp = parcel.readInt()
            val initExp = parcel.readInt()
            val currentSynthesis = parcel.readInt()
            val initSynthesis = parcel.readInt()
            val remaintingTimes = parcel.readInt()
            val userTimes = parcel.readInt()
            val upgrade = parcel.readString()
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return GiftCombineResultEntity(gifts,banner,originalPrice,presentPrice,level,levelExp,upgradeExp,initExp,currentSynthesis,initSynthesis,remaintingTimes,userTimes,upgrade)
        }

        override fun newArray(size: Int): Array<GiftCombineResultEntity?> {
            return arrayOfNulls(size)
        }

    }

}
