/*
 * Holds an icon plus a dialog icon and text, mapped by Gson from icon, dialog_icon and
 * dialog_content, and parcels them as three strings.
 */
package com.evmebex.android.chatroom.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HallowsBuffBean(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("dialog_icon")
    val dialogIcon: String,
    @SerializedName("dialog_content")
    val dialogContent: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HallowsBuffBean> {
            // Arguments are evaluated left to right, so the three reads fill icon, dialogIcon and
            // dialogContent in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                HallowsBuffBean(readString(), readString(), readString())
            }

            override fun newArray(size: Int): Array<HallowsBuffBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(icon)
            writeString(dialogIcon)
            writeString(dialogContent)
        }
    }
}
