/*
 * Ends a call through CallModel.initCall and shows either the returned CallBean or the API error
 * on the attached CallEndView. One QuietObserver, created in attachView, is reused for every
 * request and cancelled before each new request and on destroy.
 */
package voice.presenter;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.voice.entity.CallBean;

import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.voice.call.contract.CallEndPresenter;
import app.voice.call.contract.CallEndView;
import voice.call.net.CallModel;

public class CallInfoPresenter extends MvpBasePresenter<CallEndView> implements CallEndPresenter {


    public QuietObserver request;

    @Override
    public void attachView(CallEndView view) {
        super.attachView(view);
        request = new QuietObserver(getMvpView(),new SuccessHandler(),new ErrorHandler());
    }

    @Override
    public void endCall() {
        // attachView must run before endCall; otherwise request is still null when it is passed to
        // initCall.
        if(request != null){
            request.cancel();
        }
        CallModel.getInstance().initCall(getLifecycleProvider(),request);
    }

    @Override
    public void cancelRequestOnDestroy() {
        if(request != null){
            request.cancel();
        }
    }

    public class SuccessHandler implements PresenterCallbacks.ResultListener<CallBean> {

        @Override
        public void onResult(CallBean result) {
            if (!isViewAttached()) return;
            getMvpView().showCall(result);
        }
    }


    public class ErrorHandler implements PresenterCallbacks.ErrorListener{

        @Override
        public void onApiError(ApiException e) {
            if (!isViewAttached()) return;
            // The view receives both the code-and-message form of the error and the plain message.
            getMvpView().showError11(e.getErrorCode(),e.getErrorMsg());
            getMvpView().showError(e.getErrorMsg());
        }
    }
}
