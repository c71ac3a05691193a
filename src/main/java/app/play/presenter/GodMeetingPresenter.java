/*
 * Presenter for the master-info screen. It owns two LoadingObserver instances that attachView
 * builds and every later request reuses. meetingCallback delivers PlayMasterInfoEntity data to
 * showPlayMasterInfoDetail. orderCallback answers an order cancellation by calling
 * onPlayMasterInfoEmpty. Each request method cancels its observer before handing it to a model
 * singleton, and cancelRequestOnDestroy cancels both. Failures first show the message through
 * showError and then report code and message through showPlayMasterInfoError.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.homepage.godfall.contract.PlayMasterInfoPresenter;
import app.homepage.godfall.contract.PlayMasterInfoView;
import app.order.model.GodServiceModel;
import app.order.model.OrderDetailModel;

public class GodMeetingPresenter extends MvpBasePresenter<PlayMasterInfoView>
        implements PlayMasterInfoPresenter {

    /**
     * Public and raw-typed. Each is null until attachView runs, and each attachView call replaces
     * it with a new instance.
     */
    public LoadingObserver meetingCallback;
    public LoadingObserver orderCallback;

    @Override
    public void attachView(PlayMasterInfoView view) {
        super.attachView(view);
        // Built after super.attachView so that getMvpView() refers to the view just attached.
        orderCallback = new LoadingObserver<>(getMvpView(),
                new OrderOperationCallback(this),
                new ErrorCodeHandler(this));
        meetingCallback = new LoadingObserver<>(getMvpView(),
                new PresenterCallbacks.ResultListener<PlayMasterInfoEntity>() {
                    @Override
                    public void onResult(PlayMasterInfoEntity result) {
                        if (!isViewAttached()) return;
                        getMvpView().showPlayMasterInfoDetail(result);
                    }
                }, new ErrorMessageHandler(this));
    }


    /**
     * 取消请求
     */
    @Override
    public void cancelRequestOnDestroy() {
        // Both the order-operation and the master info requests are cancelled here; the null checks
        // cover a destroy that happens before attachView.
        if (orderCallback != null)
            orderCallback.cancel();
        if (meetingCallback != null)
            meetingCallback.cancel();
    }

    @Override
    public void reloadPlayMasterInfo() {
        if (meetingCallback != null)
            meetingCallback.cancel();
        // The user id is the session's id string converted with ValueOf.toInt. The reply reaches
        // showPlayMasterInfoDetail or the ErrorMessageHandler.
        GodServiceModel.getInstance().getMasterInfo(
                ValueOf.toInt(UserSession.getHxUserId()),
                meetingCallback);
    }

    @Override
    public void loadPlayMasterInfo(String orderId, String operation) {
        if (orderCallback != null)
            orderCallback.cancel();
        // Sends an order cancellation with the given order id and operation. Success clears the
        // master info through OrderOperationCallback, and failure goes through ErrorCodeHandler.
        OrderDetailModel.getInstance().cancelOrderWithReason(orderId, operation, orderCallback);
    }


    /**
     * Inner (non-static) class, so isViewAttached and getMvpView here refer to the enclosing
     * presenter.
     */
    public class BaseErrorHandler implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) return;
            getMvpView().showError(e.getErrorMsg());
        }
    }

    public class OrderOperationCallback implements PresenterCallbacks.ResultListener<OrderOprationResultBean> {

        OrderOperationCallback(GodMeetingPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * When built from attachView this is the same object as the enclosing presenter, so both
         * views of the presenter agree.
         */
        private final GodMeetingPresenter presenter;

        @Override
        public void onResult(OrderOprationResultBean result) {
            if (!presenter.isViewAttached()) return;
            presenter.getMvpView().onPlayMasterInfoEmpty();
        }
    }

    public class ErrorCodeHandler extends BaseErrorHandler {

        ErrorCodeHandler(GodMeetingPresenter presenter) {
            this.presenter = presenter;
        }

        private final GodMeetingPresenter presenter;

        /**
         * Calls super first, so the view gets showError with the message and then
         * showPlayMasterInfoError with both code and message.
         */
        @Override
        public void onApiError(ApiException e) {
            super.onApiError(e);
            if (!presenter.isViewAttached()) return;
            presenter.getMvpView().showPlayMasterInfoError(e.getErrorCode(), e.getErrorMsg());
        }

    }

    public class ErrorMessageHandler extends BaseErrorHandler {

        ErrorMessageHandler(GodMeetingPresenter presenter) {
            this.presenter = presenter;
        }

        private final GodMeetingPresenter presenter;

        /**
         * Same steps as ErrorCodeHandler: showError, then showPlayMasterInfoError with the error
         * code and message.
         */
        @Override
        public void onApiError(ApiException e) {
            super.onApiError(e);
            if (!presenter.isViewAttached()) return;
            presenter.getMvpView().showPlayMasterInfoError(e.getErrorCode(), e.getErrorMsg());
        }

    }
}
