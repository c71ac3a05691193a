package app.friends.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 好友相关接口
 */
public interface FriendsApi {

    /**
     * 黑名单列表
     */
    @GET("/api/blacklist")
    Observable<BaseHttpResult<Object>> getBlacklist(@Query("user_id") String user_id, @Query("token") String token);

    /**
     * 获取服务器存储的好友列表
     */
    @GET("/api/friends")
    Observable<BaseHttpResult<Object>> getFriends(@Query("user_id") String user_id, @Query("token") String token, @Query("hash") String hash);

    /**
     * 发送添加好友的请求
     */
    @FormUrlEncoded
    @POST("/api/friends/add")
    Observable<BaseHttpResult<Object>> addFriend(@Field("user_id") String user_id, @Field("token") String token, @Field("friend_id") String friend_id, @Field("reason") String reason);
}
