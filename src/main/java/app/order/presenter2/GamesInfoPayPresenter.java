/*
 * Loads payment info for a game order and passes it to the attached view; on an API error the view
 * is told to finish its page instead. attachView builds the one LoadingObserver that both
 * callbacks run through, so requestGamesInfoPay relies on attachView having run, and
 * cancelRequestOnDestroy cancels that same observer. Each callback checks that the view is still
 * attached before touching it.
 */
package app.order.presenter2;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.contract.GamesInfoPayContract;
import app.order.contract.GamesInfoPayView;
import app.order.request.OrderPayModel;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.GamesInfoPayBean;

public class GamesInfoPayPresenter extends MvpBasePresenter<GamesInfoPayView> implements GamesInfoPayContract {

    /**
     * Built in attachView and null until then, which is why cancelRequestOnDestroy checks it
     * before cancelling.
     */
    public LoadingObserver gamesInfoRequest;

    @Override
    public void cancelRequestOnDestroy() {
        if (gamesInfoRequest != null) {
            gamesInfoRequest.cancel();
        }
    }

    @Override
    public void attachView(GamesInfoPayView view) {
        super.attachView(view);

        gamesInfoRequest = new LoadingObserver(getMvpView(),
                new PresenterCallbacks.ResultListener<GamesInfoPayBean>() {
                    @Override
                    public void onResult(GamesInfoPayBean item) {
                        if (!isViewAttached()) return;
                        getMvpView().onGamesInfoLoaded(item);
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (!isViewAttached()) return;
                        getMvpView().finishPage();
                    }
                });
    }

    @Override
    public void requestGamesInfoPay(int payOrderId) {
        // With no attached view nothing is sent, since the callbacks would drop the result anyway.
        if (!isViewAttached()) return;
        OrderPayModel.getInstance().fetchGamesInfoPay(getLifecycleProvider(),gamesInfoRequest,payOrderId);
    }
}
