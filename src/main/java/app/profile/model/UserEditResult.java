/*
 * Gson-mapped reply of the user edit calls, holding the edit_type string and the userinfo object.
 */
package app.profile.model;

import com.google.gson.annotations.SerializedName;
import com.evmebex.greendao.model.UserInfoBean;

/**
 * 用户编辑的返回结果
 */

public class UserEditResult {

    @SerializedName("edit_type")
    public String editType;

    @SerializedName("userinfo")
    public UserInfoBean userInfo;
}
