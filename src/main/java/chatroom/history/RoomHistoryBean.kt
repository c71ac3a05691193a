/*
 * Gson model of a room history page: the "list" field of chat messages, empty by default.
 */
package chatroom.history

import com.google.gson.annotations.SerializedName
import com.evmebex.im.sdk.bean.ChatContentMessage

data class RoomHistoryBean(
    @SerializedName("list") val list: List<ChatContentMessage> = mutableListOf()
)
