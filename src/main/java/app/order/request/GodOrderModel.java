/*
 * Sends order-related requests through one shared instance. Each public method builds a request
 * body, calls one PayOrderApi endpoint, maps the reply through an HttpResultFunc of the expected
 * type, and passes the stream with the caller's Observer to the inherited makeSubscribe; most
 * methods also pass a LifecycleProvider. Bodies come either from a JSON string the caller already
 * built, wrapped as application/json UTF-8, or from a key/value map assembled here with
 * jsonRequest().p(...).body(). Most calls go through getService, while createNumOrder and
 * addOrderNum use getApiService, which obtains the API from ServiceHolder's m accessor instead.
 */
package app.order.request;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.pay.bean.RcListBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.pay.bean.ApplyOrderStatus;
import com.evmebex.pay.bean.GameRegionBean;
import com.evmebex.pay.bean.PayResultInfo;

import io.reactivex.Observer;

import java.util.ArrayList;

import lifecycle.LifecycleProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import pay.api.PayOrderApi;

public class GodOrderModel  extends BaseModel {
    /**
     * Holds the lazily created shared instance; because the field is public, code that reads it
     * directly before getInstance has run sees null.
     */
    public static GodOrderModel instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards; being static
     * synchronized, concurrent first calls are serialized on the class monitor, so this path
     * constructs only one GodOrderModel.
     */
    public static synchronized GodOrderModel getInstance()
    {
        if(null == instance)
        {
            instance = new GodOrderModel();
        }
        return instance;
    }

    /**
     * Looks PayOrderApi up from ServiceHolder on every call instead of keeping it in a field; the
     * method is synchronized on this instance, so concurrent lookups wait for each other.
     */
    public final synchronized PayOrderApi getService() {
        return ServiceHolder.getInstance().getService(PayOrderApi.class);
    }

    /**
     * Puts gameId under game_id in a JSON map and posts it to getGameApplyConfig; for example,
     * gameId 7 gives a body holding game_id 7, and the mapped GameRegionBean reaches t.
     */
    public void getGameRegions(LifecycleProvider context, int gameId, Observer<GameRegionBean> t) {
    	makeSubscribe(context, getService().getGameApplyConfig(jsonRequest()
    			.p("game_id", gameId).body())
                .map(new HttpResultFunc<GameRegionBean>()), t);
    }

    /**
     * The string is sent as it is, with no parsing here, so its keys and validity are the caller's
     * responsibility; the endpoint called is purseRecharge.
     */
    public void confirmGodOrder(LifecycleProvider context, String json, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        makeSubscribe(context, getService().purseRecharge(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Same raw-JSON pattern as confirmGodOrder, posting to meetPay.
     */
    public void submitGodOrder(LifecycleProvider context, String data, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().meetPay(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts the raw JSON to fishOrderState and delivers a mapped PayResultInfo, not a bare Object,
     * to t.
     */
    public void payGodOrder(LifecycleProvider context, String data, Observer<PayResultInfo> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().fishOrderState(rb)
                .map(new HttpResultFunc<PayResultInfo>()), t);
    }

    /**
     * Posts the raw JSON to placeOrder.
     */
    public void cancelGodOrder(LifecycleProvider context, String data, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().placeOrder(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts the raw JSON to pursePayment.
     */
    public void finishGodOrder(LifecycleProvider context, String data, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().pursePayment(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts the raw JSON to receiveFishOrder.
     */
    public void applyRefund(LifecycleProvider context, String data, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().receiveFishOrder(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Posts the raw JSON to createPlOrders, the plural endpoint, not the createPlOrder used by
     * createHourlyOrder.
     */
    public void evaluateGodOrder(LifecycleProvider context, String data, Observer<Object> t) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        makeSubscribe(context, getService().createPlOrders(rb)
                .map(new HttpResultFunc<Object>()), t);
    }

    /**
     * Builds the hourly order body field by field instead of taking caller JSON, then posts it to
     * createPlOrder; hours carries the duration, and unlike createNumOrder no start_time is sent.
     */
    public void createHourlyOrder(LifecycleProvider context, final long godId, final int gameId, final int regionId, final int accountId,
                                  final long hours, final String src_page, final long groupId, final String groupName, int paymentType, int actId, int fromPlayWindow,
                                  Observer<Object> subscriber) {
        JsonMap jsonMap = jsonRequest();
        // Primitive arguments box to non-null values, so p always writes these keys.
        // Only the String src_page can be null here.
        jsonMap.p("god_id", godId)
                .p("class", 1)//下单一律传1
                .p("game_id", gameId)
                .p("region_id", regionId)
                .p("account_id", accountId)
                .p("hours", hours)
                .p("orderpage", src_page)
                .p("act_id", actId)
                .p("from_play_window", fromPlayWindow);
        // Room fields are added only for a positive groupId; with groupId 0 or below, neither
        // room_id nor room_name is sent and groupName is ignored. For example, groupId 12 with
        // groupName A adds room_id 12 and room_name A.
        if (groupId > 0) {
            jsonMap.p("room_id", groupId);
            jsonMap.p("room_name", groupName);
        }
        // payment_type is written in every case, after the optional room fields.
        jsonMap.p("payment_type", paymentType);
        makeSubscribe(context, getService().createPlOrder(jsonMap.body())
                .map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * Mirrors createHourlyOrder but sends num and start_time in place of hours, and posts to
     * createOrder through getApiService rather than to createPlOrder through getService.
     */
    public void createNumOrder(LifecycleProvider context, final long godId, final int gameId, final int regionId, final int accountId,
                               final long num, final long startLong, final String src_page, final long groupId, final String groupName, int paymentType, int actId, int fromPlayWindow,
                               Observer<Object> subscriber) {
        JsonMap jsonMap = jsonRequest();
        jsonMap.p("god_id", godId)
                .p("class", 1)//下单一律传1
                .p("game_id", gameId)
                .p("region_id", regionId)
                .p("account_id", accountId)
                .p("num", num)
                .p("start_time", startLong)
                .p("orderpage", src_page)
                .p("act_id", actId)
                .p("from_play_window", fromPlayWindow);
        // Same rule as the hourly order: room data is added only when groupId is above zero.
        if (groupId > 0) {
            jsonMap.p("room_id", groupId);
            jsonMap.p("room_name", groupName);
        }
        jsonMap.p("payment_type", paymentType);
        makeSubscribe(context, getApiService().createOrder(jsonMap.body())
                .map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * Differs from getService only in the ServiceHolder accessor it calls; both are synchronized
     * and return a PayOrderApi.
     */
    public final synchronized PayOrderApi getApiService() {
        return ServiceHolder.getInstance().m(PayOrderApi.class);
    }

    /**
     * Sends order_id, add_num, start_time and payment_type to editAskOrder; add_num comes from the
     * int addNum, while start_time stays a long.
     */
    public void addOrderNum(LifecycleProvider context, String orderId, long startTime, int addNum, int paymentType, Observer<Object> subscriber) {
        JsonMap jsonMap = jsonRequest();
        jsonMap.p("order_id", orderId)
                .p("add_num", addNum)
                .p("start_time", startTime)
                .p("payment_type", paymentType)
        ;
        makeSubscribe(context, getApiService().editAskOrder(jsonMap.body())
                .map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * Puts the payment transaction number under payment_trans_no and maps the reply to
     * ApplyOrderStatus.
     */
    public void getApplyOrderStatus(LifecycleProvider context, String payment_trans_no, Observer<ApplyOrderStatus> subscriber) {
        makeSubscribe(context, getService().getPaymentDetail(jsonRequest().p("payment_trans_no", payment_trans_no).body())
                .map(new HttpResultFunc<ApplyOrderStatus>()), subscriber);
    }

    /**
     * Takes no LifecycleProvider and uses the makeSubscribe overload without one; the fixed
     * argument "2" is passed to getRcList on every call.
     */
    public void getRcList(Observer<ArrayList<RcListBean>> subscriber) {
        makeSubscribe(getService().getRcList("2")
                .map(new HttpResultFunc<ArrayList<RcListBean>>()), subscriber);
    }
}
