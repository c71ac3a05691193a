/*
 * Holds the red-dot and VIP red-dot display flags for the activity center, parsed by Gson on top
 * of the RichHttpResult response fields. It can be passed as a Parcelable.
 */
package com.evmebex.android.activitycenter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

class ActivityCenterRedPoint : RichHttpResult, Parcelable {
    @SerializedName("is_show")
    public var isShow: Int = 0

    @SerializedName("is_vip_show")
    public var isVipShow: Int = 0

    /**
     * The superclass writes first, then the two flags; the parcel constructor reads in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(isShow)
        parcel.writeInt(isVipShow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityCenterRedPoint> {
        override fun createFromParcel(parcel: Parcel): ActivityCenterRedPoint {
            return ActivityCenterRedPoint(parcel)
        }

        override fun newArray(size: Int): Array<ActivityCenterRedPoint?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : super() {}
    /**
     * super(parcel) reads the superclass's data before the two ints, matching writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isShow = parcel.readInt()
        isVipShow = parcel.readInt()
    }
}
