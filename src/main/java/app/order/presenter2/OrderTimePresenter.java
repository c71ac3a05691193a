/*
 * Runs three order-time requests for a pay-order view: a directional game list, order creation or
 * modification returning a period of time, and a maximum order count. attachView builds one
 * observer per request, and each request method sends through its observer, returning quietly if
 * the view is detached or that observer has not been built. Creation and modification share
 * periodOfTimeRequest and record their isModify argument in modifyOrder before sending, so the
 * shared result callback can pass that flag to the view. Errors from the two quiet observers
 * become toasts, while a directional-games error goes to the view.
 */
package app.order.presenter2;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.order.contract.OrderInfoPresenter;
import app.order.contract.PayOrderView;
import app.order.request.OrderRequestModel;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.pay.bean.MaxOrderNumEntity;
import com.evmebex.pay.bean.PeriodOfTime4Order;

public class OrderTimePresenter extends MvpBasePresenter<PayOrderView> implements OrderInfoPresenter {

    /**
     * cancelRequestOnDestroy cancels only this one of the three observers.
     */
    public LoadingObserver orderNumRequest;
    public QuietObserver<PeriodOfTime4Order> periodOfTimeRequest;
    public QuietObserver<MaxOrderNumEntity> maxOrderNumRequest;
    /**
     * Holds the isModify argument of the latest requestCreateOrder or requestModifyOrder call; it
     * is read back when a period-of-time result arrives.
     */
    public boolean modifyOrder;//修改订单

    @Override
    public void cancelRequestOnDestroy() {
        if (orderNumRequest != null) {
            orderNumRequest.cancel();
        }
    }

    @Override
    public void requestDirectionalGames(int gameId) {
        if (!isViewAttached()) return;
        OrderRequestModel.getInstance().requestDirectionalGames(getLifecycleProvider(), gameId, orderNumRequest);
    }

    @Override
    public void requestCreateOrder(int balanceType, int areaId, int gameId, int godid, boolean isModify) {
        if (!isViewAttached()) return;
        // Stored before the null check, so the flag changes even when periodOfTimeRequest is null
        // and nothing is sent.
        this.modifyOrder = isModify;
        if (periodOfTimeRequest != null) {
            // The same observer serves both create and modify calls and is cancelled before each
            // reuse.
            periodOfTimeRequest.cancel();
            OrderRequestModel.getInstance().requestCreateOrder(getLifecycleProvider(), balanceType, areaId, gameId, godid, periodOfTimeRequest);
        }
    }

    @Override
    public void requestModifyOrder(String order_uuid, int add_num, int gameId, int areaid, boolean isModify) {
        if (!isViewAttached()) return;
        this.modifyOrder = isModify;
        if (periodOfTimeRequest != null) {
            periodOfTimeRequest.cancel();
            OrderRequestModel.getInstance().requestModifyOrder(getLifecycleProvider(), order_uuid, add_num, gameId, areaid, periodOfTimeRequest);
        }
    }

    @Override
    public void requestMaxOrderNum(int gameId, long addNum, int type, String areaid) {
        if (!isViewAttached()) return;
        if (maxOrderNumRequest != null) {
            // Cancelled before reuse, like the shared period-of-time observer; if attachView has
            // not run, no request goes out.
            maxOrderNumRequest.cancel();
            OrderRequestModel.getInstance().requestMaxOrderNum(getLifecycleProvider(), gameId, addNum, type, areaid, maxOrderNumRequest);
        }
    }

    @Override
    public void attachView(PayOrderView view) {
        super.attachView(view);

        orderNumRequest = new LoadingObserver<DirectionalGamesBean>(getMvpView(), bean -> {
            if (!isViewAttached()) return;
            getMvpView().onGamesLoaded(bean);
        }, error -> {
            if (!isViewAttached()) return;
            // A null error is dropped, so showError10 only ever receives a real code and message.
            if (error == null) return;
            getMvpView().showError10(error.getErrorCode(), error.getErrorMsg());
        });

        periodOfTimeRequest = new QuietObserver<>(view, new PresenterCallbacks.ResultListener<PeriodOfTime4Order>() {
            @Override
            public void onResult(PeriodOfTime4Order entity) {
                if (!isViewAttached()) return;
                // Reads modifyOrder when the result arrives, giving the flag of the most recent
                // create or modify call.
                boolean modify = isModifyOrder(OrderTimePresenter.this);
                getMvpView().onPeriodOfTimeLoaded(entity, modify);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                ToastUtil.s(e.getErrorMsg());
            }
        });

        maxOrderNumRequest = new QuietObserver<>(view, new PresenterCallbacks.ResultListener<MaxOrderNumEntity>() {
            @Override
            public void onResult(MaxOrderNumEntity entity) {
                if (!isViewAttached()) return;
                getMvpView().setMaxOrderNum(entity);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (!isViewAttached()) return;
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    /**
     * Static accessor that lets the anonymous result listener read the flag from the outer
     * presenter instance.
     */
    public static boolean isModifyOrder(OrderTimePresenter instance) {
        return instance.modifyOrder;
    }
}
