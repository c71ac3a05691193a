/*
 * Gson data holder for an invite id and a UserExt, defaulting to an empty string and a new
 * UserExt.
 */
package app.match

import com.google.gson.annotations.SerializedName
import com.evmebex.android.im.entity.UserExt

data class BombCatMatchExt(
    @SerializedName("inviteUuid")
    val inviteUuid: String = "",

    val ext: UserExt = UserExt()
)
