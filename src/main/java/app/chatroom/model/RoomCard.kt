/*
 * Gson-mapped room card with an id, text content and a user list; all fields are nullable, and the
 * card type stays "5" when its key is missing from the JSON.
 */
package app.chatroom.model

import app.friends.bean.UserBrief
import com.google.gson.annotations.SerializedName

class RoomCard {
    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("room_content")
    var roomContent: String? = null

    @SerializedName("room_users")
    var roomUsers: List<UserBrief>? = null

    @SerializedName("card_type")
    var cardType: String? = "5"
}
