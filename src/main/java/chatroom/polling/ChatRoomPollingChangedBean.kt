/*
 * Gson model of a room polling change notice, with every field defaulting to zero.
 */
package chatroom.polling

import com.google.gson.annotations.SerializedName

data class ChatRoomPollingChangedBean(
    @SerializedName("room_id")
    val roomId: Long = 0L,
    @SerializedName("access")
    val imAccess: Int = 0,
    @SerializedName("changed")
    val changed: Int = 0,
)
