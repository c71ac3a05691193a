/*
 * Carries a Gson-parsed response with a voice flag, a thread string and an optional order detail,
 * and lets Android pass it in a Parcel. writeToParcel and ResponseCreator must keep the same field
 * order: an int, a string, a presence flag, then the detail only when the flag is 1.
 */
package com.evmebex.android.replay.bean.order.constants

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evmebex.android.replay.bean.order.IMOrderDetail


data class IMPlayOrderResponse(
        @SerializedName("is_show_voice")
        val isShowVoice: Int = 0,
        @SerializedName("thread")
        var thread: String = "",
        @SerializedName("serving")
        val imOrderDetail: IMOrderDetail?


) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(isShowVoice)
                dest.writeString(thread)
                // The 1/0 marker tells the reader whether detail data follows, because a null
                // detail writes nothing after it.
                if (imOrderDetail != null) {
                        dest.writeInt(1)
                        imOrderDetail?.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<IMPlayOrderResponse> = ResponseCreator()
        }


        class ResponseCreator: Parcelable.Creator<IMPlayOrderResponse> {
                override fun createFromParcel(source: Parcel): IMPlayOrderResponse {
                        return IMPlayOrderResponse(
                                source.readInt(),
                                source.readString(),
                                if (source.readInt() != 0)IMOrderDetail.CREATOR.createFromParcel(source) else null
                        )
                }

                override fun newArray(size: Int): Array<IMPlayOrderResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
