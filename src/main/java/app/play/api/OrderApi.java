/*
 * Retrofit service for order state changes on the services/v2/order/v2 endpoints. One GET reads
 * the order being served for a target user. Every other method POSTs a caller-built RequestBody
 * and gets back an envelope whose data type is Void, so the caller learns only success or failure.
 */
package app.play.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL and
     * keeps any path segment it contains, unlike the slash-prefixed paths in the other services.
     */
    @GET("services/v2/order/v2/serving")
    Observable<BaseHttpResult<IMPlayOrderResponse>> getServingOrder(
            @Query("target_user_id") int targetUserId);

    @POST("services/v2/order/v2/accept")
    Observable<BaseHttpResult<Void>> acceptOrder(@Body RequestBody body);

    @POST("services/v2/order/v2/god_finish_order")
    Observable<BaseHttpResult<Void>> finishGodOrder(@Body RequestBody body);


    @POST("services/v2/order/v2/withdraw_complain")
    Observable<BaseHttpResult<Void>> withdrawComplain(@Body RequestBody body);


    @POST("services/v2/order/v2/ans_order_edit")
    Observable<BaseHttpResult<Void>> editAnswerOrder(@Body RequestBody body);

    @POST("services/v2/order/v2/withdraw_order_edit")
    Observable<BaseHttpResult<Void>> editWithdrawOrder(@Body RequestBody body);


    @POST("services/v2/order/v2/cancel")
    Observable<BaseHttpResult<Void>> cancelOrder(@Body RequestBody body);

    @POST("services/v2/order/v2/ans_cancel")
    Observable<BaseHttpResult<Void>> cancelAnswerOrder(@Body RequestBody body);


    @POST("services/v2/order/v2/splmnt_start")
    Observable<BaseHttpResult<Void>> startSupplement(@Body RequestBody body);


    @POST("services/v2/order/v2/boss_finish_order")
    Observable<BaseHttpResult<Void>> finishBossOrder(@Body RequestBody body);

    @POST("services/v2/order/v2/withdraw_cancel")
    Observable<BaseHttpResult<Void>> cancelWithdraw(@Body RequestBody body);

    @POST("services/v2/order/v2/start_order")
    Observable<BaseHttpResult<Void>> startOrder(@Body RequestBody body);

}
