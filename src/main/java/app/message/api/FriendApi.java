/*
 * Declares, for Retrofit, a form-encoded POST that accepts a friend request, sending the current
 * user id, the friend id and a token.
 */
package app.message.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendApi {

    @POST("/api/friends/agree")
    @FormUrlEncoded
    Observable<BaseHttpResult<Object>> agreeFriend(@Field("user_id") String user_id, @Field("friend_id") String friend_id, @Field("token")String token);


}
