/*
 * Describes a PK participant: its room, user, display strings, seat frame, two RivalObsConfig
 * objects and a MicInfo, all filled from JSON. Its own scalars are parcelled first. Each nested
 * object is then written inline by its own writeToParcel and read back through the matching
 * CREATOR, so the field order here and in the nested types must stay in step.
 */
package com.evmebex.android.compare

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PkInfo(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("username")
    val username: String = "",
    @SerializedName("user_avatar")
    val userAvatar: String = "",
    @SerializedName("pk_num")
    val pkNum: String = "",
    @SerializedName("seatframe_id")
    val seatframeId: Long,
    @SerializedName("obs_config")
    val obsConfig: RivalObsConfig,
    @SerializedName("des_obs_config")
    val desObsConfig: RivalObsConfig,
    @SerializedName("mic_info")
    val micInfo: MicInfo
) : Parcelable {
    /**
     * The two RivalObsConfig reads share a type, so their order alone decides which one becomes
     * obsConfig and which becomes desObsConfig.
     */
    constructor(source: Parcel) : this(
        source.readLong() ,
        source.readLong() ,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        RivalObsConfig.CREATOR.createFromParcel(source),
        RivalObsConfig.CREATOR.createFromParcel(source),
        MicInfo.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(roomId)
        writeLong(userId)
        writeString(username)
        writeString(userAvatar)
        writeString(pkNum)
        writeLong(seatframeId)
        // Nested objects are written with flags 0 and without a class name, which is why the
        // constructor can call each CREATOR directly.
        obsConfig.writeToParcel(dest, 0)
        desObsConfig.writeToParcel(dest, 0)
        micInfo.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkInfo> = object : Parcelable.Creator<PkInfo> {
            override fun createFromParcel(source: Parcel): PkInfo = PkInfo(source)
            override fun newArray(size: Int): Array<PkInfo?> = arrayOfNulls(size)
        }
    }
}
