/*
 * Maps one JSON record to properties through Gson's SerializedName keys and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the properties in constructor
 * order, and RtcChangeBeanCreator, published as CREATOR, reads them back in that same sequence, so
 * both must change together whenever a property is added, removed or reordered.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A Kotlin name can differ from its JSON key, e.g. vName is filled from vc_name.
 */
data class RtcChangeBean(
        @SerializedName(value = "id")
        val id: Long,
        @SerializedName(value = "vc_id")
        val vcId: Long,
        @SerializedName(value = "vc_name")
        val vName: String,
        @SerializedName(value = "vc_seatframe_id")
        val vSeatFrameId: Long,
        @SerializedName(value = "pr_seatframe_id")
        val pSeatFrameId: Long,
        @SerializedName(value = "vc_duration")
        val vDuration: Int,
        @SerializedName(value = "pr_duration")
        val pDuration: Int,
        @SerializedName(value = "pitch")
        val pitch: Double,
        @SerializedName(value = "band31")
        val band31: Int,
        @SerializedName(value = "band62")
        val band62: Int,
        @SerializedName(value = "band125")
        val band125: Int,
        @SerializedName(value = "band250")
        val band250: Int,
        @SerializedName(value = "band500")
        val band500: Int,
        @SerializedName(value = "band1k")
        val band1k: Int,
        @SerializedName(value = "band2k")
        val band2k: Int,
        @SerializedName(value = "band4k")
        val band4k: Int,
        @SerializedName(value = "band8k")
        val band8k: Int,
        @SerializedName(value = "band16k")
        val band16k: Int,
        @SerializedName(value = "dry_level")
        val dry_level: Int,
        @SerializedName(value = "wet_level")
        val wet_level: Int,
        @SerializedName(value = "room_size")
        val room_size: Int,
        @SerializedName(value = "wet_delay")
        val wet_delay: Int,
        @SerializedName(value = "strength")
        val strength: Int
) : Parcelable {
    // Returns 0 since no property is a file descriptor needing a flag.
    override fun describeContents(): Int {
        return 0
    }

    // A parcel stores no field names, so the order and type of these writes are the whole contract
    // with createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(vcId)
        dest.writeString(vName)
        dest.writeLong(vSeatFrameId)
        dest.writeLong(pSeatFrameId)
        dest.writeInt(vDuration)
        dest.writeInt(pDuration)
        // pitch is the only double, taking eight bytes against four for each Int; reading it with
        // another type would shift every later value.
        dest.writeDouble(pitch)
        dest.writeInt(band31)
        dest.writeInt(band62)
        dest.writeInt(band125)
        dest.writeInt(band250)
        dest.writeInt(band500)
        dest.writeInt(band1k)
        dest.writeInt(band2k)
        dest.writeInt(band4k)
        dest.writeInt(band8k)
        dest.writeInt(band16k)
        dest.writeInt(dry_level)
        dest.writeInt(wet_level)
        dest.writeInt(room_size)
        dest.writeInt(wet_delay)
        dest.writeInt(strength)
    }

    class RtcChangeBeanCreator : Parcelable.Creator<RtcChangeBean> {
        /**
         * Reads feed the constructor positionally: the first readLong becomes id, the second vcId,
         * and the readString vName.
         */
        override fun createFromParcel(source: Parcel): RtcChangeBean {
            return RtcChangeBean(source.readLong(), source.readLong(), source.readString(), source.readLong(),
                    source.readLong(), source.readInt(), source.readInt(), source.readDouble(), source.readInt(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<RtcChangeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcel code looks
         * for the creator.
         */
        @JvmField
        val CREATOR = RtcChangeBeanCreator()
    }
}
