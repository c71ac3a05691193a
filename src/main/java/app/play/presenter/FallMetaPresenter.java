/*
 * Fetches FallMeta for one game id through GodSkillModel, passing the presenter's lifecycle
 * provider along, and reports it to a FallView. attachView creates the single observer that
 * loadFallMeta cancels and reuses for each request. A failure shows the message and then calls
 * onFallEmpty. A successful result that EmptyUtils.isEmpty2 judges empty is dropped without
 * telling the view.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.entity.FallMeta;

import app.velnedor.EmptyUtils;
import app.homepage.godfall.contract.FallPresenter;
import app.homepage.godfall.contract.FallView;
import app.homepage.model.GodSkillModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

public class FallMetaPresenter extends MvpBasePresenter<FallView> implements FallPresenter {

    /**
     * Null until attachView runs; loadFallMeta before that hands null to the model.
     */
    public LoadingObserver<FallMeta> fallMetaCallback;

    @Override
    public void attachView(FallView fallView) {
        super.attachView(fallView);
        fallMetaCallback = new LoadingObserver<FallMeta>(getMvpView(), new FallMetaCallback(), new ErrorCallback());
    }

    @Override
    public void cancelRequestOnDestroy() {
        if (fallMetaCallback != null) fallMetaCallback.cancel();
    }

    @Override
    public void loadFallMeta(String gameId) {
        if (fallMetaCallback != null) {
            fallMetaCallback.cancel();
        }
        GodSkillModel.getInstance().fetchFallMeta(gameId, fallMetaCallback, getLifecycleProvider());
    }


    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showError(exception.getErrorMsg());
            getMvpView().onFallEmpty();
        }
    }

    public class FallMetaCallback implements PresenterCallbacks.ResultListener<FallMeta> {
        @Override
        public void onResult(FallMeta fallMeta) {
            if (!isViewAttached()) {
                return;
            }
            // An empty result triggers neither showFallMeta nor onFallEmpty, so the view keeps
            // whatever it showed before; only the error path calls onFallEmpty.
            if (EmptyUtils.isEmpty2(fallMeta)) {
                return;
            }
            getMvpView().showFallMeta(fallMeta);
        }
    }
}
