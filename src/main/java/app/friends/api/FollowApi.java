package app.friends.api;

import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.friends.bean.FollowRelation;
import com.evmebex.android.lib.retrofit.BaseHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 关注用户的网络请求
 */
public interface FollowApi {

    /**
     * 获取登录用户相对于其他用户的关系接口
     */
    @GET("/services/v2/appv2/UnLogin/FollowRelation")
    Observable<BaseHttpResult<FollowRelation>> getFollowRelation(@Query("current_uid") String current_uid, @Query("target_uid") String target_uid);

    /**
     * 关注接口
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonState>> followUser(@Field("req_url_type") String req_url_type, @Field("mid") String mid, @Field("follow_id") String follow_id, @Field("followuserway") String followuserway, @Field("unblock") int unblock);

    /**
     * 取关接口
     */
    @FormUrlEncoded
    @POST("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonState>> unfollowUser(@Field("req_url_type") String req_url_type, @Field("mid") String mid, @Field("follow_id") String follow_id, @Field("unfollowuserway") String unfollowuserway);

    /**
     * 关注列表
     */
    @GET("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonItem>> getFocusonList(@Query("req_url_type") String req_url_type, @Query("page") String page, @Query("pagesize") String pagesize, @Query("relation") String relation, @Query("mid") String mid, @Query("follow_id") String follow_id);

    /**
     * 粉丝列表
     */
    @GET("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonItem>> getFollowersList(@Query("req_url_type") String req_url_type, @Query("page") String page, @Query("pagesize") String pagesize, @Query("relation") String relation, @Query("mid") String mid, @Query("follow_id") String follow_id);

    /**
     * 查找列表
     */
    @GET("/services/v2/appv2/unLogin/otherApi")
    Observable<BaseHttpResult<FocusonItem>> getRelationList(@Query("req_url_type") String req_url_type, @Query("page") String page, @Query("pagesize") String pagesize, @Query("relation") String relation, @Query("mid") String mid, @Query("follow_id") String follow_id);

}
