/*
 * Declares one GET call to a relative users/show.json path taking access_token and uid queries.
 */
package app.account.api;

import com.evmebex.android.relogins.entity.SinaUserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SinaUserApi {
    @GET("users/show.json?")
    Observable<SinaUserInfo> getSinaUserInfo(@Query("access_token") String access_token,@Query("uid") String uid);

}
