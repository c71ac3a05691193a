/*
 * Gson-mapped privacy flags, one for each is_show key. Each is a nullable Int that stays 2 when
 * its key is missing from the JSON.
 */
package app.privacy

import com.google.gson.annotations.SerializedName

class PrivacySwitches {
    @SerializedName("is_show_chatroom")
    var showChatroom: Int? = 2

    @SerializedName("is_show_distance")
    var showDistance: Int? = 2

    @SerializedName("is_show_near")
    var showNear: Int? = 2

    @SerializedName("is_show_shb")
    var showShb: Int? = 2

    @SerializedName("is_show_personal_rec_user")
    var showPersonalRecUser: Int? = 2
}
