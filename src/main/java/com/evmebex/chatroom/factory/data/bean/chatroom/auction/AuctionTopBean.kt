/*
 * Carries one auction ranking entry, which Gson fills from JSON using the SerializedName keys, and
 * passes it between Android components as a Parcelable. CREATOR rebuilds it by reading the fields
 * back in the exact order writeToParcel wrote them.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionTopBean(
        @SerializedName("ID")
        val id: Int = 0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("avatar")
        val avatar: String = "",

        @SerializedName("vipcardLevel")
        val vipcardLevel: Int = 0,

        @SerializedName("JPZ")
        val jpz: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is int, string, string, int, string. createFromParcel reads by position, so any
     * change here must be made there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(avatar)
            writeInt(vipcardLevel)
            writeString(jpz)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionTopBean> = object : Parcelable.Creator<AuctionTopBean> {
            // The non-null assertions hold because every String field has a non-null type when it
            // is written.
            override fun createFromParcel(source: Parcel): AuctionTopBean {
                return AuctionTopBean(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out AuctionTopBean?> {
                return arrayOfNulls(size)
            }

        }
    }

}
