/*
 * Holds status, desc, dist, room id and type, voice and its durations, and a signature, filled
 * from JSON by Gson through the SerializedName keys, with a Parcelable CREATOR that builds each
 * instance through the Parcel constructor.
 */
package com.evmebex.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @功能描述 : 附近的数据描述
 */
class LocationDescEntity : Parcelable {

    @SerializedName("status")
    var status: Int? = 0
    @SerializedName("desc")
    var desc: String? = null
    @SerializedName("dist")
    var dist: String? = null
    @SerializedName("room_id")
    var roomId: Long? = 0
    @SerializedName("voice")
    var voice: String? = null
    @SerializedName("room_type")
    var roomType: Int? = 0
    /**
     * Has no SerializedName, so Gson matches the JSON key voiceStatus itself; unlike the other
     * numbers it is non-null and starts at 0.
     */
    var voiceStatus: Int = 0

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("voice_duration")
    var voiceDuration: Long? = 0

    @SerializedName("duration")
    var duration: Long? = null

    /**
     * Gson uses this no-argument constructor, so missing numeric keys leave status, roomId,
     * voiceDuration and roomType at zero, while duration alone stays null.
     */
    constructor() {
        status = 0
        roomId = 0
        voiceDuration = 0
        roomType = 0
    }

    constructor(source: Parcel) : this() {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDescEntity> = object : Parcelable.Creator<LocationDescEntity> {
            override fun createFromParcel(source: Parcel): LocationDescEntity {
                return LocationDescEntity(source)
            }

            override fun newArray(size: Int): Array<LocationDescEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
