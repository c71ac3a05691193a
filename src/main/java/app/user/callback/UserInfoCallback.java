/*
 * Callback that delivers a loaded UserInfoBean together with an error message string.
 */
package app.user.callback;

import com.evmebex.greendao.model.UserInfoBean;

public interface UserInfoCallback {
    void onUserInfoLoaded(UserInfoBean userInfoBean, String errorMsg);
}
