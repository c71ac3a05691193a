/*
 * Holds the popup settings for the activity-center card, parsed by Gson on top of the
 * RichHttpResult response fields. It can be passed as a Parcelable so that
 * ActivityCenterDialogFragment can receive it through its arguments Bundle. The type value selects
 * which dialog content is shown, and urlScheme is the route opened by the dialog's confirm button.
 */
package com.evmebex.android.activitycenter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult

class ActivityCenterCardWindowAlert : RichHttpResult, Parcelable {

    @SerializedName("is_alert")
    var isAlert: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("expire_date")
    var expireDate: String = ""
    @SerializedName("url_scheme")
    var urlScheme: String = ""

    /**
     * Writes the superclass's data first, then isAlert, type, expireDate and urlScheme in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(isAlert)
        parcel.writeInt(type)
        parcel.writeString(expireDate)
        parcel.writeString(urlScheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityCenterCardWindowAlert> {
        override fun createFromParcel(parcel: Parcel): ActivityCenterCardWindowAlert {
            return ActivityCenterCardWindowAlert(parcel)
        }

        override fun newArray(size: Int): Array<ActivityCenterCardWindowAlert?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : super() {}
    /**
     * Null strings read from the parcel become empty strings, so the two String fields stay
     * non-null.
     */
    constructor(parcel: Parcel) : this() {
        isAlert = parcel.readInt()
        type = parcel.readInt()
        expireDate = parcel.readString() ?: ""
        urlScheme = parcel.readString() ?: ""
    }
}
