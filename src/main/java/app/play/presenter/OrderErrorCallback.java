package app.play.presenter;

import com.evmebex.android.lib.retrofit.ApiException;

/**
 * Adds the error code on top of the shared message handling in ErrorCallback.
 */
public class OrderErrorCallback extends OrderDetailPresenter.ErrorCallback {
    public final OrderDetailPresenter presenter;

    public OrderErrorCallback(OrderDetailPresenter presenter) {
        // ErrorCallback is an inner class, so it needs the enclosing presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onApiError(ApiException exception) {
        // The base handler shows the message first, and only when a view is attached. Then code
        // and message both go to showPlayMasterError, again only when a view is attached.
        super.onApiError(exception);
        if (presenter.getMvpView() != null) {
            presenter.getMvpView().showPlayMasterError(exception.getErrorCode(), exception.getErrorMsg());
        }
    }
}
