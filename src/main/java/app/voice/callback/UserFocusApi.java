/*
 * Interface through which a listener receives a loaded user info bean.
 */
package app.voice.callback;

import com.evmebex.greendao.model.UserInfoBean;

/**
 * <P>描           述：用户关注信息回调接口 </P>
 */
public interface UserFocusApi {
    void onUserInfo(UserInfoBean user);
}
