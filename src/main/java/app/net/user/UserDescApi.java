/*
 * Retrofit interface for user lookups. One POST sends a prebuilt body and returns a list of user
 * descriptions, and one GET sends each user id as a repeated users query parameter and returns
 * alias pairs.
 */
package app.net.user;

import com.evmebex.android.core.parse.entity.base.UserDescBean;
import com.evmebex.android.friends.bean.AliasPair;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserDescApi {

    /**
     * Without a leading slash this path resolves against the base URL's path, whereas the aliases
     * path starts at the host root.
     */
    @POST("services/v1/user/GetUsersDescAll")
    Observable<BaseHttpResult<List<UserDescBean>>> getUsersDesc(@Body RequestBody body);

    @GET("/services/v1/user/aliases")
    Observable<BaseHttpResult<List<AliasPair>>> getAliases(@Query("users") String[] userIds);

}
