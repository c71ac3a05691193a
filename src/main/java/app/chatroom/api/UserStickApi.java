/*
 * Declares a single GET, with no arguments, that returns UserStickBean. Its path has no leading
 * slash, so Retrofit resolves it relative to the base URL's path.
 */
package app.chatroom.api;

import com.evmebex.android.gift.UserStickBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UserStickApi {
    /**
     * 用户贴纸
     */
    @GET("services/v2/community/user/myStick")
    Observable<UserStickBean> getMyStick();
}
