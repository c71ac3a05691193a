package pay.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.pay.bean.PayResultInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description: 支付相关Api
 */
public interface PayApi {

    /**
     * 获取电竞支付结果
     */
    @GET("/play/order/status")
    Observable<BaseHttpResult<PayResultInfo>> getOrderStatus(@Query("order_id") String orderId);

    /**
     * 陪玩资料付款
     */
    @POST("/play/games/info/pay")
    Observable<BaseHttpResult<GamesInfoPayBean>> payGamesInfo(@Body RequestBody body);

    /**
     * 追加订单
     */
    @POST("/play/order/supplement/pay")
    Observable<BaseHttpResult<Object>> payOrderSupplement(@Body RequestBody body);

    /**
     * 代练支付
     */
    @POST("/play/order/dailian/pay")
    Observable<BaseHttpResult<Object>> payDailian(@Body RequestBody body);

    /**
     * 陪练支付
     */
    @POST("/play/order/peilian/pay")
    Observable<BaseHttpResult<Object>> payPeilian(@Body RequestBody body);

    /**
     * 派单陪玩 - 支付
     */
    @Deprecated
    @POST("/play/order/peiwan/pay")
    Observable<BaseHttpResult<Object>> payPeiwan(@Body RequestBody body);




}
