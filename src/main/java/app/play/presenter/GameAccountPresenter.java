/*
 * Sends two kinds of game-account requests through GodServiceModel and reflects the outcome on the
 * GameAccountView. Each call builds a fresh LoadingObserver with anonymous result and error
 * listeners. The model also receives the lifecycle provider. No observer is stored, so
 * cancelRequestOnDestroy has nothing to cancel.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.gameaccount.GameAccountsBean;

import app.homepage.godfall.contract.GameAccountView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.GodServiceModel;

public class GameAccountPresenter extends MvpBasePresenter<GameAccountView> implements app.homepage.godfall.contract.GameAccountPresenter {

    @Override
    public void cancelRequestOnDestroy() {

    }

    /**
     * Despite its name, it calls updateGodStatus with the given type.
     */
    @Override
    public void loadGameAccountsByType(int type) {
        GodServiceModel.getInstance().updateGodStatus(getLifecycleProvider(), type, new LoadingObserver<Object>(getMvpView(),
                new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // Success only switches refreshing on; the returned object is ignored.
                        if (!isViewAttached()) return;
                        getMvpView().setRefreshing(true);
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        // On failure refreshing is switched off before the message is shown.
                        if (!isViewAttached()) return;
                        getMvpView().setRefreshing(false);
                        getMvpView().showError(e.getErrorMsg());
                    }
                }));
    }

    @Override
    public void loadGameAccounts() {
        // Result and error each check attachment first, because the view may be detached when the
        // reply arrives.
        GodServiceModel.getInstance().getGameAccounts(getLifecycleProvider(), new LoadingObserver<GameAccountsBean>(getMvpView(),
                new PresenterCallbacks.ResultListener<GameAccountsBean>() {
                    @Override
                    public void onResult(GameAccountsBean bean) {
                        if (!isViewAttached()) return;
                        getMvpView().showGameAccounts(bean);
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (!isViewAttached()) return;
                        getMvpView().showError(e.getErrorMsg());
                    }
                }));
    }


}
