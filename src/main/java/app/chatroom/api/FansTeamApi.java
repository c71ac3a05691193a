/*
 * Declares the Retrofit calls for a room's fans team. Three posts carrying a body built by the
 * caller return FansTeamEntity, FansTeamJoinEntity and FansUserEntity. Three task calls instead
 * take the room and anchor ids directly as longs.
 */
package app.chatroom.api;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.chatroom.entity.radio.FansTeamEntity;
import com.evmebex.chatroom.entity.radio.FansTeamJoinEntity;
import com.evmebex.chatroom.entity.radio.FansTeamTaskEntity;
import com.evmebex.chatroom.entity.radio.FansUserEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FansTeamApi {
    /**
     * The first three calls post the caller's RequestBody unchanged. Each maps the reply straight
     * to its entity, with no result wrapper.
     */
    @POST("/services/v1/chatroom/fanteam")
    Observable<FansTeamEntity> getFansTeam(@Body RequestBody requestBody);

    @POST("/services/v1/chatroom/fanbuy")
    Observable<FansTeamJoinEntity> buyFansTeam(@Body RequestBody requestBody);

    /**
     * The task list sends the room and anchor ids as URL query values. The award and check-in
     * calls are form-encoded and put the same two ids in the POST body, replying with
     * RichHttpResult.
     */
    @POST("/services/v1/chatroom/myfan")
    Observable<FansUserEntity> getMyFans(@Body RequestBody requestBody);

    /**
     * 获取粉丝任务列表
     */
    @GET("/services/v2/chatroom/v1/fans/task/list")
    Observable<FansTeamTaskEntity> getFansTaskList(
            @Query("room_id") long roomId,
            @Query("anchor_id") long anchorId
    );

    /**
     * 领取粉丝任务奖励
     */
    @FormUrlEncoded
    @POST("/services/v2/chatroom/v1/fans/task/award")
    Observable<RichHttpResult> awardFansTask(
            @Field("room_id") long roomId,
            @Field("anchor_id") long anchorId
    );

    /**
     * 粉丝任务签到
     */
    @FormUrlEncoded
    @POST("/services/v2/chatroom/v1/fans/task/checkin")
    Observable<RichHttpResult> checkInFansTask(
            @Field("room_id") long roomId,
            @Field("anchor_id") long anchorId
    );
}
