/*
 * Singleton over the PlayOrderApi play service for order-detail screens. It covers cancelling or
 * updating orders, comment tags, call-show state, order detail and serving-order lists,
 * quick-order grab status and god play price. Each method builds request arguments or a
 * jsonRequest body, maps the response with HttpResultFunc, and subscribes the observer through
 * makeSubscribe. The LifecycleProvider is passed along when a method takes one. The singleton can
 * be dropped with setInstanceNull, after which getInstance builds a fresh object.
 */
package app.order.model;

import android.text.TextUtils;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.replay.bean.GodPlayPrice;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.OrderRobStatusBean;
import com.evmebex.android.replay.entity.CommentTag;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.voicecall.CallShowBean;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import lifecycle.LifecycleProvider;
import app.mvp.observer.LoadingObserver;
import app.play.api.PlayOrderApi;
import app.net.observer.SimpleObserver;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.RequestBody;

public class OrderDetailModel extends BaseModel {
    public static OrderDetailModel instance = null;

    public static OrderDetailModel getInstance() {
        synchronized (OrderDetailModel.class) {
            if (instance == null) {
                synchronized (OrderDetailModel.class) {
                    if (instance == null) {
                        instance = new OrderDetailModel();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Callers that already hold the old reference keep using it; the next getInstance call creates
     * a new model.
     */
    public static void setInstanceNull() {
        instance = null;
    }

    /**
     * 取消订单
     */
    public void cancelOrderWithReason(String orderId, String text, Observer<OrderOprationResultBean> observer) {
        makeSubscribe(getService().cancelOrderWithReason(orderId, text).map(new HttpResultFunc<>()), observer);
    }

    /**
     * 评论标签
     */
    public void getCommentTags(LifecycleProvider owner, Observer<List<CommentTag>> observer) {
        makeSubscribe(owner, getService().getCommentTags().map(new HttpResultFunc<>()), observer);
    }

    /**
     * The god id string goes as god_id in a JSON body to isCallShown.
     */
    public void getCallShow(LifecycleProvider owner, String godId, Observer<CallShowBean> observer) {
        RequestBody rb = jsonRequest().p("god_id", godId).body();
        makeSubscribe(owner, getService().isCallShown(rb).map(new HttpResultFunc<>()), observer);
    }

    public final synchronized PlayOrderApi getService() {
        return ServiceHolder.getInstance().createPlayService(PlayOrderApi.class);
    }

    public void getOrderDetail(LifecycleProvider owner, String orderId, Observer<OrderDetailBean> observer) {
        makeSubscribe(owner, getService().getOrderDetail(orderId).map(new HttpResultFunc<>()), observer);
    }

    /**
     * An empty or null order id is replaced by "-1" before isOrderGrabbed is called, so a request
     * is still sent instead of failing locally.
     */
    public void getQuickGodOrder(LifecycleProvider owner, String orderId, Observer<QuickGodOrderBean> observer) {
        if (TextUtils.isEmpty(orderId)) {
            orderId = "-1";
        }
        makeSubscribe(owner, getService().isOrderGrabbed(orderId).map(new HttpResultFunc<>()), observer);
    }

    /**
     * Builds the JSON body step by step, t first and then god_id, and sends it to getChatInfo with
     * the SimpleObserver as the subscriber.
     */
    public void getGodPlayPrice(LifecycleProvider owner, int godId, long t, SimpleObserver<GodPlayPrice> listener) {
        BaseModel.JsonMap map = jsonRequest();
        map.p("t", t);
        map.p("god_id", godId);
        RequestBody rb = map.body();
        makeSubscribe(owner, getService().getChatInfo(rb).map(new HttpResultFunc<>()), listener);
    }

    public void getOrderDetailList(LifecycleProvider owner, int playService, LoadingObserver<List<OrderDetailBean>> observer) {
        makeSubscribe(owner, getService().getServingOrders(playService).map(new HttpResultFunc<>()), observer);
    }

    /**
     * acceptTag is forwarded unchanged with the order id to cancelAcceptOrder; no lifecycle owner
     * is bound.
     */
    public void updateOrderStatus(String oederId, int acceptTag, Observer<OrderOprationResultBean> observer) {
        makeSubscribe(getService().cancelAcceptOrder(oederId, acceptTag).map(new HttpResultFunc<>()), observer);
    }

    public void getOrderRobStatus(long orderId, Observer<OrderRobStatusBean> observer) {
        RequestBody rb = jsonRequest().p("order_id", orderId).body();
        // null is passed as the LifecycleProvider. The order id goes in a JSON body, whereas
        // getOrderDetail passes it straight to the service method.
        makeSubscribe(null, getService().grabQuickOrder(rb).map(new HttpResultFunc<>()), observer);
    }
}
