/*
 * Holds the order details for a chat order card, mapped from JSON by Gson through the
 * @SerializedName keys and split into nested game, activity, order, text, wait and button types.
 * Each type implements Parcelable by hand, so it can be passed between Android components. Each
 * writeToParcel emits its fields in a fixed sequence, and the matching CREATOR reads them back in
 * that same sequence; the two must stay aligned. The outer class writes the nested objects inline,
 * with presence flags for nullable fields and a count before each list, and its CREATOR calls the
 * nested CREATORs in the same order.
 */
package com.evmebex.android.replay.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * fields absent from the JSON keep these defaults.
 */
data class IMOrderDetail(
        @SerializedName("is_show")
        val isShow: Int = 0,
        @SerializedName("game")
        val game: Game = Game(),
        @SerializedName("act")
        val act: Act? = null,
        @SerializedName("order")
        val order: Order = Order(),
        @SerializedName("text")
        val text: MutableList<Text>? = null,
        @SerializedName("wait")
        val wait: Wait? = null,
        @SerializedName("btn")
        val btn: MutableList<Btn>? = null) : Parcelable {

    data class Game(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("icon")
            val icon: String = "",
            @SerializedName("name")
            val name: String = "",
            @SerializedName("unit")
            val unit: String = "") : Parcelable {


        /**
         * Returns 0 because none of these types carry file descriptors.
         */
        override fun describeContents() = 0

        /**
         * The write order is id, icon, name, unit, and createFromParcel reads those same types in
         * that order; reordering one side alone shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(icon)
            writeString(name)
            writeString(unit)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Game> = object : Parcelable.Creator<Game> {
                // The !! on each readString assumes the matching write was a non-null String, as
                // the non-null property types require.
                override fun createFromParcel(`in`: Parcel) = Game(
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Game>(size)
            }
        }
    }

    data class Act(
            @SerializedName("act_id")
            val actId: Int = 0,
            @SerializedName("act_type")
            val actType: Int = 0,
            @SerializedName("act_name")
            val actName: String = "") : Parcelable {

        override fun describeContents() = 0

        /**
         * The layout is two ints followed by one string, and it must match the three reads below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(actId)
            writeInt(actType)
            writeString(actName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Act> = object : Parcelable.Creator<Act> {
                override fun createFromParcel(`in`: Parcel) = Act(
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Act>(size)
            }
        }
    }

    /**
     * Order has the widest layout: string, int, int, string, int, string, int, int, long, long,
     * int.
     */
    data class Order(
            @SerializedName("order_id")
            val orderId: String = "",
            @SerializedName("num")
            val num: Int = 0,
            @SerializedName("god_id")
            val godId: Int = 0,
            @SerializedName("god_name")
            val godName: String = "",
            @SerializedName("buyer_id")
            val buyerId: Int = 0,
            @SerializedName("buyer_name")
            val buyerName: String = "",
            @SerializedName("unit_price")
            val unitPrice: Int = 0,
            @SerializedName("order_status")
            val orderStatus: Int = 0,
            @SerializedName("create_time")
            val createTime: Long = 0,
            @SerializedName("reserve_start_time")
            val reserveStartTime: Long = 0,
            @SerializedName("event_key")
            val eventKey: Int = 0) : Parcelable {


        override fun describeContents() = 0

        /**
         * createTime and reserveStartTime are written as longs, so they take eight bytes each and
         * must be read with readLong; reading either as an int would misalign eventKey.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(orderId)
            writeInt(num)
            writeInt(godId)
            writeString(godName)
            writeInt(buyerId)
            writeString(buyerName)
            writeInt(unitPrice)
            writeInt(orderStatus)
            writeLong(createTime)
            writeLong(reserveStartTime)
            writeInt(eventKey)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
                override fun createFromParcel(`in`: Parcel) = Order(
                        `in`.readString()!!,
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readLong(),
                        `in`.readLong(),
                        `in`.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Order>(size)
            }
        }
    }


    /**
     * Wraps one string, so a list of Text is written as its count followed by one string per
     * element.
     */
    data class Text(
            @SerializedName("txt")
            val txt: String = "") : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(txt)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                override fun createFromParcel(`in`: Parcel) = Text(
                        `in`.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Text>(size)
            }
        }
    }

    /**
     * Wait writes a string followed by a long, which is also how every Btn begins; after that Btn
     * adds two ints.
     */
    data class Wait(
            @SerializedName("text")
            val text: String = "",
            @SerializedName("delay_second")
            val delaySecond: Long = 0) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(text)
            writeLong(delaySecond)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Wait> = object : Parcelable.Creator<Wait> {
                override fun createFromParcel(`in`: Parcel) = Wait(
                        `in`.readString()!!,
                        `in`.readLong())

                override fun newArray(size: Int) = arrayOfNulls<Wait>(size)
            }
        }
    }

    data class Btn(
            @SerializedName("text")
            val text: String = "",
            @SerializedName("delay_second")
            val delaySecond: Long = 0,
            @SerializedName("btn_type")
            val btnType: Int = 0,
            @SerializedName("btn_event")
            val btnEvent: Int = 0) : Parcelable {

        override fun describeContents() = 0

        /**
         * The fields are written as text, delaySecond, btnType, btnEvent, matching the four reads
         * in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(text)
            writeLong(delaySecond)
            writeInt(btnType)
            writeInt(btnEvent)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Btn> = object : Parcelable.Creator<Btn> {
                override fun createFromParcel(`in`: Parcel) = Btn(
                        `in`.readString()!!,
                        `in`.readLong(),
                        `in`.readInt(),
                        `in`.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Btn>(size)

            }
        }
    }


    override fun describeContents() = 0

    // Nested objects are written inline; each nullable field is preceded by a 1/0 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(isShow)
        // Game is non-nullable, so it is written directly with no flag, and no class name is
        // written either, so the reader must call Game.CREATOR at this same position.
        this@IMOrderDetail.game.writeToParcel(this, 0)
        when {
            // The smart cast works because act is a val; the Act fields follow only when the flag
            // written below is 1.
            act != null -> {
                writeInt(1)
                act.writeToParcel(this, 0)
            }
            else -> writeInt(0)
        }
        this@IMOrderDetail.order.writeToParcel(this, 0)

        when {
            text != null -> {
                writeInt(1)
                // The count lets the reader know how many Text entries follow; for example, two
                // entries write 1, 2 and then two strings.
                writeInt(text.size)
                for (text_ in text) {
                    text_.writeToParcel(this, 0)
                }
            }
            else -> {
                // A null list writes only the 0 flag, while an empty list writes 1 then 0 and
                // comes back as an empty list, not as null.
                writeInt(0)
            }
        }

        when{
            wait != null ->{
                writeInt(1)
                wait.writeToParcel(this, 0)
            }
            else ->{
                writeInt(0)
            }
        }

        when {
            btn != null -> {
                writeInt(1)
                writeInt(btn.size)
                for (btn_ in btn) {
                    btn_.writeToParcel(this, 0)
                }

            }
            else -> {
                writeInt(0)
            }
        }
        // Makes the with block end on Unit, so the expression body matches the Unit return type of
        // writeToParcel.
        Unit
    }




    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMOrderDetail> = object : Parcelable.Creator<IMOrderDetail> {

            override fun createFromParcel(`in`: Parcel): IMOrderDetail {

                // The reads mirror writeToParcel exactly: isShow, game, the act flag, order, the
                // text flag and list, the wait flag, then the button flag and list.
                val isShow = `in`.readInt()
                val game = Game.CREATOR.createFromParcel(`in`)
                // A flag of 0 means act was null and nothing follows; any other value means an Act
                // layout follows.
                val act = if (`in`.readInt() == 0) null else Act.CREATOR.createFromParcel(`in`)
                val order = Order.CREATOR.createFromParcel(`in`)
                val textList = if (`in`.readInt() == 0) null else {
                    // The loop reads the count and then calls Text.CREATOR that many times; with a
                    // count of 2 it adds two entries and stops when length reaches 0.
                    var length = `in`.readInt()
                    val texts = mutableListOf<Text>()
                    while (length != 0) {
                        texts.add(Text.CREATOR.createFromParcel(`in`))
                        length--
                    }
                    texts
                }

                val wait = if (`in`.readInt() == 0) null else {
                    Wait.CREATOR.createFromParcel(`in`)
                }

                // This uses the same flag, count and element scheme as the text list, but each
                // element is a Btn.
                val btnList = if (`in`.readInt() == 0) null else {
                    var length = `in`.readInt()
                    val btns = mutableListOf<Btn>()
                    while (length != 0) {
                        btns.add(Btn.CREATOR.createFromParcel(`in`))
                        length--
                    }
                    btns
                }
                // The lists are rebuilt as new MutableLists, so a list that was null when written
                // comes back null, and an empty one comes back empty.
                return IMOrderDetail(isShow, game, act,
                        order, textList, wait, btnList)
            }


            // Android uses this to allocate arrays of the type; every slot starts as null.
            override fun newArray(size: Int): Array<IMOrderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
