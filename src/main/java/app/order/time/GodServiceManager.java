/*
 * Lazily created singleton that forwards order actions to the order model singletons through one
 * shared RequestObserver. Each request method creates that observer on first use and cancels it on
 * every later call before rebinding it. Starting any request therefore drops the callback of a
 * request still pending. Order detail lookups use a separate ResponseObserver that is replaced on
 * each call. release cancels both observers and clears the instance, so the next getInstance
 * builds a new manager.
 */
package app.order.time;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.replay.bean.GodServiceCompleteBean;

import app.net.observer.RequestObserver;
import app.net.observer.ResponseObserver;
import app.order.model.GodServiceModel;
import app.order.model.OrderDetailModel;
import app.order.model.PlayOrderModel;

import io.reactivex.Observer;

public class GodServiceManager {
    public static GodServiceManager instance;

    /**
     * Shared by the five request methods that take a RequestListener2, so only one of their
     * requests reports back at a time.
     */
    public RequestObserver callbackHolder;
    public ResponseObserver completeObserverHolder;

    public static GodServiceManager getInstance() {
        if (null == instance) {
            instance = new GodServiceManager();
        }
        return instance;
    }


    /**
     * When listener is null, the observer is still cancelled and passed to the model, so the
     * request runs with no listener bound. bindWithTag attaches the action and orderId together
     * with the listener.
     */
    public void sendGodOrderRequest(int action,String orderId,int status,String reason, RequestObserver.RequestListener2 listener) {
        if (null == callbackHolder) {
            callbackHolder = new RequestObserver();
        } else {
            callbackHolder.cancel();
        }
        if (null != listener) {
            callbackHolder.bindWithTag(listener, action, orderId);
        }
        PlayOrderModel.getInstance().operateOrderWithReason(orderId,status,reason,callbackHolder);


    }

    public void sendGodStatusRequest(int action,String orderId,RequestObserver.RequestListener2 listener){
        if (null == callbackHolder) {
            callbackHolder = new RequestObserver();
        } else {
            callbackHolder.cancel();
        }
        if (null != listener) {
            callbackHolder.bindWithTag(listener, action, orderId);
        }
        // Sends an empty reason string to cancelOrderWithReason.
        OrderDetailModel.getInstance().cancelOrderWithReason(orderId,"",callbackHolder);
    }

    public void requestOrderSubmit(int action, String orderId, String params, RequestObserver.RequestListener2 listener) {

        if (null == callbackHolder) {
            callbackHolder = new RequestObserver();
        } else {
            callbackHolder.cancel();
        }
        if (null != listener) {
            // Unlike the other request methods, this binds only the action, without the orderId
            // tag.
            callbackHolder.bind(listener, action);
        }
        PlayOrderModel.getInstance().postPlayRequest(orderId, params, callbackHolder);
    }

    public void requestPlayerStatus(int action, String orderId, int status, RequestObserver.RequestListener2 listener) {
        if (null == callbackHolder) {
            callbackHolder = new RequestObserver();
        } else {
            callbackHolder.cancel();
        }
        if (null != listener) {
            callbackHolder.bindWithTag(listener, action, orderId);
        }
        OrderDetailModel.getInstance().updateOrderStatus(orderId, status, callbackHolder);

    }

    public void requestGodCompletion(String orderId, ResponseObserver.ResponseListener listener) {
        // The previous observer is not cancelled here, so release only reaches the observer stored
        // by the latest call.
        completeObserverHolder = new ResponseObserver();
        if (null != listener)
            completeObserverHolder.setListener(listener);
        // The null is cast to LifecycleProvider to select the getOrderDetail overload that takes
        // one.
        OrderDetailModel.getInstance().getOrderDetail((lifecycle.LifecycleProvider) null, orderId, completeObserverHolder);
    }

    /**
     * 确认完成订单
     */
    public void confirmCompleteOrder(int action, String orderId, RequestObserver.RequestListener2 listener) {

        if (null == callbackHolder) {
            callbackHolder = new RequestObserver();
        } else {
            callbackHolder.cancel();
        }
        if (null != listener) {
            callbackHolder.bindWithTag(listener, action, orderId);
        }
        LogUtils.i("确认完成接口类型:" + action);
        PlayOrderModel.getInstance().operateOrder(orderId, callbackHolder);

    }

    public void subscribeGodServiceComplete(String orderId, Observer<GodServiceCompleteBean> observer) {
        // Skips both shared observers: the caller's observer gets the result directly, and release
        // does not cancel it.
        GodServiceModel.getInstance().completeGodService(orderId, observer);
    }

    public void release() {
        if (null != callbackHolder)
            callbackHolder.cancel();
        if (null != completeObserverHolder)
            completeObserverHolder.cancel();
        // Callers that still hold this object can keep using it, but getInstance will now return a
        // new manager with no observers.
        instance = null;
    }
}
