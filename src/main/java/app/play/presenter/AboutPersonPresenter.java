/*
 * Loads a page of AboutPersonData for an AboutPersonView and hands back either the data or the
 * error message. attachView must run first, because it builds the single LoadingObserver that
 * loadAboutPersons reuses for every page request. Both inner listeners check that a view is still
 * attached before touching it. cancelRequestOnDestroy cancels that same observer.
 */
package app.play.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.replay.bean.AboutPersonData;

import app.homepage.godfall.contract.AboutPersonView;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.PlayMiscModel;

public class AboutPersonPresenter extends MvpBasePresenter<AboutPersonView> implements
        app.homepage.godfall.contract.AboutPersonPresenter {
    /**
     * Replaced on every attachView and still null before the first one, in which case
     * loadAboutPersons passes null to the model.
     */
    public LoadingObserver aboutPersonCallback;

    @Override
    public void attachView(AboutPersonView aboutPersonView) {
        super.attachView(aboutPersonView);
        aboutPersonCallback = new LoadingObserver<AboutPersonData>(getMvpView(),
                new AboutPersonCallback(), new ErrorCallback());
    }


    @Override
    public void loadAboutPersons(int pageNum,int pageSize) {
        if (aboutPersonCallback != null) {
            // Stops whatever request the observer still serves before it is handed to the request
            // for the new page.
            aboutPersonCallback.cancel();
        }
        PlayMiscModel.getInstance().getAboutPerson(getLifecycleProvider(),pageNum,pageSize,aboutPersonCallback);
    }


    @Override
    public void cancelRequestOnDestroy() {
        if (aboutPersonCallback != null) {
            aboutPersonCallback.cancel();
        }
    }

    public class ErrorCallback implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException exception) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showError(exception.getErrorMsg());
        }
    }

    public class AboutPersonCallback implements PresenterCallbacks.ResultListener<AboutPersonData> {
        @Override
        public void onResult(AboutPersonData data) {
            if (!isViewAttached()) {
                return;
            }
            getMvpView().showAboutPerson(data);
        }
    }
}
