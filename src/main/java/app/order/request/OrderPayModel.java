/*
 * Posts order payment requests through a PayApi that ServiceHolder.createPlayService supplies,
 * using one shared instance. Most methods wrap a caller-built JSON string as an application/json
 * UTF-8 body, call a single PayApi endpoint, map the reply through HttpResultFunc, and hand it
 * with the caller's LifecycleProvider and Observer to makeSubscribe. pay passes its string
 * directly instead, and fetchGamesInfoPay builds its own JSON from a map.
 */
package app.order.request;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.pay.bean.PayResultInfo;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import lifecycle.LifecycleProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import pay.api.PayApi;

public class OrderPayModel extends BaseModel {
    public static OrderPayModel instance;

    /**
     * Lazily creates the shared instance; static synchronized serializes concurrent first calls.
     */
    public static synchronized OrderPayModel getInstance() {
        if (instance == null) {
            instance = new OrderPayModel();
        }
        return instance;
    }

    /**
     * Fetches PayApi from ServiceHolder on each call, synchronized on this instance.
     */
    public final synchronized PayApi getService(){
        return ServiceHolder.getInstance().createPlayService(PayApi.class);
    }

    /**
     * data goes to getOrderStatus as a plain String argument, not a RequestBody, so how it is sent
     * depends on that endpoint's declaration.
     */
    public void pay(LifecycleProvider context, String data, Observer<PayResultInfo> t) {
        makeSubscribe(context, getService().getOrderStatus(data)
                .map(new HttpResultFunc<PayResultInfo>()), t);
    }

    /**
     * Posts json to payOrderSupplement unchanged.
     */
    public void createOrder(LifecycleProvider context, String json, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().payOrderSupplement(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts json to payDailian unchanged.
     */
    public void updateOrder(LifecycleProvider context, String json, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().payDailian(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts json to payPeilian unchanged.
     */
    public void cancelOrder(LifecycleProvider context, String json, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().payPeilian(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Marked deprecated but still posts json to payPeiwan like the other methods.
     */
    @Deprecated
    public void confirmOrder(LifecycleProvider context, String json, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().payPeiwan(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Builds the body itself: gameId goes into a HashMap under game_id and fastjson serializes it,
     * so gameId 5 becomes {"game_id":5}; note that the Observer comes before gameId in the
     * parameters.
     */
    public void fetchGamesInfoPay(LifecycleProvider context, Observer<GamesInfoPayBean> t, long gameId) {
        Map<String, Object> param = new HashMap<>();
        param.put("game_id", gameId);
        String json = JSON.toJSONString(param);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().payGamesInfo(rb)
                .map(new HttpResultFunc<GamesInfoPayBean>()), t);
    }
}
