/*
 * A room mode change command that Gson fills from JSON keys and that is also written to and read
 * from a Parcel by hand. writeToParcel and ParcelCreator must agree on the field order Int, Long,
 * Int, Int, Int. syncFor takes a received change and applies it onto an existing RoomModelBean.
 */
package com.evmebex.chatroom.cmd.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evmebex.android.chatroom.bean.RoomModelBean

data class CMDRoomModelChanged(@SerializedName("room_id") val roomId: Int = 0,
                               @SerializedName("game_id") val gameId: Long = 0L,
                               @SerializedName("game_host_id") val gameHostId: Int = 0,
                               @SerializedName("model_type") val modelType: Int = 0,
                               @SerializedName("model_status") val modelStatus: Int = 0) : Parcelable {
    /**
     * Field order here defines the parcel layout that createFromParcel reads back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(roomId)
            writeLong(gameId)
            writeInt(gameHostId)
            writeInt(modelType)
            writeInt(modelStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMDRoomModelChanged> = ParcelCreator()
    }

    /**
     * Mutates the given bean in place and returns that same instance; roomId is not copied, so the
     * bean keeps its own room.
     */
    fun syncFor(bean: RoomModelBean): RoomModelBean {
        return bean.apply {
            this.gameHostId = this@CMDRoomModelChanged.gameHostId
            this.modelType = this@CMDRoomModelChanged.modelType
            this.modelStatus = this@CMDRoomModelChanged.modelStatus
            this.gameId = this@CMDRoomModelChanged.gameId
        }
    }

    class ParcelCreator : Parcelable.Creator<CMDRoomModelChanged> {
        override fun createFromParcel(source: Parcel): CMDRoomModelChanged {
            return with(source) {
                // Constructor arguments are positional, so each read must line up with the write
                // order: roomId, gameId, gameHostId, modelType, modelStatus.
                CMDRoomModelChanged(readInt(), readLong(), readInt(), readInt(), readInt())
            }
        }

        override fun newArray(size: Int): Array<CMDRoomModelChanged?> {
            return arrayOfNulls(size)
        }
    }
}
