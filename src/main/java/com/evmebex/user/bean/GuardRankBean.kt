/*
 * Gson fills the show and more flags, an intimacy description and an optional list of ranked
 * entries; each entry is a user record carrying its intimacy values and an is_god flag.
 */
package com.evmebex.user.bean

import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult
import com.evmebex.greendao.model.UserInfoBean

/**
 *@description 守护排行榜
 */
data class GuardRankBean(
        @SerializedName("show")
        var show: Int = 0,
        @SerializedName("list")
        var list: List<GuardRankItemBean>?,
        @SerializedName("intimacy_desc")
        var intimacyDesc: String = "",
        @SerializedName("more")
        var more: Int = 0,
) : RichHttpResult() {

    /**
     * Entries inherit their user fields from UserInfoBean; qinMi and intimacy are kept as strings
     * and default to empty.
     */
    data class GuardRankItemBean(
            @SerializedName("qinmi")
            var qinMi: String = "",
            @SerializedName("intimacy")
            var intimacy: String = "",
            @SerializedName("is_god")
            var isGod: Int = 0
    ) : UserInfoBean()

}
