/*
 * Loads the signed-in user's waiting order for a WaitTakeOrderView through GodServiceModel.
 * attachView builds the one observer that loadWaitTakeOrder cancels and reuses, and
 * cancelRequestOnDestroy cancels it again. A result goes to showWaitTakeOrder. A failure passes
 * both the error code and the message to showWaitTakeOrderError. Each of these happens only while
 * a view is attached.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;

import app.config.UserSession;
import app.homepage.godfall.contract.WaitTakeOrderPresenter;
import app.homepage.godfall.contract.WaitTakeOrderView;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.order.model.GodServiceModel;

public class WaitTakePresenter extends MvpBasePresenter<WaitTakeOrderView> implements WaitTakeOrderPresenter {

    /**
     * Null until attachView runs, so a load before that hands null to the model.
     */
    public QuietObserver waitTakeCallback;

    @Override
    public void attachView(WaitTakeOrderView waitTakeOrderView) {
        super.attachView(waitTakeOrderView);
        waitTakeCallback = new QuietObserver<WaitTakeOrderBean>(getMvpView(), new PresenterCallbacks.ResultListener<WaitTakeOrderBean>() {
            @Override
            public void onResult(WaitTakeOrderBean waitTakeOrderBean) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showWaitTakeOrder(waitTakeOrderBean);
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException exception) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showWaitTakeOrderError(exception.getErrorCode(), exception.getErrorMsg());
            }
        });
    }

    @Override
    public void loadWaitTakeOrder() {
        if (waitTakeCallback != null) waitTakeCallback.cancel();
        // The user id is read from UserSession on each call, so every load uses the id stored at
        // that moment.
        GodServiceModel.getInstance().getWaitTakeOrder(Integer.valueOf(UserSession.getHxUserId()), waitTakeCallback);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (waitTakeCallback != null) waitTakeCallback.cancel();
    }
}
