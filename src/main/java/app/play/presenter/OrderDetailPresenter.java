/*
 * Runs three separate requests for a PlayMasterHomeView, each with its own observer built in
 * attachView: a page of master info, the current user's waiting order, and cancelling an order
 * with a reason. loadPlayMasters, refreshPlayMasters and searchPlayMasters each cancel and reuse
 * only their own observer. cancelRequestOnDestroy cancels all three. Master info is handled by
 * MasterInfoCallback and order errors by OrderErrorCallback, and both call back into this
 * presenter.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

import app.config.UserSession;
import app.homepage.godfall.contract.PlayMasterHomePresenter;
import app.homepage.godfall.contract.PlayMasterHomeView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.order.model.GodServiceModel;
import app.order.model.OrderDetailModel;

public class OrderDetailPresenter extends MvpBasePresenter<PlayMasterHomeView> implements PlayMasterHomePresenter {

    public LoadingObserver orderCallback;
    public QuietObserver masterCallback;

    @Override
    public void attachView(PlayMasterHomeView playMasterHomeView) {
        super.attachView(playMasterHomeView);

        // A failed master-info load only tells the view it is empty and shows no message, unlike
        // the other two requests.
        masterCallback = new QuietObserver<PlayMasterInfoEntity>(getMvpView(), new MasterInfoCallback(this),
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException exception) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onPlayMasterEmpty();
                    }
                });

        // A successful order cancellation also ends in onPlayMasterEmpty, the same call a failed
        // master load makes. Its failures go to OrderErrorCallback, which shows the message and
        // then passes code and message to showPlayMasterError.
        orderCallback = new LoadingObserver<OrderOprationResultBean>(getMvpView(),
                new PresenterCallbacks.ResultListener<OrderOprationResultBean>() {
                    @Override
                    public void onResult(OrderOprationResultBean orderOprationResultBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onPlayMasterEmpty();
                    }
                }, new OrderErrorCallback(this));

        waitTakeCallback = new QuietObserver<WaitTakeOrderBean>(getMvpView(), new PresenterCallbacks.ResultListener<WaitTakeOrderBean>() {
            @Override
            public void onResult(WaitTakeOrderBean waitTakeOrderBean) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showWaitOrder(waitTakeOrderBean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException exception) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showError(exception.getErrorMsg());

            }
        });
    }
    @Override
    public void cancelRequestOnDestroy() {
        if (orderCallback != null) {
            orderCallback.cancel();
        }
        if (masterCallback != null) {
            masterCallback.cancel();
        }
        if (waitTakeCallback != null) {
            waitTakeCallback.cancel();
        }
    }


    /**
     * Shows only the message, and only while a view is attached; OrderErrorCallback extends it to
     * add showPlayMasterError.
     */
    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showError(exception.getErrorMsg());
        }
    }


    /**
     * Assigned in attachView like the other two observers, so it stays null until the first
     * attach.
     */
    public QuietObserver waitTakeCallback;

    @Override
    public void loadPlayMasters(int start, int end) {
        if (masterCallback != null) masterCallback.cancel();
        // start and end are passed to the model unchanged; this class does not check their order
        // or range.
        GodServiceModel.getInstance().getMasterInfoByPage(start, end, masterCallback);
    }

    @Override
    public void refreshPlayMasters() {
        if (waitTakeCallback != null) waitTakeCallback.cancel();
        // The waiting order is looked up for the signed-in user id read from UserSession at call
        // time.
        GodServiceModel.getInstance().getWaitTakeOrder(Integer.valueOf(UserSession.getHxUserId()), waitTakeCallback);
    }

    @Override
    public void searchPlayMasters(String orderId, String gameServerId) {
        if (orderCallback != null) {
            orderCallback.cancel();
        }
        // Sends a cancel-with-reason for orderId on gameServerId. Success ends in
        // onPlayMasterEmpty and failure goes to OrderErrorCallback.
        OrderDetailModel.getInstance().cancelOrderWithReason(orderId, gameServerId, orderCallback);
    }

}
