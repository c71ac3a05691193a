/*
 * Fetches play prices for a price view. The observer is built lazily on the first requestPlayPrice
 * call rather than in attachView, and each call cancels it before sending the new request through
 * it. Results without a price and null errors are dropped; otherwise the view gets onPriceLoaded,
 * or onPriceLoadFailed with the error code and message.
 */
package app.order.presenter2;

import app.mvp.observer.LoadingObserver;
import app.order.contract.PlayPriceContract;
import app.order.contract.PlayPriceView;
import app.order.request.OrderRequestModel;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.replay.bean.gameaccount.NewRequestPriceBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;

public class PlayPricePresenter extends MvpBasePresenter<PlayPriceView> implements PlayPriceContract {

    public LoadingObserver<NewPlayPriceBean> priceRequest;

    @Override
    public void requestPlayPrice(NewRequestPriceBean requestBean) {
        // Built on first use with the view attached at that moment, and then kept for later calls.
        if (this.priceRequest == null) {
            this.priceRequest = new LoadingObserver<>(getMvpView(), priceBean -> {
                // A reply whose price is null counts as nothing loaded, and the view is not told.
                if (priceBean == null || priceBean.getPrice() == null || getMvpView() == null) return;
                getMvpView().onPriceLoaded(priceBean);
            }, error -> {
                if (error == null || getMvpView() == null) return;
                getMvpView().onPriceLoadFailed(error.getErrorCode(), error.getErrorMsg());
            });
        }

        if (this.priceRequest != null) {
            this.priceRequest.cancel();
        }

        // Logs the request bean through its string form before sending.
        LogUtils.i("requestBean = " + requestBean);
        OrderRequestModel.getInstance().requestNewPlayPrice(getLifecycleProvider(), requestBean, this.priceRequest);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (priceRequest != null) {
            priceRequest.cancel();
        }
    }


}
