/*
 * Declares the Retrofit calls for the order panel, prices, order limits, used order times and
 * split-order confirmation, each returning an RxJava Observable of a BaseHttpResult. The paths
 * have no leading slash, so Retrofit resolves them against the base URL's path rather than the
 * host root. Int and long query values are always sent; a String query value that is null is left
 * out of the URL.
 */
package pay.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;
import com.evmebex.pay.bean.MaxOrderNumEntity;
import com.evmebex.pay.bean.PeriodOfTime4Order;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description: 订单相关Api
 */
public interface OrderApi {

    //获取订单价格配置
    @GET("services/v2/order/v2/order_panel")
    Observable<BaseHttpResult<DirectionalGamesBean>> getOrderPanel(@Query("god_id") int masterId);

    /**
     * 获取下单价格
     */
    @GET("services/v2/order/v2/order_price")
    Observable<BaseHttpResult<NewPlayPriceBean>> getOrderPrice(@Query("god_id") int masterId,
                                                               @Query("game_id") int gameId,
                                                               @Query("num") int purCount,
                                                               @Query("act_id") int actId);

    /**
     * Same endpoint as getMaxOrderNumExcept, sent without except_order_id.
     */
    @GET("services/v2/order/v2/max_order_num")
    Observable<BaseHttpResult<MaxOrderNumEntity>> getMaxOrderNum(@Query("game_id") int gameId,
                                                                 @Query("reserve_start_time") long expectedTime,
                                                                 @Query("god_id") int godId);

    /**
     * Passing null for except_order_id drops it from the query, which gives the same request as
     * getMaxOrderNum.
     */
    @GET("services/v2/order/v2/max_order_num")
    Observable<BaseHttpResult<MaxOrderNumEntity>> getMaxOrderNumExcept(@Query("game_id") int gameId,
                                                                       @Query("reserve_start_time") long expectedTime,
                                                                       @Query("god_id") int godId,
                                                                       @Query("except_order_id") String except_order_id);

    /**
     * Takes except_order_id first, while getUsedOrderTimesLite takes act_id instead; both call
     * used_order_times with god_id, game_id and num.
     */
    @GET("services/v2/order/v2/used_order_times")
    Observable<BaseHttpResult<PeriodOfTime4Order>> getUsedOrderTimes(@Query("except_order_id") String except_order_id,
                                                                     @Query("god_id") int godId,
                                                                     @Query("game_id") int gameId,
                                                                     @Query("num") int purCount);

    /**
     * 选择拆单
     */
    @POST("services/v2/order/v2/splmnt_confirm")
    Observable<BaseHttpResult<Object>> confirmSplitOrder(@Body RequestBody body);

    /**
     * Has no except_order_id parameter, so that key never appears; act_id is always sent, even
     * when it is 0.
     */
    @GET("services/v2/order/v2/used_order_times")
    Observable<BaseHttpResult<PeriodOfTime4Order>> getUsedOrderTimesLite(
            @Query("god_id") int godId,
            @Query("game_id") int gameId,
            @Query("num") int purCount,
            @Query("act_id") int actId
    );


}
