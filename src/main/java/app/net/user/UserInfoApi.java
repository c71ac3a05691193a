/*
 * Retrofit interface for account calls. sendFeedback posts a form-encoded body whose field names
 * are fixed by the @Field annotations. getNewUserInfo sends the caller's id, the token and the id
 * to look up as query parameters. Both return the server's result wrapped in BaseHttpResult as an
 * RxJava Observable.
 */
package app.net.user;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserInfoApi {

    /**
     * The contact argument is sent under the form field name phone, not contact.
     */
    @POST("/services/v2/appv2/setting/newFeedBack")
    @FormUrlEncoded
    Observable<BaseHttpResult<Map>> sendFeedback(@Field("user_id") String userId,
                                                    @Field("token") String token,
                                                    @Field("content") String content,
                                                    @Field("phone") String contact,
                                                    @Field("pic_arr") String picArr,
                                                    @Field("feed_from") String feed_from);

    @GET("/services/v2/appv2/unLogin/newUserInfo")
    Observable<BaseHttpResult<V2UserInfoAndGameInfoListModle>> getNewUserInfo(@Query("user_id") String userId, @Query("token") String token, @Query("query_user_id") String queryUserId);
}
