/*
 * Fetches coupons for an order amount and shows them, or an error message, on the CoupsView.
 * attachView builds one LoadingObserver, and each loadCoups call reuses it. cancelRequestOnDestroy
 * cancels that observer. loadCoups therefore relies on attachView having run first.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.CoupsBean;

import app.homepage.godfall.contract.CoupsView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.PlayMiscModel;

import java.util.List;

public class CoupsPresenter extends MvpBasePresenter<CoupsView> implements app.homepage.godfall.contract.CoupsPresenter {

    /**
     * Created in attachView and shared by every loadCoups call; it stays null until then.
     */
    public LoadingObserver coupsObserver;

    @Override
    public void attachView(CoupsView view) {
        super.attachView(view);
        coupsObserver = new LoadingObserver<>(getMvpView(), new CoupsDataListener(), new CoupsErrorListener());
    }


    @Override
    public void cancelRequestOnDestroy() {
        // The null check covers destruction before any view was attached.
        if (coupsObserver != null) {
            coupsObserver.cancel();
        }
    }

    public class CoupsDataListener implements PresenterCallbacks.ResultListener<List<CoupsBean>> {

        @Override
        public void onResult(List<CoupsBean> beans) {
            if (!isViewAttached()) return;
            getMvpView().showCoups(beans);
        }
    }

    public class CoupsErrorListener implements PresenterCallbacks.ErrorListener {

        @Override
        public void onApiError(ApiException e) {
            // Only the error message reaches the view; the code is dropped.
            if (!isViewAttached()) return;
            getMvpView().showError(e.getErrorMsg());
        }
    }

    @Override
    public void loadCoups(int orderAmount) {
        // coupsObserver is null if called before attachView.
        PlayMiscModel.getInstance().getCoupons(orderAmount, coupsObserver);
    }
}
