/*
 * Groups search result models; SearchUserEntity adds a Gson-mapped orderNum string to
 * UserInfoBean.
 */
package com.evmebex.component.search

import com.google.gson.annotations.SerializedName
import com.evmebex.greendao.model.UserInfoBean

class SearchData {
    class SearchUserEntity:UserInfoBean(){
        @SerializedName("orderNum")
        var orderNum:String? = null
    }

    companion object
}
