/*
 * Retrofit service for the god-side game endpoints under /play and /play-v2: games open for
 * application, comments, and order actions such as confirm, accept, grab and account submission.
 * Form methods send application/x-www-form-urlencoded fields. Body methods send a RequestBody that
 * the caller builds. The two account-submission calls return the raw ResponseBody instead of the
 * BaseHttpResult envelope, so their callers parse the reply themselves.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.GrabOrderBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.android.replay.entity.MasterCommentBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GodGameApi {

    /**
     * 接单申请时的所有游戏集合
     */
    @GET("/play/god/apply/games")
    Observable<BaseHttpResult<List<ApplyGameEntity>>> getApplyGames();

    /**
     * 确认订单
     */
    @FormUrlEncoded
    @POST("/play/order/confirm")
    Observable<BaseHttpResult<OrderOprationResultBean>> confirmOrder(
            @Field("order_id") String orderId);

    /**
     * 获取大神评论
     */
    @GET("/play/god/comments/all")
    Observable<BaseHttpResult<MasterCommentBean>> getAllComments(
            @Query("god_id") String userId,
            @Query("page") int page);
    /**
     * Same response type as getAllComments but narrowed by game_id. getGodCommentsV2 sends the
     * same three parameters to the /play-v2 path.
     */
    @GET("/play/god/comments")
    Observable<BaseHttpResult<MasterCommentBean>> getGodComments(
            @Query("god_id") String userId,
            @Query("game_id") int gameId,
            @Query("page") int page);


    @POST("/play/order/accept")
    @FormUrlEncoded
    Observable<BaseHttpResult<OrderOprationResultBean>> acceptOrderWithReason(
            @Field("order_id") String orderId,
            @Field("operation") int operation,
            @Field("refuse_reason") String reason);

    /**
     * Returns the raw OkHttp ResponseBody, so no envelope is parsed here and the caller must read
     * and close the body. submitDailianAccount works the same way but takes a RequestBody instead
     * of form fields.
     */
    @POST("/play/order/account")
    @FormUrlEncoded
    Observable<ResponseBody> submitOrderAccount(@Field("order_id") String order_id,
                                                @Field("account") String account);

    @POST("/play/games/info/pay")
    Observable<BaseHttpResult<GamesInfoPayBean>> getGamesInfoPay(@Body RequestBody body);

    /**
     * 实时抢单
     */
    @POST("/play/order/grab")
    @FormUrlEncoded
    Observable<BaseHttpResult<GrabOrderBean>> grabOrder(@Field("order_id") String order_id);


    @GET("/play-v2/god/comments")
    Observable<BaseHttpResult<MasterCommentBean>> getGodCommentsV2(
            @Query("god_id") String userId,
            @Query("game_id") int gameId,
            @Query("page") int page);

    @POST("/play/order/dailian/price")
    Observable<BaseHttpResult<RankPriceBean>> getDailianPrice(
            @Body RequestBody body);


    @POST("/play/order/dailian/account")
    Observable<ResponseBody> submitDailianAccount(@Body RequestBody body);

    @POST("/play-v2/games/info/pay")
    Observable<BaseHttpResult<GamesInfoPayBean>> getGamesInfoPayV2(@Body RequestBody body);


    @POST("/play/order/peilian/price")
    Observable<BaseHttpResult<RankPriceBean>> getPeilianPrice(
            @Body RequestBody body);
}
