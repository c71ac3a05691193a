/*
 * Retrofit endpoints for block, unblock, friend list, recommended users and room sharing; each
 * returns an RxJava Observable of a result wrapper that FriendModel unwraps.
 */
package app.share;

import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendApi {

    /**
     * Form-encoded POST: user_id and token identify the caller and friend_id names the user to
     * block; the unblock call takes the same three fields.
     */
    @FormUrlEncoded
    @POST("/api/block")
    Observable<BaseHttpResult<Object>> blockUser(@Field("user_id") String userId, @Field("token") String token, @Field("friend_id") String friend_id);

    @FormUrlEncoded
    @POST("/api/unblock")
    Observable<BaseHttpResult<Object>> unblockUser(@Field("user_id") String userId, @Field("token") String token, @Field("friend_id") String friend_id);

    @GET("/services/v2/chatroom/v1/friendList")
    Observable<BaseHttpResult<PersonTopicFriendsList>> fetchFriendList(@Query("relation") int relation,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit);

    /**
     * Both POSTs take a prebuilt JSON body; FriendModel fills it with im_uids here, and with
     * room_id and user_ids for shareRoom.
     */
    @POST("/services/v2/chatroom/v1/recommendUsers")
    Observable<BaseHttpResult<PersonTopicFriendsList>> fetchRecommendUsers(@Body RequestBody body);

    @POST("/services/v2/chatroom/v1/shareRoom")
    Observable<RichHttpResult> shareRoom(@Body RequestBody body);
}
