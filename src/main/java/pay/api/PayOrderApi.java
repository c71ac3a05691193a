package pay.api;

import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.pay.bean.RcListBean;
import com.evmebex.pay.bean.ApplyOrderStatus;
import com.evmebex.pay.bean.GameRegionBean;
import com.evmebex.pay.bean.PayResultInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description: 平台订单Api
 */
public interface PayOrderApi {

    /**
     * 充值列表信息
     */
    @GET("/services/v1/purse/rclist")
    Observable<BaseHttpResult<ArrayList<RcListBean>>> getRcList(@Query("pf") String platform);

    /**
     * 见面购支付
     */
    @POST("/services/v1/plorder/meetpay")
    Observable<BaseHttpResult<Object>> meetPay(@Body RequestBody body);

    /**
     * 获取帖子转单信息
     */
    @POST("/services/v1/fish/orderstate")
    Observable<BaseHttpResult<PayResultInfo>> fishOrderState(@Body RequestBody body);

    /**
     * 平台代练 - 下单
     */
    @POST("/services/v1/plorder/create")
    Observable<BaseHttpResult<Object>> createPlOrder(@Body RequestBody body);

    /**
     * 创建陪玩产单
     */
    @POST("/services/v2/order/v2/create")
    Observable<BaseHttpResult<Object>> createOrder(@Body RequestBody body);

    /**
     * 余额支付
     */
    @POST("/services/v1/purse/payment")
    Observable<BaseHttpResult<Object>> pursePayment(@Body RequestBody body);

    /**
     * 接求首编辑
     */
    @POST("/services/v2/order/v2/ask_order_edit")
    Observable<BaseHttpResult<Object>> editAskOrder(@Body RequestBody body);

    /**
     * 平台接求单下单
     */
    @POST("/services/v1/plorder/creates")
    Observable<BaseHttpResult<Object>> createPlOrders(@Body RequestBody body);

    /**
     * 平台 - 陪聊 - 游戏区 服
     */
    @POST("/services/v1/game/applycfg")
    Observable<BaseHttpResult<GameRegionBean>> getGameApplyConfig(@Body RequestBody body);

    /**
     * 平台 - 路飞下单
     */
    @POST("/services/v1/order/place")
    Observable<BaseHttpResult<Object>> placeOrder(@Body RequestBody body);

    /**
     * 路飞订单支付结果查询
     */
    @POST("/services/v1/payment/detail")
    Observable<BaseHttpResult<ApplyOrderStatus>> getPaymentDetail(@Body RequestBody body);


    /**
     * 接单订单
     */
    @POST("/services/v1/fish/receptorder")
    Observable<BaseHttpResult<Object>> receiveFishOrder(@Body RequestBody body);


    /**
     * 电竞充值请求名称
     */
    @POST("/services/v1/purse/recharge")
    Observable<BaseHttpResult<Object>> purseRecharge(@Body RequestBody body);


}
